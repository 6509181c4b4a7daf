/*
 * Holds an ordered list of fragments and optional titles for a ViewPager, serving each page by its
 * index. Fragments are appended through addFragment or addFragmentAll, and the page count follows
 * that list. The three page-state methods look up the fragment at a position and forward the
 * selected, unselected or reselected signal to it as a BaseFragment.
 */
package com.galrerel.foursituation.module.system.chong.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galrerel.foursituation.module.system.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 适配器
 * 管理 Fragment
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    // 所有的 Fragment
    private List<Fragment> mFragmentList = new ArrayList<>();
    // 标题
    private List<String> mTitleList;

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Titles are matched to fragments by index; the list is stored as given, so later changes to
     * it show in the titles.
     */
    public ViewPagerAdapter(FragmentManager fm, List<String> titleList) {
        super(fm);
        mTitleList = titleList;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to size - 1 give null rather than an exception.
        if (mFragmentList != null && position < mFragmentList.size() && position > -1) {
            return mFragmentList.get(position);
        }

        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With the one-argument constructor the title list stays null, so every page gets an empty
        // title.
        if (mTitleList != null && position > -1 && position < mTitleList.size()) {
            return mTitleList.get(position);
        }

        return "";
    }

    /**
     * 添加 Fragment
     * @param fragment Fragment
     */
    public void addFragment(Fragment fragment) {
        // Null is ignored, so the page count only counts real fragments.
        if (fragment != null) {
            mFragmentList.add(fragment);
        }
    }

    /**
     * 添加所有的 Fragment
     * @param list Fragment 列表
     */
    public void addFragmentAll(List<? extends Fragment> list) {
        if (list != null) {
            mFragmentList.addAll(list);
        }
    }

    /**
     * 选中页面
     * @param position
     */
    public void onPageSelected(int position) {
        // Every fragment added must be a BaseFragment for this cast to succeed; an out-of-range
        // position gives null and the call is skipped.
        BaseFragment baseFragment = ((BaseFragment)getItem(position));
        if (baseFragment != null) {
            baseFragment.onPageSelected(position);
        }
    }

    /**
     * 取消选中页面
     * @param position
     */
    public void onPageUnselected(int position) {
        BaseFragment baseFragment = ((BaseFragment)getItem(position));
        if (baseFragment != null) {
            baseFragment.onPageUnselected(position);
        }
    }

    /**
     * 重新选中页面
     * @param position
     */
    public void onPageReselected(int position) {
        BaseFragment baseFragment = ((BaseFragment)getItem(position));
        if (baseFragment != null) {
            baseFragment.onPageReselected(position);
        }
    }
}
