/*
 * Drives the child-health home screen: it wires lists, carousels, a growth chart and click
 * handlers, then fills them as the presenter calls back through PediatricHomeContract.View.
 * initView must run before initData, because initData uses the loadService and the adapters that
 * initView creates. Each load starts from initData, pull-to-refresh, an EventBus message or a
 * resume after a purchase, and each goes through mPresenter.loadData and getGoodLook. The
 * presenter then pushes results into the set* methods and packagesPurchased. The current child
 * record (healthRecord) and the full benefit list (rightList) are shared state, read later by
 * clicks and the height/weight/head radio group.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.view;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.baselibrary.utils.AntiShakeUtil;
import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.JsonUtils;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.databinding.ActivityPediatricHomeBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.bean.HomeBanner;
import cn.taltelor.haoyi.newnative.bean.ShareLink;
import cn.taltelor.haoyi.newnative.bean.Video;
import cn.taltelor.haoyi.newnative.bean.VideoBean;
import cn.taltelor.haoyi.newnative.func_pediatric.adapter.ChangjianbingAdapter;
import cn.taltelor.haoyi.newnative.func_pediatric.adapter.IndexAdater;
import cn.taltelor.haoyi.newnative.func_pediatric.adapter.PurchasedRightAdapter;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.GrowthRecordChatDetail;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.HealthRecord;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.Program;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.ProgramGroup;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.Purchase;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.UserBenefitPackageData;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.UserBenefitPackageItem;
import cn.taltelor.haoyi.newnative.func_pediatric.contract.PediatricHomeContract;
import cn.taltelor.haoyi.newnative.func_pediatric.presenter.PediatricHomePresenter;
import cn.taltelor.haoyi.newnative.func_pediatric.util.FamilyMemberUtil;
import cn.taltelor.haoyi.newnative.goodLock.PlayVideoActivity;
import cn.taltelor.haoyi.newnative.goodLock.adater.GoodLookAdater;
import cn.taltelor.haoyi.newnative.goodLock.bean.GoodLook;
import cn.taltelor.haoyi.newnative.hospital.adater.DoctorAdater;
import cn.taltelor.haoyi.newnative.hospital.bean.Doctor;
import cn.taltelor.haoyi.newnative.diabetes.adapter.DiabetesKnowledgeAdapter;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;
import cn.taltelor.haoyi.newnative.utils.UrlUtil;
import cn.taltelor.haoyi.newnative.view.CarouselViewPager;
import cn.taltelor.haoyi.newnative.view.GridDividerItemDecoration;
import cn.taltelor.haoyi.weight.loadCallBack.ErrorCallback;
import cn.taltelor.haoyi.weight.loadCallBack.LoadingDialogCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 儿童健康首页
 */
public class PediatricHomeActivity extends MyBaseActivity<ActivityPediatricHomeBinding, PediatricHomePresenter> implements PediatricHomeContract.View, View.OnClickListener, RadioGroup.OnCheckedChangeListener {


    /**
     * Adapter for the horizontal service strip, filled only by setBanner when the banner type is
     * "守护宝宝健康成长".
     */
    IndexAdater indexAdater;

    /**
     * Creates the presenter and attaches this activity as its view, so presenter callbacks land in
     * the set* methods below.
     */
    @Override
    public void attachPresenterView() {
        mPresenter = new PediatricHomePresenter();
        mPresenter.attachView(this);
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pediatric_home;
    }

    private boolean gotoBuypackagesPurcha;    //点击了购买、续费按钮，用来标识从那个页面回来的，需要刷新数据

    /**
     * Holds the chart set-up used by initView and every later setCharData call on the same chart.
     */
    FamilyMemberUtil familyMemberUtil = new FamilyMemberUtil();
    private PurchasedRightAdapter rightsAdapter;
    /**
     * Full benefit list from the latest purchase that had items; the adapter may show only a
     * four-item subList view of it, and the expand toggle restores the whole list from here.
     */
    List<UserBenefitPackageItem> rightList = new ArrayList();
    ChangjianbingAdapter changjianbingAdapter;
    DoctorAdater doctorAdater;

