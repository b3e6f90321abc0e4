/*
 * Supplies the four main tabs as ListFragments, each added to the pager's container through the
 * given FragmentManager and removed again when the pager drops the page. Titles are read by
 * position from the tabs string array, which therefore needs at least four entries.
 * isViewFromObject lets the pager pair each page's view with its fragment.
 */
package com.welrarex.cell_lab;

import android.app.FragmentManager;
import android.app.ListFragment;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public class MainPagerAdapter extends PagerAdapter {
    Context context;
    FragmentManager fragmentManager;

    public MainPagerAdapter(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getStringArray(R.array.tabs)[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ListFragment page = new ListFragment();
        // commitNow adds the fragment synchronously, so its view exists by the time the pager
        // compares it in isViewFromObject.
        fragmentManager.beginTransaction().add(container.getId(), page).commitNow();
        // Only page 2, the gene bank, gets content: the names of the app's private files; every
        // other page gets an empty list.
        page.setListAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, position == 2 ? context.fileList() : new String[0]));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentManager.beginTransaction().remove((ListFragment) object).commitNow();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((ListFragment) object).getView() == view;
    }
}
