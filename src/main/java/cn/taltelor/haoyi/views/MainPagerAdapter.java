package cn.taltelor.haoyi.views;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over MainActivity's tab fragments, one page per fragment in list order. Pages
 * that leave the screen keep their fragment (only its view is dropped), so a tab's WebView state
 * survives switching tabs.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;

    public MainPagerAdapter(List<Fragment> fragmentList, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // The caller's list is shared, not copied. A position always returns the same fragment
        // instance from it.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
