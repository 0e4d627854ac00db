package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cyvaren.govtholidays.R;

/**
 * Stand-in for com.google.android.material.bottomnavigation.BottomNavigationView: one tab per item
 * of the menu given by app:menu. A tap selects the item and tells the listener; an item hidden
 * through the menu hides its tab before the next draw.
 */
public class BottomNavigationView extends LinearLayout {
    final Menu menu;
    OnItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PopupMenu holder = new PopupMenu(context, this);
        menu = holder.getMenu();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationView);
        holder.getMenuInflater().inflate(a.getResourceId(R.styleable.BottomNavigationView_menu, 0), menu);
        a.recycle();
        // No item limit is checked here, unlike the library, which throws once the menu holds more
        // than five items.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Each tab shows only the item title in fixed colours; the library's tabs also show
            // the item icon and take their colours from attributes.
            TextView tab = new TextView(context);
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}}, new int[] {0xff3f51b5, 0xff616161}));
            tab.setOnClickListener(v -> select(item));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        getViewTreeObserver().addOnPreDrawListener(() -> {
            for (int i = 0; i < menu.size(); i++) {
                getChildAt(i).setVisibility(menu.getItem(i).isVisible() ? VISIBLE : GONE);
                getChildAt(i).setSelected(menu.getItem(i).isChecked());
            }
            return true;
        });
        if (menu.size() > 0) {
            menu.getItem(0).setCheckable(true).setChecked(true);
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    void select(MenuItem item) {
        if (listener == null || listener.onNavigationItemSelected(item)) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setCheckable(true).setChecked(menu.getItem(i) == item);
            }
            invalidate();
        }
    }

    /** NavigationBarView.OnItemSelectedListener. */
    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
