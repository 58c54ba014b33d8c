package cn.taltelor.haoyi.newnative.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.taltelor.baselibrary.utils.AntiShakeUtil;
import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.TimeUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.activity.ui.health.monitor.HealthMonitorActivity;
import cn.taltelor.haoyi.activity.ui.message.MessageCenterActivity;
import cn.taltelor.haoyi.databinding.FragmentHomePagerBinding;
import cn.taltelor.haoyi.newnative.base.BaseFragmentStateAdapter;
import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.NewBaseFragment;
import cn.taltelor.haoyi.newnative.bean.BaseListListener;
import cn.taltelor.haoyi.newnative.bean.BaseListener;
import cn.taltelor.haoyi.newnative.bean.CurrentCity;
import cn.taltelor.haoyi.newnative.bean.HealthCalendar;
import cn.taltelor.haoyi.newnative.bean.HomeAllData;
import cn.taltelor.haoyi.newnative.bean.HomeBanner;
import cn.taltelor.haoyi.newnative.bean.MyLocation;
import cn.taltelor.haoyi.newnative.bean.RecommendHospital;
import cn.taltelor.haoyi.newnative.bean.Video;
import cn.taltelor.haoyi.newnative.diabetes.view.DiabetesHomeActivity;
import cn.taltelor.haoyi.newnative.diabetes.view.DiabetesKnowledgeListFragment;
import cn.taltelor.haoyi.newnative.func_pediatric.adapter.PurchasedRightAdapter;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.Purchase;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.UserBenefitPackageData;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.UserBenefitPackageItem;
import cn.taltelor.haoyi.newnative.func_pediatric.util.FamilyMemberUtil;
import cn.taltelor.haoyi.newnative.func_pediatric.view.PediatricHomeActivity;
import cn.taltelor.haoyi.newnative.goodLock.PlayVideoActivity;
import cn.taltelor.haoyi.newnative.goodLock.adater.GoodLookAdater;
import cn.taltelor.haoyi.newnative.goodLock.bean.GoodLook;
import cn.taltelor.haoyi.newnative.healthCalendar.adater.HomeHealthCalendarAdater;
import cn.taltelor.haoyi.newnative.hospital.HomeKeShiFragment;
import cn.taltelor.haoyi.newnative.localHealth.HomeLocalHealthFragment;
import cn.taltelor.haoyi.newnative.manager.AppCache;
import cn.taltelor.haoyi.newnative.manager.AppConstant;
import cn.taltelor.haoyi.newnative.manager.BaseInterfaceManager;
import cn.taltelor.haoyi.newnative.manager.PublicEventBusEvent;
import cn.taltelor.haoyi.newnative.news.bean.NewsTag;
import cn.taltelor.haoyi.newnative.utils.UrlUtil;
import cn.taltelor.haoyi.newnative.view.CarouselViewPager;
import cn.taltelor.haoyi.newnative.view.GridDividerItemDecoration;
import cn.taltelor.haoyi.newnative.view.ViewPagerForScrollView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.yz.analysis.MobClickManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：城市、轮播、健康日历、本地健康、专家咨询、健康资讯、健康好看、已购服务包和各个入口。
 * 城市相关的数据（轮播、推荐诊所、本地健康、专家咨询）在首页数据返回城市后加载；
 * 其余数据随下拉刷新一起加载。
 */
public class HomePagerFragment extends NewBaseFragment implements View.OnClickListener {

    /**
     * 健康资讯的标签上级 id（控糖知识用 "500"，健康好看的视频用类型 "400"）
     */
    private static final String NEWS_TAG_TO_ID = "300";

    /**
     * 专家咨询：每页一个 HomeKeShiFragment，第二项是科室的 type，空串时医生按 type 2 查询，否则按 type 1
     */
    private static final String[][] DOCTOR_TABS = {{"图文咨询", "1"}, {"视频咨询", ""}};

    /**
     * 本地健康：每页一个 HomeLocalHealthFragment，第二项是机构类型 orgType
     */
    private static final String[][] LOCAL_HEALTH_TABS = {{"药店", "PHARMACY"}, {"诊所", "CLINIC"}, {"体检中心", "PHYSICAL_EXAMINATION"}};

    /**
     * 首页视频条数
     */
    private static final int VIDEO_COUNT = 4;

