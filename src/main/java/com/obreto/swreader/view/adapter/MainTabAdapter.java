/*
 * Backs a fragment pager with a fixed array of fragments, handing out one page per element in
 * array order.
 */
package com.obreto.swreader.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MainTabAdapter extends FragmentPagerAdapter {
    private int index;
    private Fragment []fragments;
    public MainTabAdapter(FragmentManager fm,int index,Fragment []fragments) {
        super(fm);
        this.index=index;
        this.fragments=fragments;
    }

    /**
     * Returns the array element at the pager position, whatever the stored index.
     */
    @Override
    public Fragment getItem(int position) {
        if(index!=0) {
            return fragments[position];
        }else{
            return fragments[position];
        }
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