    /**
     * Null until setChildCompleteInfo receives a record; null means no child profile, and the
     * click handlers and the radio group branch on it.
     */
    private HealthRecord healthRecord;

    // 缺省页管理
    private LoadService loadService;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("儿童健康");

        // Both the purchase banner and the two guard images route to the same purchase flow in
        // onClick.
        vBinding.purchasImageView.setOnClickListener(this);
        vBinding.wanshanTextView.setOnClickListener(this);

        int screen_width = DisplayUtil.getScreenWidth(mContext);
        // Sizes the child-info block from the screen width, using the 375 and 105 design figures.
        DisplayUtil.zoomByWidthScale(vBinding.baobaoziliaoLinearLayout, screen_width, 375, 105);


        //权益
        vBinding.rightsRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        rightsAdapter = new PurchasedRightAdapter(mContext);
        vBinding.rightsRecyclerView.setAdapter(rightsAdapter);

        //首页服务
        LinearLayoutManager indexLayoutManager = new LinearLayoutManager(this);
        indexLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        vBinding.indexRecy.setLayoutManager(indexLayoutManager);
        indexAdater = new IndexAdater(mContext);
        vBinding.indexRecy.setAdapter(indexAdater);
        //解决方案
        vBinding.changjianbingRecy.setLayoutManager(new LinearLayoutManager(this));
        changjianbingAdapter = new ChangjianbingAdapter(mContext);
        // A solution tap only asks the presenter for the program detail; the page opens later, in
        // setProgramDetail.
        changjianbingAdapter.setActionListener(new ChangjianbingAdapter.ActionListener() {
            @Override
            public void checkSolution(Program program) {
                mPresenter.getProgramDetail(program);
            }
        });
        vBinding.changjianbingRecy.setAdapter(changjianbingAdapter);

        vBinding.zhankaiImageView.setOnClickListener(this);
        vBinding.baobaoziliaoLinearLayout.setOnClickListener(this);
        vBinding.growAllLinearLayout.setOnClickListener(this);
        vBinding.babyPortraitImageView.setOnClickListener(this);
        vBinding.editBabyLinearLayout.setOnClickListener(this);
        vBinding.editGrowthTextView.setOnClickListener(this);
        vBinding.babyIntegrityLinearLayout.setOnClickListener(this);
        vBinding.shouhuImageView.setOnClickListener(this);
        vBinding.shouhuingImageView.setOnClickListener(this);


        // Switching the radio group redraws the chart for height, weight or head circumference
        // (see onCheckedChanged).
        vBinding.hwhRadioGroup.setOnCheckedChangeListener(this);

        //在线咨询
        vBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        doctorAdater = new DoctorAdater(this);
        vBinding.recyclerView.setAdapter(doctorAdater);

        //新闻资讯
        vBinding.newsRecy.setLayoutManager(new LinearLayoutManager(this));
        newsAdater = new DiabetesKnowledgeAdapter(mContext);
        vBinding.newsRecy.setAdapter(newsAdater);

        //精彩推荐
        vBinding.videoRecy.setLayoutManager(new GridLayoutManager(this, 2));
        // 设置item间距
        vBinding.videoRecy.addItemDecoration(new GridDividerItemDecoration(DisplayUtil.mm2px(10), ContextCompat.getColor(this, R.color.transparent)));
        videoAdapter = new GoodLookAdater(this);
        vBinding.videoRecy.setAdapter(videoAdapter);

        vBinding.allDoctorLl.setOnClickListener(this);