    /**
     * true 表示点击了购买、续费服务包，回到首页时 HomeActivity 会刷新购买状态
     */
    public boolean gotoBuypackagesPurcha;

    private FragmentHomePagerBinding binding;
    private HomeHealthCalendarAdater calendarAdapter;
    private GoodLookAdater videoAdapter;
    private PurchasedRightAdapter rightsAdapter;
    private List<UserBenefitPackageItem> rightList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_pager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = FragmentHomePagerBinding.bind(rootView);
        //处理自适应刘海屏
        DisplayUtil.setTopPaddingAndHeight(binding.topLinearLayout, AppCache.getInstance().getSafeAreaHeight());

        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        //健康日历
        binding.liriRecyclerView.setLayoutManager(new LinearLayoutManager(parentActivity));
        binding.liriRecyclerView.setNestedScrollingEnabled(false);
        calendarAdapter = new HomeHealthCalendarAdater(parentActivity);
        binding.liriRecyclerView.setAdapter(calendarAdapter);
        binding.riliTimeTextView.setText(TimeUtil.getCurrentDate(TimeUtil.dateFormatMDofChinese));

        //健康好看
        binding.videoRecyclerView.setLayoutManager(new GridLayoutManager(parentActivity, 2));
        binding.videoRecyclerView.setNestedScrollingEnabled(false);
        binding.videoRecyclerView.addItemDecoration(new GridDividerItemDecoration(DisplayUtil.mm2px(10), ContextCompat.getColor(parentActivity, R.color.transparent)));
        videoAdapter = new GoodLookAdater(parentActivity);
        videoAdapter.setOnEventListener(new GoodLookAdater.EventListener() {
            @Override
            public void onEvent(String title) {
                MobClickManager.onEventObject(getContext(), "home_jkhk_item_tap", "Video_Name", title);
            }
        });
        binding.videoRecyclerView.setAdapter(videoAdapter);

        //已购服务包的权益
        binding.purchasRecyclerView.setLayoutManager(new GridLayoutManager(parentActivity, 4));
        binding.purchasRecyclerView.setNestedScrollingEnabled(false);
        rightsAdapter = new PurchasedRightAdapter(parentActivity);
        binding.purchasRecyclerView.setAdapter(rightsAdapter);

        binding.cityLinearLayout.setOnClickListener(this);
        binding.scanImageView.setOnClickListener(this);
        binding.messageView.setOnClickListener(this);
        binding.selfDiagnosisLinearLayout.setOnClickListener(this);
        binding.yiyuanLinearLayout.setOnClickListener(this);
        binding.erkeLinearLayout.setOnClickListener(this);
        binding.diabetesLinearLayout.setOnClickListener(this);
        binding.smartDeviceLinearLayout.setOnClickListener(this);
        binding.riliLookAllLinearLayout.setOnClickListener(this);
        binding.allGoodLookLinearLayout.setOnClickListener(this);
        binding.purchasImageView.setOnClickListener(this);
        binding.noPurchasImageView.setOnClickListener(this);
        binding.purchasZhankaiImageView.setOnClickListener(this);

