/*
 * Extends GridView so it measures to its full content height instead of the height its parent
 * offers, which lets it sit inside a scrolling parent and show every row.
 */
package com.torvedor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewScrollView extends GridView {

	public GridViewScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GridViewScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewScrollView(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 将原始的 heightMeasureSpec 影响的 Mode 值修改 最大值 Integer.MAX_VALUE >> 2,
		// 否则无法“测”到真实的大小。
		int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// MeasureSpec keeps the mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
		// size that fits. Under AT_MOST the grid adds up the heights of all its rows up to that
		// bound.
		super.onMeasure(widthMeasureSpec, heightSpec);
	}

}
