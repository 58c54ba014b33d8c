/*
 * Pager adapter over a fragment list that can be replaced, with optional tab titles. setFragments
 * removes the old fragments from the FragmentManager before it swaps in the new list.
 */
package cn.taltelor.haoyi.newnative.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import cn.taltelor.baselibrary.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Starts empty, so the first setFragments call, made from the three-argument constructor, has
     * nothing to remove.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    private List<String> mTitles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> mTitles) {
        super(fm);
        this.mTitles = mTitles;
        setFragments(fm, fragmentList, mTitles);
    }

    public BaseFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
        super(fragmentManager);
        this.fragmentList = fragmentList;
    }

    public void setFragments(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
        this.mTitles = titles;
        if (this.fragmentList != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.fragmentList) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            // Runs the removals right away, before notifyDataSetChanged makes the pager call
            // getItem again for the new list.
            fragmentManager.executePendingTransactions();
        }

        this.fragmentList = fragments;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An empty title list gives "" for every tab; otherwise position must fall within mTitles.
        return FormatUtil.isNullOrEmpty(mTitles) ? "" : mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    // 改变Tab名称
    public void setPageTitle(int index, String name) {
        // Indexes out of range are ignored: with three titles, index 3 or -1 returns without any
        // change.
        if (index < 0 || index >= mTitles.size())
            return;
        mTitles.set(index,name);
        notifyDataSetChanged();
    }
}
