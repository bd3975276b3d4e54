/*
 * Stand-in for the android-wheel widget, which no package registry serves: a small working wheel
 * with only the members that the app calls. Dragging it up or down turns it an item at a time.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
	/** Items shown at once; the current one is in the middle. */
	private static final int VISIBLE = 5;

	private ArrayWheelAdapter<?> adapter;
	private int current;
	private final List<OnWheelScrollListener> listeners = new ArrayList<OnWheelScrollListener>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float itemHeight;
	private float lastY;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		itemHeight = 36 * density;
		paint.setTextSize(16 * density);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/** Sets the items and shows the first. */
	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		current = 0;
		invalidate();
	}

	/** Shows the item at index; an index out of range is ignored. */
	public void setCurrentItem(int index) {
		if (adapter != null && index >= 0 && index < adapter.size()) {
			current = index;
			invalidate();
		}
	}

	/** The index of the item shown. */
	public int getCurrentItem() {
		return current;
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		listeners.add(listener);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			for (OnWheelScrollListener listener : listeners) {
				listener.onScrollingStarted(this);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			int steps = (int) ((lastY - event.getY()) / itemHeight);
			if (steps != 0 && adapter != null) {
				current = Math.max(0, Math.min(adapter.size() - 1, current + steps));
				lastY -= steps * itemHeight;
				invalidate();
			}
			return true;
		// This stub has no fling, so finished fires as the finger lifts. The real wheel first
		// coasts and settles on an item, then reports finished.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			for (OnWheelScrollListener listener : listeners) {
				listener.onScrollingFinished(this);
			}
			return true;
		default:
			return true;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize((int) (itemHeight * VISIBLE), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float middle = getHeight() / 2f;
		paint.setColor(Color.rgb(0xdd, 0xe6, 0xf2));
		canvas.drawRect(0, middle - itemHeight / 2, getWidth(), middle + itemHeight / 2, paint);
		if (adapter == null) {
			return;
		}
		for (int i = current - VISIBLE / 2; i <= current + VISIBLE / 2; i++) {
			if (i >= 0 && i < adapter.size()) {
				paint.setColor(i == current ? Color.BLACK : Color.GRAY);
				float baseline = middle + (i - current) * itemHeight - (paint.ascent() + paint.descent()) / 2;
				canvas.drawText(adapter.text(i), getWidth() / 2f, baseline, paint);
			}
		}
	}
}
