/*
 * Loads the list of departments and turns it into a tab strip over an inner pager, with one
 * HomeKeShiDoctorFragment page per department. initView registers this fragment's view with the
 * outer pager it was given. It then points the viewPager field at the inner pager from its own
 * layout, so all later uses refer to the inner pager. lazyLoad fetches departments once the
 * fragment is prepared and visible. The callback clears the tabs, installs a state adapter of
 * child pages, and gives each tab a custom TextView. Selected tabs use white text on fillet11 and
 * unselected tabs use green text on fillet12, and the listener switches between the two.
 */
package cn.taltelor.haoyi.newnative.hospital;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.base.BaseFragmentStateAdapter;
import cn.taltelor.haoyi.newnative.base.NewBaseFragment;
import cn.taltelor.haoyi.newnative.bean.BaseListener;
import cn.taltelor.haoyi.newnative.hospital.bean.KeShi;
import cn.taltelor.haoyi.newnative.manager.BaseInterfaceManager;
import cn.taltelor.haoyi.newnative.view.ViewPagerForScrollView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeKeShiFragment extends NewBaseFragment {
    ViewPagerForScrollView viewPager;
    TabLayout tabLayout;
    private String type;
    private String cityCode;
    private final int position;

    public HomeKeShiFragment(ViewPagerForScrollView viewPager, int position, String type, String cityCode) {
        this.viewPager = viewPager;
        this.position=position;
        this.type=type;
        this.cityCode=cityCode;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before the field is reassigned on the next lines, because here viewPager is
        // still the outer pager passed to the constructor.
        viewPager.setObjectForPosition(rootView, position);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        // From here on viewPager is the inner pager inside home_keshi_layout, and the outer pager
        // is no longer referenced.
        viewPager = rootView.findViewById(R.id.viewPager);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Same guard as the child pages: loads only when prepared, visible, and not yet answered.
        if(!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        deptSelectSpellCode();
    }


    /**
     * 获取科室
     */
    private void deptSelectSpellCode() {
        BaseInterfaceManager.deptSelectSpellCode(getActivity(), type, new BaseListener<Integer, List<KeShi>>() {
            @Override
            public void onCallBack(Integer code, List<KeShi> data) {
                // Set on any response, so an empty department list is not requested again.
                mHasLoadedOnce = true;

                // isNotEmpty is true when data has items; nothing is built otherwise.
                if (FormatUtil.isNotEmpty(data)) {
                    List<String> titles = new ArrayList<>();
                    List<Fragment> list = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        String deptName = data.get(i).getDeptName();
                        titles.add(deptName);
                        // Each child gets the inner pager and its own index i, so child i
                        // registers its view under i. A null or empty type gives 2; any other text
                        // gives 1. For example, type "" gives 2, and type "1" gives 1.
                        list.add(new HomeKeShiDoctorFragment(viewPager,i,cityCode,deptName, TextUtils.isEmpty(type)?2:1));
                    }

                    // Removes listeners, tabs and pager views from any earlier setup, so a second
                    // response does not stack duplicate tabs or listeners.
                    tabLayout.clearOnTabSelectedListeners();
                    tabLayout.removeAllTabs();
                    viewPager.removeAllViews();

                    // getChildFragmentManager throws when the fragment is not attached, so the
                    // method stops here after clearing, leaving the tabs empty.
                    if (!isAdded()) {
                        return;
                    }

                    BaseFragmentStateAdapter baseFragmentStateAdapter = new BaseFragmentStateAdapter(getChildFragmentManager(), list,titles);
                    // Setting the limit to the page count keeps every department page alive, so
                    // each child's registered view stays in place. With 5 departments the limit is
                    // 5.
                    viewPager.setOffscreenPageLimit(titles.size());
                    viewPager.setAdapter(baseFragmentStateAdapter);

                    // Sizes the pager for page 0, the page shown first.
                    viewPager.resetHeight(0);

                    // Creates one tab per adapter page and keeps tab selection and pager position
                    // in step.
                    tabLayout.setupWithViewPager(viewPager);

                    // Added after setupWithViewPager. On selection it resizes the pager to the
                    // chosen page's index and restyles the tab's custom view.
                    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            int position = tab.getPosition();
                            viewPager.resetHeight(position);

                            TextView textView = (TextView) tab.getCustomView();
                            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                            textView.setBackground(getResources().getDrawable(R.drawable.fillet11));
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                            TextView textView = (TextView) tab.getCustomView();
                            textView.setTextColor(Color.parseColor("#2E9F5C"));
                            textView.setBackground(getResources().getDrawable(R.drawable.fillet12));
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });


                    // Replaces each tab's content with a styled custom view. Tab 0 gets the
                    // selected style because the pager starts on page 0.
                    for (int i = 0; i < tabLayout.getTabCount(); i++) {
                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                        if (null != tab) {
                            // The cast requires the root of home_keshi_custom_tab_item to be the
                            // TextView itself.
                            TextView view = (TextView) getTabView(i,titles.get(i));
                            if (i == 0) {
                                view.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                                view.setBackground(getResources().getDrawable(R.drawable.fillet11));
                            } else {
                                view.setTextColor(Color.parseColor("#2E9F5C"));
                                view.setBackground(getResources().getDrawable(R.drawable.fillet12));
                            }
                            tab.setCustomView(view);
                        }
                    }
                }
            }
        });
    }

    /**
     * Inflates with no parent, so layout params from the item's root are not applied, then sets
     * the title on tab_item_textview.
     */
    private View getTabView(int currentPosition,String text) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_keshi_custom_tab_item, null);
        TextView textView = view.findViewById(R.id.tab_item_textview);
        textView.setText(text);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_keshi_layout;
    }
}
