package com.selmetix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.selmetix.bean.TitleBean;

import java.util.List;

/**
 * Pages of a tabbed screen: page i is fragments.get(i), titled by titles.get(i). Both lists are
 * kept by reference, so the caller fills them before setAdapter.
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<TitleBean> mTitles;

    public MyViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<TitleBean> titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    /** A page restored with its host takes the place of the new one in the host's list. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (fragment != mFragments.get(position)) {
            mFragments.set(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position).getTitle();
    }
}
