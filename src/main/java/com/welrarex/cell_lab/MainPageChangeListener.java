/*
 * Reports each page the main ViewPager selects to Tracker as a screen name, so selecting page 1
 * reports main/experiment_tab.
 */
package com.welrarex.cell_lab;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.welrarex.tracking.Tracker;

public class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    Context context;

    public MainPageChangeListener(Context context) {
        this.context = context;
    }

    @Override
    public void onPageSelected(int position) {
        // Order must follow the four pager pages; a position above 3 throws
        // ArrayIndexOutOfBoundsException.
        String[] tabs = {"challenge", "experiment", "gene_bank", "about"};
        Tracker.trackScreen("main/" + tabs[position] + "_tab", context);
    }
}
