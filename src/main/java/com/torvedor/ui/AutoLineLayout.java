/*
 * Lays children out left to right and wraps to a new row when the running width reaches the
 * layout's width, with 10dp gaps between children and between rows. onMeasure computes the bounds
 * of every child into childBounds, and onLayout only replays them, so layout depends on measure
 * having run for the current children.
 */
package com.torvedor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.torvedor.image.DensityUtil;

import java.util.Hashtable;

public class AutoLineLayout extends LinearLayout {
	int currentLeft;
	int currentRight;
	int currentTop;
	int currentBottom;
	Context context;

	Hashtable<View, LayoutBounds> childBounds = new Hashtable<View, LayoutBounds>();

	private class LayoutBounds {
		int left;
		int top;
		int right;
		int bottom;
	}

	public AutoLineLayout(Context context) {
		super(context);
		this.context = context;
		
	}

	public AutoLineLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public AutoLineLayout(Context context, int horizontalSpace, int verticalSpace) {
		super(context);
		this.context = context;
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only the size part of the width spec is used and the height spec is ignored. The
		// measured height is the bottom of the last child, or 0 when there are no children, since
		// currentBottom starts at 0.
		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
		int childCount = this.getChildCount();
		currentLeft = 0;
		currentRight = 0;
		currentTop = 5;
		currentBottom = 0;

		int lineValidStartIndex = 0;
		int totalWidth = 0;
		// top of the previous child, starts at 0 rather than the initial top offset
		int previousTop = 0;

		for (int index = 0; index < childCount; index++) {

			View child = this.getChildAt(index);
			child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			// The running width includes a trailing gap after each child. With a width of 300, a
			// 20px gap and children 100 wide, the totals are 120, 240 and then 360, so the third
			// child wraps.
			totalWidth += childWidth + DensityUtil.dip2px(context, 10.0F);

			LayoutBounds lb = new LayoutBounds();

			currentLeft = computeLeft(index - lineValidStartIndex, index);
			currentRight = currentLeft + child.getMeasuredWidth();
			// On a wrap the row starts at 0 rather than at the left padding. The new top is the
			// previous top plus this child's height plus the gap, and the running width restarts
			// at this child's width with no gap.
			if (totalWidth >= sizeWidth) {

				currentLeft = 0;
				currentRight = currentLeft + child.getMeasuredWidth();
				currentTop = previousTop + childHeight + DensityUtil.dip2px(context, 10.0F);
				lineValidStartIndex = index;

				totalWidth = childWidth;
			}
			currentBottom = currentTop + child.getMeasuredHeight();

			previousTop = currentTop;

			lb.left = currentLeft;
			lb.top = currentTop;
			lb.right = currentRight;
			lb.bottom = currentBottom;

			childBounds.put(child, lb);
		}

		this.setMeasuredDimension(sizeWidth, currentBottom);
	}

	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(1, 1);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = this.getChildCount();


		for (int i = 0; i < count; i++) {
			View child = this.getChildAt(i);

			LayoutBounds lb = childBounds.get(child);


			if (lb == null) {
				continue;
			}
			child.layout(lb.left, lb.top, lb.right, lb.bottom);
		}

	}
	/**
	 * Recursively adds the widths and gaps of the earlier children on the row, starting from the
	 * left padding, so the second child of a row sits at padding + first width + 10dp. The cost
	 * grows with the child's position in the row.
	 */
	public int computeLeft(int posInCurrentLinear, int index) {
		if (posInCurrentLinear > 0) {
			int prevLeft = computeLeft(posInCurrentLinear - 1, index - 1);
			int prevRight = prevLeft + this.getChildAt(index - 1).getMeasuredWidth();
			return prevRight + DensityUtil.dip2px(context, 10.0F);
		}
		return this.getPaddingLeft();
	}

}