        // Pull-down reloads the main data and the videos with getGoodLook(false); the load-more
        // listener below passes true, and setVideoList decides replace or append from the returned
        // page number.
        vBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.loadData();
            mPresenter.getGoodLook(false);
        });
        // Registered so onEventMainThread can reload when a health-record change message is
        // posted.
        EventBus.getDefault().register(this);

        // The chart is set up once here; setChildCompleteInfo and onCheckedChanged then only feed
        // it new series.
        familyMemberUtil.initLineChart(vBinding.chart);
        vBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.getGoodLook(true);
        });
        // 注册全局缺省页
        loadService = LoadSir.getDefault().register(this, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                initData();
            }
        });
    }

    @Override
    public void loadingFinish() {

    }

    @Override
    public void initData() {
        // The loading state stays until setProgramGroupData or setDoctorList calls showSuccess, or
        // showFailed replaces it with the error page.
        loadService.showCallback(LoadingDialogCallback.class);
        mPresenter.loadData();
        mPresenter.getGoodLook(false);
    }


    @Override
    public void onClick(View view) {
        // Returns early when AntiShakeUtil.check flags the click for this view id, so rapid repeat
        // taps are dropped.
        if (AntiShakeUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.shouhu_ImageView:
            case R.id.purchas_ImageView:
                // Marks that the user left for the purchase page, so onResume reloads the purchase
                // state on return.
                gotoBuypackagesPurcha = true;
                FamilyMemberUtil.goToBuyPurchasedWebWithShare(mContext);

                break;
            case R.id.wanshan_TextView:
                // With a child record, goes straight to the health record; without one, the user
                // must pick or add a child first.
                if (healthRecord != null) {
                    HealthRecordActivity.startAction(mContext, "CHILD");
                } else {
                    MyBabyListActivity.startAction(mContext, "CHILD");
                }

                break;
            case R.id.zhankai_ImageView:
                // Toggle state is read from the adapter: more than four shown means expanded, so
                // collapse to the first four; otherwise show all. With 7 benefits, the first tap
                // after load (4 shown) expands to 7 and swaps the icon to lujing2; the next tap
                // collapses back to 4.
                if (rightsAdapter.getItemCount() > 4) {
                    // subList returns a view backed by rightList, not a copy.
                    List<UserBenefitPackageItem> userBenefitPackageItems = rightList.subList(0, 4);
                    rightsAdapter.setList(userBenefitPackageItems);
                    vBinding.zhankaiImageView.setImageResource(R.drawable.lujing);
                } else {
                    rightsAdapter.setList(rightList);
                    vBinding.zhankaiImageView.setImageResource(R.drawable.lujing2);
                }

                break;

            case R.id.baobaoziliao_LinearLayout:
                // Only opens the child list when no record exists; with a record, this tap does
                // nothing.
                if (healthRecord == null) {
                    MyBabyListActivity.startAction(mContext, "CHILD");
                }
                break;
            case R.id.editGrowth_TextView:
                // Reads the record id directly, with no null check on healthRecord.
                AddGrowRecordActivity.startAction(mContext, healthRecord.getId(), null);
                break;
            case R.id.growAll_LinearLayout:
                GrowRecordListActivity.startAction(mContext, healthRecord.getId(), healthRecord.getName());
                break;
            case R.id.babyPortrait_ImageView:
            case R.id.editBaby_LinearLayout:
                if (healthRecord != null) {
                    String id = healthRecord.getId();
                    BasicInfoActivity.startAction(mContext, id);
                } else {
                    MyBabyListActivity.startAction(mContext, "CHILD");
                }
                break;
            case R.id.babyIntegrity_LinearLayout:
                if (healthRecord != null) {
                    HealthRecordActivity.startAction(mContext, "CHILD");
                }
                break;
            case R.id.allDoctor_ll:
                String url = "https://doctor.pediatric-portal.example/h5/pagesA/theme/pediatric/doctor";
                WebViewActivity.start(this, url, "医生列表");
                break;
        }
    }

    /**
     * Opens the solution detail page, passing along a JSON share payload so the web page can share
     * the program.
     */
    @Override
    public void setProgramDetail(Program program) {
        // A null program opens nothing.
        if (program != null) {
            ShareLink shareLink = new ShareLink();
            shareLink.setLinkTitle(program.getProgramName());
            // The shared link uses the public host, while the page opened below uses the doctor
            // host; both carry the program id as the id parameter.
            shareLink.setLinkUrl(UrlUtil.addParam("https://m.pediatric-portal.example/h5/pagesB/pediatric/solution", "id", program.getProgramId()));
            shareLink.setLinkLogo(program.getImageUrl());
            // Html.fromHtml strips markup so only plain text goes into the share description;
            // empty content leaves the description unset.
            if (!TextUtils.isEmpty(program.getContent())) {
                shareLink.setLinkDesc(Html.fromHtml(program.getContent()).toString());
            }
            String shareLinkStr = JsonUtils.toJson(shareLink);


            String taskUrl = UrlUtil.addParam("https://doctor.pediatric-portal.example/h5/pagesB/pediatric/solution", "id", program.getProgramId());
            // The JSON string is added as a query parameter through UrlUtil.addParam, after the id
            // parameter.
            String url = UrlUtil.addParam(taskUrl, "shareLinkStr", shareLinkStr);
            WebViewActivity.start(this, url, "解决方案详情");
        }

    }

    /**
     * Fills the child card from the record, or resets it to placeholder text when the presenter
     * passes null.
     */
    @Override
    public void setChildCompleteInfo(HealthRecord healthRecord) {
        // Stored before the null check, so a null record also clears the state the click handlers
        // and the radio group rely on.
        this.healthRecord = healthRecord;
        if (healthRecord != null) {
            GrowthRecordChatDetail growthRecordChatDetail = healthRecord.getGrowthRecordChatDetail();
            String[] strings = null;
            if (growthRecordChatDetail != null) {
                strings = growthRecordChatDetail.getHeightChatData();
            }
            // Always draws the height series (code 1), the same code onCheckedChanged uses for the
            // height button; a null strings array is passed on when the record has no chart
            // detail.
            familyMemberUtil.setCharData(vBinding.chart, strings, 1, healthRecord.getSex());

            if (TextUtils.isEmpty(healthRecord.getPortrait())) {
                // Without a portrait URL, a local drawable is chosen by sex: 1 gives the baby
                // image, any other value the baby_girl image.
                ImageLoaderUtil.display(mContext, vBinding.babyPortraitImageView, healthRecord.getSex() == 1 ? R.drawable.baby : R.drawable.baby_girl);
            } else {
                ImageLoaderUtil.displayCircle(mContext, vBinding.babyPortraitImageView, healthRecord.getPortrait());
            }
            vBinding.babyNameImageView.setText(FormatUtil.checkValue(healthRecord.getName()));
            vBinding.babyCurrentAgeTextView.setText(FormatUtil.checkValue(healthRecord.getCurrentAge()));

            vBinding.babyIntegrityLinearLayout.setVisibility(View.VISIBLE);

            // The raw integrity text is shown as is, and a numeric copy drives the progress ring.
            String integrity = healthRecord.getIntegrity();
            vBinding.babyIntegrityTextView.setText(FormatUtil.checkValue(integrity));
            try {
                if (!TextUtils.isEmpty(integrity)) {
                    // "85%" becomes "85" and sets the ring to 85. A value such as "85.5%" fails
                    // Integer.parseInt; the exception is caught and printed, and the ring keeps
                    // its previous progress.
                    integrity = integrity.replace("%", "");
                    int i = Integer.parseInt(integrity);
                    vBinding.babyIntegrityProgressRing.setProgress(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            vBinding.babyBottomView.setVisibility(View.VISIBLE);
            Map<String, String> growthRecordDetail = healthRecord.getGrowthRecordDetail();
            // A missing detail map is replaced by an empty one, so each get below returns null and
            // getliangGangText receives null rather than the code failing.
            if (growthRecordDetail == null) {
                growthRecordDetail = new HashMap<>();
            }
            vBinding.babyHeightTextView.setText(FamilyMemberUtil.getliangGangText(growthRecordDetail.get("height")));
            vBinding.babyWeightTextView.setText(FamilyMemberUtil.getliangGangText(growthRecordDetail.get("weight")));
            vBinding.babyBMITextView.setText(FamilyMemberUtil.getliangGangText(growthRecordDetail.get("bmi")));
            vBinding.headCircumferenceTextView.setText(FamilyMemberUtil.getliangGangText(growthRecordDetail.get("headCircumference")));
        } else {
            // No child: placeholder image and prompt texts, and the integrity block, bottom stats
            // and babyMengban view are hidden.
            ImageLoaderUtil.display(mContext, vBinding.babyPortraitImageView, R.drawable.baby_girl);
            vBinding.babyNameImageView.setText("填写昵称");
            vBinding.babyCurrentAgeTextView.setText("添加宝宝年龄");
            vBinding.babyIntegrityLinearLayout.setVisibility(View.GONE);
            vBinding.babyBottomView.setVisibility(View.GONE);
            vBinding.babyMengban.setVisibility(View.GONE);
        }

    }

    @Override
    public void setProgramGroupData(List<ProgramGroup> programGroups) {
        // Program groups count as a successful load and clear the loading or error page; a null
        // list keeps the previous groups.
        loadService.showSuccess();
        if (programGroups != null) {
            changjianbingAdapter.setList(programGroups);
        }
    }

    @Override
    public void setBanner(List<HomeBanner> banner, String type) {
        // Nothing is drawn unless isNotEmpty approves the list, so an empty or null result
        // leaves the current banners in place.
        if (FormatUtil.isNotEmpty(banner)) {
            // The type string picks the target: "守护宝宝健康成长" goes to the horizontal service list,
            // "宝宝养成" and "方案" go to their carousels, and any other type builds the URL list but
            // shows nothing.
            if ("守护宝宝健康成长".equals(type)) {
                indexAdater.setList(banner);
            } else {
                List<String> urlList = new ArrayList<>();
                // urlList keeps the order of banner, so the carousel index i in the click handler
                // maps back to banner.get(i).
                for (HomeBanner b : banner) {
                    urlList.add(b.getImageUrl());
                }
                CarouselViewPager carouselViewPager = null;
                switch (type) {
                    case "宝宝养成":
                        carouselViewPager = vBinding.babyCarouselViewPager;
                        break;
                    case "方案":
                        carouselViewPager = vBinding.planCarouselViewPager;
                        break;
                }
                if (carouselViewPager != null) {
                    carouselViewPager.setData(urlList, new CarouselViewPager.ImageCycleViewListener() {
                        @Override
                        public void onImageClick(String imageURL, int i, View statusBar) {
                            // Carousel images for "宝宝养成" are display-only; a tap does nothing.
                            if (type.equals("宝宝养成")) {
                                return;
                            }
                            if (TextUtils.isEmpty(banner.get(i).getForwardUrl())) {
                                return;
                            }
                            // Type "link" opens a web page; any other type treats forwardUrl as a
                            // video URL and plays it with the banner image as cover.
                            if ("link".equals(banner.get(i).getType())) {
                                // One leading slash is removed before joining, so "/pagesA/x" and
                                // "pagesA/x" both give the same URL; replaceFirst touches the
                                // first slash, which startsWith has shown is the leading one.
                                String url = "https://doctor.pediatric-portal.example/h5/" + (banner.get(i).getForwardUrl().startsWith("/") ? banner.get(i).getForwardUrl().replaceFirst("/", "") : banner.get(i).getForwardUrl());
                                // Uses the banner title as the page title, falling back to "介绍"
                                // when the title is empty.
                                WebViewActivity.start(PediatricHomeActivity.this, url, !TextUtils.isEmpty(banner.get(i).getTitle()) ? banner.get(i).getTitle() : "介绍");
                            } else {
                                Video video = new Video();
                                video.setCoverUrl(banner.get(i).getImageUrl());
                                video.setStandardUrl(banner.get(i).getForwardUrl());
                                PlayVideoActivity.startAction(PediatricHomeActivity.this, video);
                            }

                        }
                    });
                }
            }
        }
    }

    /**
     * Fills one of the two video carousels; an empty or null list leaves the carousel unchanged,
     * and a type other than "育儿视频" or "方案视频" is ignored.
     */
    @Override
    public void setBannerVideo(List<VideoBean> videoBeans, String type) {
        if (FormatUtil.isNotEmpty(videoBeans)) {
            List<String> urlList = new ArrayList<>();
            for (VideoBean b : videoBeans) {
                urlList.add(b.getCoverUrl());
            }
            CarouselViewPager carouselViewPager = null;
            switch (type) {
                case "育儿视频":
                    carouselViewPager = vBinding.parentingCarouselViewPager;
                    break;
                case "方案视频":
                    carouselViewPager = vBinding.planVideoCarouselViewPager;
                    break;
            }
            if (carouselViewPager != null) {
                // The custom item layout is set before setData, so each page is built from
                // layout_banner_vedio with a rounded cover image instead of the default view.
                carouselViewPager.setMyView(R.layout.layout_banner_vedio, new CarouselViewPager.MyViewInitListener() {
                    @Override
                    public void onMyViewInitListener(String imageURL, View statusBar) {
                        ImageView image = statusBar.findViewById(R.id.image);
                        ImageLoaderUtil.displayRound(PediatricHomeActivity.this, image, imageURL, DisplayUtil.mm2px(10));
                    }
                });
                carouselViewPager.setData(urlList, new CarouselViewPager.ImageCycleViewListener() {
                    @Override
                    public void onImageClick(String imageURL, int i, View statusBar) {
                        // Index i follows videoBeans order, since urlList was built from it in the
                        // same order; the tap plays that item's standard URL.
                        Video video = new Video();
                        video.setCoverUrl(videoBeans.get(i).getCoverUrl());
                        video.setStandardUrl(videoBeans.get(i).getStandardUrl());
                        PlayVideoActivity.startAction(PediatricHomeActivity.this, video);
                    }
                });
            }
        }

    }

    @Override
    public void setDoctorList(List<Doctor> doctorList) {
        // A null list keeps the current doctors; if the adapter is still empty afterwards, the
        // shared empty layout is shown.
        loadService.showSuccess();
        if (doctorList != null) {
            doctorAdater.setList(doctorList);
        }
        if (doctorAdater.getItemCount() == 0) {
            doctorAdater.setEmptyView(R.layout.base_empty_view);
        }
    }


    /**
     * Built as a DiabetesKnowledgeAdapter in initView and typed by its base class; it shows the
     * news items.
     */
    BaseQuickAdapter<GoodLook, BaseViewHolder> newsAdater;

    @Override
    public void setNewsList(List<GoodLook> mlist) {
        // A null list keeps the previous news; an empty list replaces it.
        if (mlist != null) {
            newsAdater.setList(mlist);
        }
    }

    GoodLookAdater videoAdapter;

    /**
     * Page 1 replaces the grid and ends the pull-down; later pages append. The footer is closed
     * for good once the adapter holds totalELements items: with a total of 25, after the appended
     * page brings the count to 25, 25 >= 25 calls finishLoadMoreWithNoMoreData.
     */
    @Override
    public void setVideoList(List<GoodLook> goodLookList, int pageNumber, int totalELements) {
        if (FormatUtil.isNotEmpty(goodLookList)) {
            if (pageNumber == 1) {
                videoAdapter.setList(goodLookList);
                vBinding.refreshLayout.finishRefresh();
            } else {
                videoAdapter.addData(goodLookList);
            }
            if (videoAdapter.getItemCount() >= totalELements) {
                vBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                vBinding.refreshLayout.finishLoadMore();
            }
        } else {
            // An empty or null page ends both refresh and load-more; finishLoadMore(false) reports
            // the load as failed, so the next pull-up can try again.
            vBinding.refreshLayout.finishRefresh();
            vBinding.refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void packagesPurchased(Purchase purchase) {
        // The benefit block starts hidden and is shown again only when the purchase carries a
        // non-empty item list.
        vBinding.rightLinearLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vBinding.purchasImageView.getLayoutParams();
        // Only the status "PURCHASED" counts as bought; a null purchase or any other status shows
        // the larger promotion banner with negative margins and clears the expiry text.
        if (purchase != null && "PURCHASED".equals(purchase.getPurchaseStatus())) {
            vBinding.shouhuImageView.setVisibility(View.GONE);
            vBinding.shouhuingImageView.setVisibility(View.VISIBLE);
            layoutParams.topMargin = 0;
            vBinding.purchasImageView.setLayoutParams(layoutParams);

            int screen_width = DisplayUtil.getScreenWidth(mContext);
            // The bought banner uses a 375 by 136 design ratio, against 375 by 325 for the
            // promotion image below.
            DisplayUtil.zoomByWidthScale(vBinding.purchasImageView, screen_width, 375, 136);
            ImageLoaderUtil.display(mContext, vBinding.purchasImageView, R.drawable.erke_right);

            UserBenefitPackageData userBenefitPackageData = purchase.getUserBenefitPackageData();
            if (userBenefitPackageData != null) {
                vBinding.benefitPackageExpireTextView.setText("服务到期时间：" + FormatUtil.checkValue(userBenefitPackageData.getBenefitPackageExpire()));
                List<UserBenefitPackageItem> userBenefitPackageItemList = userBenefitPackageData.getUserBenefitPackageItemList();
                if (FormatUtil.isNotEmpty(userBenefitPackageItemList)) {
                    // rightList is replaced only when the new list is non-empty; otherwise the
                    // list from the previous call is still used below.
                    rightList = userBenefitPackageItemList;
                    vBinding.rightLinearLayout.setVisibility(View.VISIBLE);
                }
                // The adapter gets the purchase before its list, so items bind with the current
                // purchase.
                rightsAdapter.setPurchase(purchase);

                // More than four benefits start collapsed to the first four, with the expand
                // button visible; four or fewer are all shown and the button is hidden.
                if (rightList.size() > 4) {
                    List<UserBenefitPackageItem> userBenefitPackageItems = rightList.subList(0, 4);
                    rightsAdapter.setList(userBenefitPackageItems);
                    vBinding.zhankaiImageView.setVisibility(View.VISIBLE);
                } else {
                    rightsAdapter.setList(rightList);
                    vBinding.zhankaiImageView.setVisibility(View.GONE);
                }
            }
        } else {
            vBinding.shouhuImageView.setVisibility(View.VISIBLE);
            vBinding.shouhuingImageView.setVisibility(View.GONE);
            layoutParams.topMargin = -DisplayUtil.mm2px(13);
            layoutParams.bottomMargin = -DisplayUtil.mm2px(14);
            vBinding.purchasImageView.setLayoutParams(layoutParams);
            int screen_width = DisplayUtil.getScreenWidth(mContext);
            DisplayUtil.zoomByWidthScale(vBinding.purchasImageView, screen_width, 375, 325);
            ImageLoaderUtil.display(mContext, vBinding.purchasImageView, R.drawable.bg_toubu);
            vBinding.benefitPackageExpireTextView.setText("");
        }
    }

    /**
     * Runs on the main thread; any other String message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String message) { // 在ui线程执行
        if ("health_record_change_event".equals(message)) {
            mPresenter.loadData();
        }
    }

    @Override
    public void showFailed(String errMsg) {
        // Any failure replaces the content with the error page, whose reload runs initData again.
        loadService.showCallback(ErrorCallback.class);
    }


    /**
     * Redraws the chart for the checked button: height uses code 1, weight 2 and head
     * circumference 3, each from the matching chart data. The handler does nothing until a child
     * record exists.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (healthRecord == null) {
            return;
        }
        if (i == R.id.height_RadioButton) {
            GrowthRecordChatDetail growthRecordChatDetail = healthRecord.getGrowthRecordChatDetail();
            String[] strings = null;
            if (growthRecordChatDetail != null) {
                strings = growthRecordChatDetail.getHeightChatData();
            }
            familyMemberUtil.setCharData(vBinding.chart, strings, 1, healthRecord.getSex());
        } else if (i == R.id.weight_RadioButton) {
            GrowthRecordChatDetail growthRecordChatDetail = healthRecord.getGrowthRecordChatDetail();
            String[] strings = null;
            if (growthRecordChatDetail != null) {
                strings = growthRecordChatDetail.getWeightChatData();
            }
            familyMemberUtil.setCharData(vBinding.chart, strings, 2, healthRecord.getSex());
        } else if (i == R.id.head_RadioButton) {
            GrowthRecordChatDetail growthRecordChatDetail = healthRecord.getGrowthRecordChatDetail();
            String[] strings = null;
            if (growthRecordChatDetail != null) {
                strings = growthRecordChatDetail.getHeadChatData();
            }
            familyMemberUtil.setCharData(vBinding.chart, strings, 3, healthRecord.getSex());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when returning from the purchase page, then clears the flag so later
        // resumes, such as returning from a child-profile page, do not refetch.
        if (gotoBuypackagesPurcha) {
            mPresenter.loadData();
        }
        gotoBuypackagesPurcha = false;
    }
}
