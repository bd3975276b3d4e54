/*
 * A CheckBox restyled in code into a padded text toggle. Its checked state shows only through the
 * selector background, because the check-mark drawable is replaced with a transparent one.
 */
package com.torvedor.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.torvedor.fcwd.R;
import com.torvedor.image.DensityUtil;

/**
 * 公共样式自定义 类别Text
 */
public class CheckBoxSelect extends CheckBox {
    public CheckBoxSelect(Context context) {
        super(context);
        applyStyle(context);
    }

    /**
     * Only the one-argument constructor calls applyStyle; this one and the two-argument one keep
     * whatever the attributes or style give.
     */
    public CheckBoxSelect(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 应用样式
     */
    private void applyStyle(Context context) {
        this.setBackgroundResource(R.drawable.checkedtext_bg_selector);
        int paddingSize = DensityUtil.dpToPx(context, 5);
        this.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        this.setTextSize(14);
        this.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public CheckBoxSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
