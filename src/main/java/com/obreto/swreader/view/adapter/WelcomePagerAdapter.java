/*
 * Pages through a list of welcome pictures, building a WelcomeFragment for each one and giving
 * every page the same type string.
 */
package com.obreto.swreader.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.obreto.swreader.view.fragment.WelcomeFragment;

import java.util.List;

import yysd.common.bean.myself.Picture;

public class WelcomePagerAdapter extends FragmentPagerAdapter {
    private List<Picture> list;
    private String type;

    public WelcomePagerAdapter(FragmentManager fragmentManager, List<Picture> list,String type) {
        super(fragmentManager);
        Log.e("listsize---------", "" + list.size());
        this.list = list;
        this.type=type;
    }

    /**
     * Builds a new WelcomeFragment from the picture at this position; the adapter's type is shared
     * by all pages.
     */
    @Override
    public Fragment getItem(int position) {

        return new WelcomeFragment(list.get(position),type);
    }

    /**
     * A null list yields zero pages.
     */
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }
}
