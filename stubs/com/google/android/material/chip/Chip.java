package com.google.android.material.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.cyvaren.govtholidays.R;

/**
 * Stand-in for com.google.android.material.chip.Chip: a rounded, coloured box. A chip with
 * app:checkable="true" toggles and shows its check box; any other chip acts as a button.
 */
public class Chip extends CheckBox {
    final boolean checkable;
    final GradientDrawable background = new GradientDrawable();

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Chip);
        checkable = a.getBoolean(R.styleable.Chip_checkable, false);
        a.recycle();
        if (!checkable) {
            setButtonDrawable(null);
        }
        background.setCornerRadius(16 * getResources().getDisplayMetrics().density);
        // Selected or checked chips show darker than the rest.
        background.setColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {android.R.attr.state_checked}, {}},
                new int[] {0xff9fa8da, 0xff9fa8da, Color.LTGRAY}));
        setBackground(background);
    }

    @Override
    public void toggle() {
        if (checkable) {
            super.toggle();
        }
    }

    public void setChipBackgroundColor(ColorStateList color) {
        background.setColor(color);
    }

    public void setChipBackgroundColorResource(int id) {
        setChipBackgroundColor(getContext().getColorStateList(id));
    }
}
