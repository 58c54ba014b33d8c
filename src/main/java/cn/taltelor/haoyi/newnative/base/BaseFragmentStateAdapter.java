package cn.taltelor.haoyi.newnative.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.taltelor.baselibrary.utils.FormatUtil;

import java.util.List;

/**
 * Pager adapter holding a list of fragments with tab titles; pages that leave the pager's
 * offscreen range have their fragments removed and their state saved.
 */
public class BaseFragmentStateAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;

    private List<String> mTitles;

    public BaseFragmentStateAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> mTitles) {
        // The old behaviour is kept on purpose: NewBaseFragment's lazy loading needs
        // setUserVisibleHint on every page change.
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitles = mTitles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title when no titles are set.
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
}
