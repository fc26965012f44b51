/*
 * Horizontal bar of equal-width text tabs linked to a ViewPager. A click moves the pager to that
 * position, and each page change recolors the tabs so only the current one uses the selected
 * color. Clicks do nothing until both the pager and the adapter are set. tabList, read by
 * getTabBean, is filled separately by setTabList and does not build the views.
 */
package com.renrilin.stepward.module.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.renrilin.stepward.R;
import com.renrilin.stepward.module.main.adapter.MainSectionsPagerAdapter;
import com.renrilin.stepward.module.main.bean.MainTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面底部 Tab 栏：显示各 tab 标题，点击切换到对应页面
 */
public class MainTabView extends LinearLayout {
    private final List<MainTabBean> tabList = new ArrayList<>();
    private ViewPager viewPager;
    private MainSectionsPagerAdapter fragmentAdapter;

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }
        });
    }

    public MainTabBean getTabBean(int position) {
        // Null for positions outside the list given to setTabList.
        return position >= 0 && position < tabList.size() ? tabList.get(position) : null;
    }

    public void setTabList(List<MainTabBean> list) {
        tabList.clear();
        tabList.addAll(list);
    }

    public void setFragmentAdapter(MainSectionsPagerAdapter adapter) {
        fragmentAdapter = adapter;
    }

    public void updateTabs(List<MainTabBean> list) {
        // Rebuilds every tab view from the given list; zero width with weight 1 splits the bar
        // evenly.
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(list.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                // Positions past the adapter's page count are ignored, so a bar with more tabs
                // than pages never moves the pager out of range.
                if (viewPager != null && fragmentAdapter != null && position < fragmentAdapter.getCount()) {
                    viewPager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Colors the new views at once, using the current page, or page 0 when there is no pager.
        updateSelection(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    private void updateSelection(int position) {
        // Every child must be a TextView, as updateTabs creates; a position with no child leaves
        // all tabs unselected.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.tab_selected : R.color.tab_normal));
        }
    }
}