        showCity();
        showPurchase(null);
        binding.noReadCountTextView.setVisibility(View.GONE);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
        loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从消息中心回来时未读数可能已变
        setNoReadCount();
    }

    /**
     * 刷新整页：首页数据（随后加载城市相关数据）和与城市无关的数据
     *
     * @param isFirst 首次加载，首页数据返回后开始定位
     */
    private void loadData(boolean isFirst) {
        CurrentCity currentCity = AppCache.getInstance().getCurrentCity();
        if (currentCity != null) {
            getHomeAllData(isFirst, currentCity.getCurrentCityCode(), currentCity.getCurrentCityName(), null);
        } else {
            MyLocation myLocation = AppCache.getInstance().getMyLocation();
            String latitudeLongitude = null;
            if (myLocation != null && !TextUtils.isEmpty(myLocation.getLat()) && !TextUtils.isEmpty(myLocation.getLng())) {
                latitudeLongitude = myLocation.getLat() + "," + myLocation.getLng();
            }
            getHomeAllData(isFirst, null, null, latitudeLongitude);
        }
        healthCalendarsToday();
        articleTag();
        getVideoList();
        packagesPurchased();
        setNoReadCount();
    }

    /**
     * 获取首页数据：得到城市后保存为当前城市，再加载与城市相关的数据
     *
     * @param isFirst           首次加载，加载后开始定位（定位到别的城市时 HomeActivity 提示切换）
     * @param cityCode          城市编码，可为 null
     * @param cityName          城市名称，可为 null
     * @param latitudeLongitude "纬度,经度"，可为 null
     */
    public void getHomeAllData(final boolean isFirst, final String cityCode, final String cityName, final String latitudeLongitude) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        BaseInterfaceManager.getHomeAllData(activity, cityCode, cityName, latitudeLongitude, new BaseListener<Integer, HomeAllData>() {
            @Override
            public void onCallBack(Integer code, HomeAllData homeAllData) {
                if (binding == null) {
                    return;
                }
                binding.refreshLayout.finishRefresh();
                String newCityCode = homeAllData.getCityCode();
                String newCityName = homeAllData.getCityName();
                if (TextUtils.isEmpty(newCityCode)) {
                    newCityCode = cityCode;
                    newCityName = cityName;
                }
                // 按位置查询且服务端没给城市时，用定位得到的城市
                if (TextUtils.isEmpty(newCityCode) && !TextUtils.isEmpty(latitudeLongitude)) {
                    MyLocation myLocation = AppCache.getInstance().getMyLocation();
                    if (myLocation != null) {
                        newCityCode = myLocation.getCityCode();
                        newCityName = myLocation.getCity();
                    }
                }
                if (!TextUtils.isEmpty(newCityCode)) {
                    AppCache.getInstance().setCurrentCity(new CurrentCity(newCityName, newCityCode));
                }
                showCity();
                loadCityData();

                if (isFirst && getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).initLocation();
                }
            }
        });
    }

    private void showCity() {
        CurrentCity currentCity = AppCache.getInstance().getCurrentCity();
        if (currentCity != null && !TextUtils.isEmpty(currentCity.getCurrentCityName())) {
            binding.cityTextView.setText(currentCity.getCurrentCityName());
        } else {
            binding.cityTextView.setText("选择城市");
        }
    }

    private String getCityCode() {
        CurrentCity currentCity = AppCache.getInstance().getCurrentCity();
        return currentCity != null ? currentCity.getCurrentCityCode() : null;
    }

    /**
     * 与城市相关的数据
     */
    private void loadCityData() {
        String cityCode = getCityCode();
        getBanner(cityCode);
        getRecommendHospital(cityCode);
        setLocalHealth(cityCode);
        setDoctor(cityCode);
    }

    /**
     * 首页轮播
     */
    private void getBanner(String cityCode) {
        BaseInterfaceManager.getBanner(parentActivity, cityCode, new BaseListener<Integer, List<HomeBanner>>() {
            @Override
            public void onCallBack(Integer code, final List<HomeBanner> reply) {
                if (binding == null || !FormatUtil.isNotEmpty(reply)) {
                    return;
                }
                List<String> bannerList = new ArrayList<>();
                for (HomeBanner homeBanner : reply) {
                    bannerList.add(homeBanner.getImageUrl());
                }
                binding.cycleViewPager.setData(bannerList, new CarouselViewPager.ImageCycleViewListener() {
                    @Override
                    public void onImageClick(String imageURL, int position, View imageView) {
                        HomeBanner homeBanner = reply.get(position);
                        if ("video".equals(homeBanner.getType())) {
                            Video video = new Video();
                            video.setCoverUrl(homeBanner.getImageUrl());
                            video.setStandardUrl(homeBanner.getForwardUrl());
                            video.setTitle(homeBanner.getTitle());
                            PlayVideoActivity.startAction(parentActivity, video);
                        } else {
                            UrlUtil.openWeb(parentActivity, homeBanner.getForwardUrl(), FormatUtil.checkValue(homeBanner.getTitle()));
                        }
                        //首页banner的埋点
                        MobClickManager.onEventObject(parentActivity, "home_banner_tap", "Banner_Name", homeBanner.getTitle());
                    }
                });
            }
        });
    }

    /**
     * 推荐诊所：入口上显示本城市的推荐诊所数
     */
    private void getRecommendHospital(String cityCode) {
        if (TextUtils.isEmpty(cityCode)) {
            return;
        }
        BaseInterfaceManager.getRecommendHospital(parentActivity, cityCode, 1, 20, new BaseListener<Integer, List<RecommendHospital>>() {
            @Override
            public void onCallBack(Integer code, List<RecommendHospital> reply) {
                if (binding == null) {
                    return;
                }
                if (FormatUtil.isNotEmpty(reply)) {
                    binding.hospitalTextView.setText("推荐诊所" + reply.size() + "家");
                } else {
                    binding.hospitalTextView.setText("");
                }
            }
        });
    }

    /**
     * 本地健康
     */
    private void setLocalHealth(String cityCode) {
        if (!isAdded()) {
            return;
        }
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < LOCAL_HEALTH_TABS.length; i++) {
            titles.add(LOCAL_HEALTH_TABS[i][0]);
            fragments.add(new HomeLocalHealthFragment(binding.bendijiankangViewPager, i, cityCode, LOCAL_HEALTH_TABS[i][1]));
        }
        setFragment(binding.bendijiankangTabLayout, binding.bendijiankangViewPager, fragments, titles, "home_bdjk_category_tap");
    }

    /**
     * 专家咨询
     */
    private void setDoctor(String cityCode) {
        if (!isAdded()) {
            return;
        }
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < DOCTOR_TABS.length; i++) {
            titles.add(DOCTOR_TABS[i][0]);
            fragments.add(new HomeKeShiFragment(binding.keshiViewPager, i, DOCTOR_TABS[i][1], cityCode));
        }
        setFragment(binding.doctorTabLayout, binding.keshiViewPager, fragments, titles, null);
    }

    /**
     * 健康资讯：标签作为 tab，每个标签一页资讯
     */
    private void articleTag() {
        BaseInterfaceManager.articleTag(parentActivity, NEWS_TAG_TO_ID, new BaseListener<Integer, List<NewsTag>>() {
            @Override
            public void onCallBack(Integer code, List<NewsTag> reply) {
                if (binding == null || !isAdded() || !FormatUtil.isNotEmpty(reply)) {
                    return;
                }
                List<String> titles = new ArrayList<>();
                List<Fragment> fragments = new ArrayList<>();
                for (int i = 0; i < reply.size(); i++) {
                    NewsTag newsTag = reply.get(i);
                    titles.add(FormatUtil.checkValue(newsTag.getClassifyName()));
                    fragments.add(new DiabetesKnowledgeListFragment<BasePresenter<?>>(binding.zixunViewPager, i,
                            FormatUtil.checkValue(newsTag.getClassifyId()), FormatUtil.checkValue(newsTag.getToId())));
                }
                setFragment(binding.zixunTabLayout, binding.zixunViewPager, fragments, titles, "home_jkzx_category_tap");
            }
        });
    }

    /**
     * 设置 tab 和分页，每页的高度按当前页内容
     *
     * @param eventName 点击 tab 的埋点，null 表示不埋点
     */
    private void setFragment(TabLayout tabLayout, final ViewPagerForScrollView viewPager, List<Fragment> fragments, List<String> titles, final String eventName) {
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        viewPager.removeAllViews();
        viewPager.setAdapter(new BaseFragmentStateAdapter(getChildFragmentManager(), fragments, titles));
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.resetHeight(0);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //刷新页面高度
                viewPager.resetHeight(tab.getPosition());
                TextView textView = (TextView) tab.getCustomView();
                if (textView != null) {
                    setTabStyle(textView, true);
                    if (eventName != null) {
                        MobClickManager.onEventObject(getContext(), eventName, "Category_Name", textView.getText());
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                if (textView != null) {
                    setTabStyle(textView, false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View view = LayoutInflater.from(parentActivity).inflate(R.layout.home_custom_tab_item, null);
                TextView textView = view.findViewById(R.id.tab_item_textview);
                textView.setText(titles.get(i));
                setTabStyle(textView, i == 0);
                tab.setCustomView(view);
            }
        }
    }

    private void setTabStyle(TextView textView, boolean selected) {
        TextPaint paint = textView.getPaint();
        if (selected) {
            textView.setTextColor(ContextCompat.getColor(parentActivity, R.color.color3));
            paint.setStrokeWidth(1F);
        } else {
            textView.setTextColor(Color.parseColor("#7F7F7F"));
            paint.setStrokeWidth(0F);
        }
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        textView.invalidate();
    }

    /**
     * 今日健康日历
     */
    private void healthCalendarsToday() {
        LoggedInUser user = CachedUserRepository.getInstance().getLoggedInUser();
        if (user == null) {
            calendarAdapter.setList(new ArrayList<HealthCalendar>());
            calendarAdapter.setEmptyView(R.layout.nodata_empty_layout);
            return;
        }
        BaseInterfaceManager.healthCalendarsToday(parentActivity, user.getId(), new BaseListener<Integer, List<HealthCalendar>>() {
            @Override
            public void onCallBack(Integer code, List<HealthCalendar> reply) {
                if (binding == null) {
                    return;
                }
                calendarAdapter.setList(reply != null ? reply : new ArrayList<HealthCalendar>());
                if (calendarAdapter.getData().isEmpty()) {
                    calendarAdapter.setEmptyView(R.layout.nodata_empty_layout);
                }
            }
        });
    }

    /**
     * 健康好看的视频
     */
    private void getVideoList() {
        BaseInterfaceManager.gdocGetGdocrec(parentActivity, null, "400", 1, VIDEO_COUNT, new BaseListListener<Integer, List<GoodLook>, Integer>() {
            @Override
            public void onCallBack(Integer code, List<GoodLook> reply, Integer total) {
                if (binding == null) {
                    return;
                }
                binding.refreshLayout.finishRefresh();
                if (reply != null) {
                    videoAdapter.setList(reply);
                }
            }
        });
    }

    /**
     * 是否购买了服务包；未登录按未购买显示
     */
    public void packagesPurchased() {
        if (binding == null) {
            return;
        }
        if (CachedUserRepository.getInstance().getLoggedInUser() == null) {
            showPurchase(null);
            return;
        }
        BaseInterfaceManager.packagesPurchased(parentActivity, new BaseListener<Integer, Purchase>() {
            @Override
            public void onCallBack(Integer status, Purchase purchase) {
                if (binding == null) {
                    return;
                }
                showPurchase(purchase);
            }
        });
    }

    /**
     * 已购买时显示服务包的权益（多于 4 项时先显示 4 项，可展开）和到期时间，否则显示购买入口
     */
    private void showPurchase(Purchase purchase) {
        if (purchase != null && "PURCHASED".equals(purchase.getPurchaseStatus())) {
            binding.noPurchasImageView.setVisibility(View.GONE);
            binding.purchasImageView.setVisibility(View.VISIBLE);
            binding.purchasShadowLayout.setVisibility(View.VISIBLE);
            rightsAdapter.setPurchase(purchase);
            rightList = new ArrayList<>();
            String expire = null;
            UserBenefitPackageData userBenefitPackageData = purchase.getUserBenefitPackageData();
            if (userBenefitPackageData != null) {
                expire = userBenefitPackageData.getBenefitPackageExpire();
                if (FormatUtil.isNotEmpty(userBenefitPackageData.getUserBenefitPackageItemList())) {
                    rightList = userBenefitPackageData.getUserBenefitPackageItemList();
                }
            }
            binding.benefitPackageExpireTextView.setText("服务到期时间：" + FormatUtil.checkValue(expire));
            if (rightList.size() > 4) {
                rightsAdapter.setList(rightList.subList(0, 4));
                binding.purchasZhankaiImageView.setImageResource(R.drawable.lujing);
                binding.purchasZhankaiImageView.setVisibility(View.VISIBLE);
            } else {
                rightsAdapter.setList(rightList);
                binding.purchasZhankaiImageView.setVisibility(View.GONE);
            }
        } else {
            binding.noPurchasImageView.setVisibility(View.VISIBLE);
            binding.purchasImageView.setVisibility(View.GONE);
            binding.purchasShadowLayout.setVisibility(View.GONE);
            binding.purchasZhankaiImageView.setVisibility(View.GONE);
            binding.benefitPackageExpireTextView.setText("");
            rightList = new ArrayList<>();
            rightsAdapter.setList(rightList);
        }
    }

    /**
     * 消息中心的未读数
     */
    public void setNoReadCount() {
        if (binding == null) {
            return;
        }
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                if (binding == null) {
                    return;
                }
                if (count != null && count > 0) {
                    binding.noReadCountTextView.setText(count > 99 ? "99+" : String.valueOf(count));
                    binding.noReadCountTextView.setVisibility(View.VISIBLE);
                } else {
                    binding.noReadCountTextView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (binding != null) {
                    binding.noReadCountTextView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (AntiShakeUtil.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.city_LinearLayout://选择城市
                startActivity(new Intent(parentActivity, ChooseCityActivity.class));
                break;
            case R.id.scan_ImageView://扫一扫，结果由 HomeActivity 处理
                ScanUtil.startScan(parentActivity, HomeActivity.REQUEST_CODE_SCAN, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(0).create());
                break;
            case R.id.message_View://消息中心
                if (CachedUserRepository.getInstance().showLoginIfNeeded(getActivity())) return;
                startActivity(new Intent(parentActivity, MessageCenterActivity.class));
                break;
            case R.id.selfDiagnosis_LinearLayout://智能自诊
                if (CachedUserRepository.getInstance().showLoginIfNeeded(getActivity())) return;
                MobClickManager.onEvent(getContext(), "home_znzz_tap");
                selfDiagnosis();
                break;
            case R.id.yiyuan_LinearLayout://推荐诊所
                MobClickManager.onEvent(getContext(), "home_recomment_hospital_tap");
                break;
            case R.id.erke_LinearLayout://儿童健康
                if (CachedUserRepository.getInstance().showLoginIfNeeded(getActivity())) return;
                startActivity(new Intent(parentActivity, PediatricHomeActivity.class));
                break;
            case R.id.diabetes_LinearLayout://糖尿病专区
                if (CachedUserRepository.getInstance().showLoginIfNeeded(getActivity())) return;
                startActivity(new Intent(parentActivity, DiabetesHomeActivity.class));
                break;
            case R.id.smartDevice_LinearLayout://智能设备
                startActivity(new Intent(parentActivity, HealthMonitorActivity.class));
                MobClickManager.onEvent(getContext(), "home_znsb_tap");
                break;
            case R.id.riliLookAll_LinearLayout://健康日历
                if (CachedUserRepository.getInstance().showLoginIfNeeded(getActivity())) return;
                WebViewActivity.start(parentActivity, "https://h5.health-app.example/h5/pagesA/index/calendar/calendar", "健康日历");
                break;
            case R.id.allGoodLook_LinearLayout://健康好看：切到第二个 tab
                MobClickManager.onEvent(getContext(), "home_jkhk_show_all_tap");
                if (getActivity() instanceof HomeActivity && ((HomeActivity) getActivity()).viewPager != null) {
                    ((HomeActivity) getActivity()).viewPager.setCurrentItem(1, false);
                }
                break;
            case R.id.purchas_ImageView:
            case R.id.no_purchas_ImageView://购买、续费服务包
                if (CachedUserRepository.getInstance().showLoginIfNeeded(getActivity())) return;
                gotoBuypackagesPurcha = true;
                FamilyMemberUtil.goToBuyPurchasedWebWithShare(parentActivity);
                break;
            case R.id.purchasZhankai_ImageView://展开、收起权益
                if (rightsAdapter.getItemCount() > 4) {
                    rightsAdapter.setList(rightList.subList(0, 4));
                    binding.purchasZhankaiImageView.setImageResource(R.drawable.lujing);
                } else {
                    rightsAdapter.setList(rightList);
                    binding.purchasZhankaiImageView.setImageResource(R.drawable.lujing2);
                }
                break;
        }
    }

    /**
     * 智能自诊：后台给出第三方自诊页面的地址
     */
    private void selfDiagnosis() {
        LoggedInUser user = CachedUserRepository.getInstance().getLoggedInUser();
        if (user == null) {
            return;
        }
        BaseInterfaceManager.selfDiagnosis(parentActivity, user.getId(), new BaseListener<Integer, String>() {
            @Override
            public void onCallBack(Integer code, String url) {
                if (parentActivity != null && !TextUtils.isEmpty(url)) {
                    WebViewActivity.start(parentActivity, url, "智能自诊");
                }
            }
        });
    }

    /**
     * 切换城市后按新城市刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublicEventBusEvent event) {
        if (binding != null && AppConstant.CITYINFO_EVENT.equals(event.tag) && event.otherData instanceof MyLocation) {
            MyLocation myLocation = (MyLocation) event.otherData;
            showCity();
            getHomeAllData(false, myLocation.getCityCode(), myLocation.getCity(), null);
        }
    }

    /**
     * 登录状态改变后刷新与用户相关的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        if (binding != null && AppConstant.LOGIN_STATUS_CHANGE_EVENT.equals(event)) {
            healthCalendarsToday();
            packagesPurchased();
            setNoReadCount();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        binding = null;
        super.onDestroyView();
    }
}
