/*
 * Renders a profile tab: the header shows the cached user's avatar, name and mobile, or a login
 * prompt, above two four-column grids of labelled tiles (orders, then tools). Tapping a tile opens
 * a web page, a native screen, the dialer or a Flutter page, chosen by the tile's label. initView
 * binds views, builds both adapters and sets their click handlers, and initData then fills the
 * grids. Each onResume calls setData(true), which draws the cached user and starts updateUser. The
 * network reply is saved to the repository and redrawn through setData(false) on the UI thread, so
 * no second fetch is started.
 */
package cn.taltelor.haoyi.newnative.my.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.ToastUitl;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.UserDataSource;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.activity.data.model.LoginResponse;
import cn.taltelor.haoyi.activity.ui.health.monitor.HealthMonitorActivity;
import cn.taltelor.haoyi.activity.ui.settings.SettingsActivity;
import cn.taltelor.haoyi.newnative.base.NewBaseFragment;
import cn.taltelor.haoyi.newnative.bean.BaseListener;
import cn.taltelor.haoyi.newnative.bean.Module;
import cn.taltelor.haoyi.newnative.flutter.FlutterAppActivity;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.BabyInfo;
import cn.taltelor.haoyi.newnative.func_pediatric.view.HealthRecordActivity;
import cn.taltelor.haoyi.newnative.func_pediatric.view.MyBabyListActivity;
import cn.taltelor.haoyi.newnative.mall.view.MyCollectionActivity;
import cn.taltelor.haoyi.newnative.mall.view.MyOrderActivity;
import cn.taltelor.haoyi.newnative.manager.AppCache;
import cn.taltelor.haoyi.newnative.manager.BaseInterfaceManager;
import cn.taltelor.haoyi.newnative.my.view.ModuleAdapter;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;
import cn.taltelor.haoyi.newnative.utils.UrlUtil;
import cn.taltelor.haoyi.utils.HttpRequestUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yz.analysis.MobClickManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyFragment extends NewBaseFragment implements View.OnClickListener {

    /**
     * These labels are both the tile captions built in initData and the keys the click listeners
     * match with equals, so editing one string changes the caption and the dispatch together.
     */
    private String YUYUEGUAHAO = "预约挂号";
    private String ZIXUNWENZHEN = "咨询问诊";
    private String YAOPINGDINGDAN = "药品订单";
    private String SHANGCHENGDINGDAN = "商城订单";
    private String ERKETAOCAN = "儿科套餐";


    /**
     * Tool-grid labels, matched the same way. Grid position follows the order in which initData
     * adds them, not the order of these fields.
     */
    private String JIANKANGRILI = "健康日历";
    private String JIUZHENRENGUANLI = "就诊人管理";
    private String WODEYISHENG = "我的医生";
    private String SHOUHUODIZHI = "收货地址";
    private String WODESHOUCANG = "我的收藏";
    private String ZAIXIANKEFU = "在线客服";
    private String BANGZHUZHONGXIN = "帮助中心";
    private String YIJIANFANKUI = "意见反馈";
    private String JAITINGCHENGYUAN = "家庭成员";
    private String JIANKANGDANGAN = "健康档案";
    private String JIANKANGBAOXIAN = "健康保险";
    private String ZHINENGSHEBEN = "智能设备";

    private ImageView settingsButton;
    /**
     * Avatar view. It is filled by setData and is also one of the header targets that opens the
     * profile editor.
     */
    ImageView portrait_ImageView;
    private TextView nickName_TextView;
    private TextView mobile_TextView;
    private View icon_edit;

    /**
     * Adapter for the upper, order-related grid. It is built with mm2px(30f), against mm2px(28f)
     * for the tools grid.
     */
    ModuleAdapter orderAdapter;

    RecyclerView orderRecyclerView;

    ModuleAdapter toolsAdapter;
    RecyclerView toolsRecyclerView;
    /**
     * Arrow beside the header. setData shows it only when no user is logged in and hides it
     * otherwise.
     */
    ImageView iv_arrow;

    /**
     * Left empty: this screen gets its data from initData and from onResume.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.my_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //处理自适应刘海屏
        View topView = rootView.findViewById(R.id.top_View);
        // Pads the top view by the safe-area height kept in AppCache, so the header sits below a
        // notch or cutout.
        DisplayUtil.setTopPaddingAndHeight(topView, AppCache.getInstance().getSafeAreaHeight());

        settingsButton = (ImageView) rootView.findViewById(R.id.settingsButton);
        portrait_ImageView = (ImageView) rootView.findViewById(R.id.portrait_ImageView);
        nickName_TextView = (TextView) rootView.findViewById(R.id.nickName_TextView);
        mobile_TextView = (TextView) rootView.findViewById(R.id.mobile_TextView);
        icon_edit =  rootView.findViewById(R.id.icon_edit);
        orderRecyclerView = (RecyclerView) rootView.findViewById(R.id.order_RecyclerView);
        iv_arrow= (ImageView) rootView.findViewById(R.id.iv_arrow);

        // Four columns, so each row of the order grid holds up to four tiles.
        orderRecyclerView.setLayoutManager(new GridLayoutManager(parentActivity, 4));
        orderAdapter = new ModuleAdapter(parentActivity, DisplayUtil.mm2px(30f));
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The login check comes before the tile lookup, so every order tile, whichever it
                // is, stops here while logged out. A true result means the tap goes no further.
                if (CachedUserRepository.getInstance().showLoginIfNeeded(getActivity())) {
                    return;
                }
                // The cast holds because initData only puts Module objects into this adapter.
                Module module = (Module) adapter.getItem(position);
                if (YUYUEGUAHAO.equals(module.getName())) {
                    // 预约挂号：不做处理
                } else if (ZIXUNWENZHEN.equals(module.getName())) {
                    // 咨询问诊
                    WebViewActivity.start(parentActivity, "https://h5.health-app.example/h5/pagesA/user/Interrogation", ZIXUNWENZHEN);
                    // The analytics event is sent after the page is started, and only for this
                    // tile.
                    MobClickManager.onEvent(getActivity(), "my_zxwz_tap");
                } else if (YAOPINGDINGDAN.equals(module.getName())) {
                    // 药品订单
                    WebViewActivity.start(parentActivity, "https://h5.health-app.example/h5/pagesA/index/drugOrder/drugOrder", YAOPINGDINGDAN);
                } else if (SHANGCHENGDINGDAN.equals(module.getName())) {
                    // 商城订单
                    startActivity(MyOrderActivity.class);
                } else if (ERKETAOCAN.equals(module.getName())) {
                    // 儿科套餐
                    WebViewActivity.start(parentActivity, "https://h5.health-app.example/h5/pagesA/theme/pediatric/order", ERKETAOCAN);
                }
            }
        });
        orderRecyclerView.setAdapter(orderAdapter);

        toolsRecyclerView = (RecyclerView) rootView.findViewById(R.id.tools_RecyclerView);
        toolsRecyclerView.setLayoutManager(new GridLayoutManager(parentActivity, 4));
        toolsAdapter = new ModuleAdapter(parentActivity, DisplayUtil.mm2px(28f));
        toolsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Unlike the order grid, the login check here is per branch. Help centre,
                // feedback, hotline, insurance and smart-device tiles open without a login, and
                // the rest return early when the login prompt is shown.
                Module module = (Module) adapter.getItem(position);
                if (JIANKANGRILI.equals(module.getName())) {
                    // 健康日历
                    if (CachedUserRepository.getInstance().showLoginIfNeeded(getActivity())) {
                        return;
                    }
                    WebViewActivity.start(parentActivity, "https://h5.health-app.example/h5/pagesA/index/calendar/calendar", JIANKANGRILI);
                    MobClickManager.onEvent(getActivity(), "my_jkrl_tap");
                } else if (JIUZHENRENGUANLI.equals(module.getName())) {
                    // 就诊人管理
                    if (CachedUserRepository.getInstance().showLoginIfNeeded(getActivity())) {
                        return;
                    }
                    WebViewActivity.start(parentActivity, "https://h5.health-app.example/h5/pagesA/user/patientManagement", JIUZHENRENGUANLI);
                    MobClickManager.onEvent(getActivity(), "my_jzrgl_tap");
                } else if (WODEYISHENG.equals(module.getName())) {
                    // 我的医生
                    if (CachedUserRepository.getInstance().showLoginIfNeeded(getActivity())) {
                        return;
                    }
                    WebViewActivity.start(parentActivity, "https://h5.health-app.example/h5/pagesA/user/myDoctor", WODEYISHENG);
                    MobClickManager.onEvent(getActivity(), "my_wdys_tap");
                } else if (SHOUHUODIZHI.equals(module.getName())) {
                    // 收货地址
                    if (CachedUserRepository.getInstance().showLoginIfNeeded(getActivity())) {
                        return;
                    }
                    // Opens the address screen only after the login check above has passed.
                    startActivity(MyAddreeActivity.class);
                    MobClickManager.onEvent(getActivity(), "my_shdz_tap");
                } else if (WODESHOUCANG.equals(module.getName())) {
                    // 我的收藏
                    if (CachedUserRepository.getInstance().showLoginIfNeeded(getActivity())) {
                        return;
                    }
                    startActivity(MyCollectionActivity.class);
                } else if (ZAIXIANKEFU.equals(module.getName())) {
                    // 在线客服
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL opens the dialer with the number filled in; the user must still
                    // press call.
                    Uri data = Uri.parse("tel:4000000000");
                    intent.setData(data);
                    startActivity(intent);
                    MobClickManager.onEvent(getActivity(), "my_zxkf_tap");
                } else if (BANGZHUZHONGXIN.equals(module.getName())) {
                    // 帮助中心
                    WebViewActivity.start(parentActivity, "https://h5.health-app.example/h5/pagesB/system/help", BANGZHUZHONGXIN);

                } else if (YIJIANFANKUI.equals(module.getName())) {
                    // 意见反馈
                    WebViewActivity.start(parentActivity, "https://h5.health-app.example/h5/pagesB/system/feedback", YIJIANFANKUI);

                } else if (JAITINGCHENGYUAN.equals(module.getName())) {
                    // 家庭成员
                    if (CachedUserRepository.getInstance().showLoginIfNeeded(getActivity())) {
                        return;
                    }
                    // The "MY_FAMILY" string is the mode handed to the baby list screen when it is
                    // opened from this tile.
                    MyBabyListActivity.startAction(parentActivity, "MY_FAMILY");
                } else if (JIANKANGDANGAN.equals(module.getName())) {
                    // 健康档案
                    if (CachedUserRepository.getInstance().showLoginIfNeeded(getActivity())) {
                        return;
                    }
                    // Loads the member list before opening the record. The health record opens
                    // only if at least one family member exists.
                    BaseInterfaceManager.memberList(parentActivity, new BaseListener<Integer, List<BabyInfo>>() {
                        @Override
                        public void onCallBack(Integer integer, List<BabyInfo> search_resultBeans) {
                            // Both conditions must hold. A code of 0 with an empty list shows the
                            // toast, and any non-zero code shows it too, even if the list has
                            // items.
                            if (integer == 0 && FormatUtil.isNotEmpty(search_resultBeans)) {
                                HealthRecordActivity.startAction(parentActivity, "ALL");
                            } else {
                                ToastUitl.showShort("您暂未添加家庭成员");
                            }
                        }
                    });

                } else if (JIANKANGBAOXIAN.equals(module.getName())) {
                    // 健康保险
                    UrlUtil.openWeb(parentActivity, "https://m.insurance-partner.example/test/h5_new_media/promotionSales/#/promotionSales/productInfo?id=895&report_id=55", "健康保险");

                } else if (ZHINENGSHEBEN.equals(module.getName())) {
                    // 智能设备
                    startActivity(new Intent(getActivity(), HealthMonitorActivity.class));
                    MobClickManager.onEvent(getContext(), "home_znsb_tap");
                }
            }
        });
        toolsRecyclerView.setAdapter(toolsAdapter);

        // Header click listeners are wired last, once every view field has been found.
        setOnClickListener();
    }

    @Override
    public void initData() {
        // The order of these adds is the order of the tiles in the grid.
        List<Module> orderModule = new ArrayList<>();
        orderModule.add(new Module(ZIXUNWENZHEN, R.drawable.icon_zixunwenzhen));

        if (TextUtils.equals("production", "dev") || TextUtils.equals("production", "beta")) {
            // 只在dev和beta環境中使用
            orderModule.add(new Module(YAOPINGDINGDAN, R.drawable.icon_yaopindingdan));
        }
        orderModule.add(new Module(SHANGCHENGDINGDAN, R.drawable.icon_mall));
        orderModule.add(new Module(ERKETAOCAN, R.drawable.icon_ertongtaocan));
        // setNewInstance swaps in this list as the adapter's data. Calling initData again rebuilds
        // the grid rather than adding to it.
        orderAdapter.setNewInstance(orderModule);

        // Twelve tool tiles in reading order, so the four-column grid shows three full rows.
        List<Module> toolsModule = new ArrayList<>();
        toolsModule.add(new Module(JIANKANGRILI, R.drawable.icon_rili_new));
        toolsModule.add(new Module(JIUZHENRENGUANLI, R.drawable.icon_jiuzhenren_new));
        toolsModule.add(new Module(WODEYISHENG, R.drawable.icon_yisheng_new));
        toolsModule.add(new Module(SHOUHUODIZHI, R.drawable.icon_shouhuo_new));
        toolsModule.add(new Module(WODESHOUCANG, R.drawable.shoucang));

        toolsModule.add(new Module(ZAIXIANKEFU, R.drawable.kefu));
        toolsModule.add(new Module(BANGZHUZHONGXIN, R.drawable.bangzhu));
        toolsModule.add(new Module(YIJIANFANKUI, R.drawable.fankui));
        toolsModule.add(new Module(JAITINGCHENGYUAN, R.drawable.icon_jiating));
        toolsModule.add(new Module(JIANKANGDANGAN, R.drawable.icon_dangan));
        toolsModule.add(new Module(JIANKANGBAOXIAN, R.drawable.icon_baoxian));

        toolsModule.add(new Module(ZHINENGSHEBEN, R.drawable.znsb));
        // Each label here has a matching branch in the tools click listener above.
        toolsAdapter.setNewInstance(toolsModule);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a login or logout done on another screen shows here on return,
        // and the profile is fetched again.
        setData(true);
    }

    /**
     * The refresh flag only decides whether updateUser runs. Drawing the views always happens,
     * from whatever the repository holds now.
     */
    private void setData(boolean refresh) {
        LoggedInUser user = CachedUserRepository.getInstance().getLoggedInUser();

        if (user != null) {
            if (TextUtils.isEmpty(user.getPortrait())) {
                // A logged-in user with no portrait gets the same placeholder image as the
                // logged-out state.
                ImageLoaderUtil.displayCircle(getActivity(), portrait_ImageView, R.mipmap.not_login);
            } else {
                ImageLoaderUtil.displayCircle(getActivity(), portrait_ImageView, user.getPortrait());
            }
            // The nickname wins when it is set. Otherwise the name is shown after
            // FormatUtil.checkValue.
            nickName_TextView.setText(TextUtils.isEmpty(user.getNickName()) ? FormatUtil.checkValue(user.getName()) : user.getNickName());
            mobile_TextView.setText(FormatUtil.checkValue(user.getMobile()));
            settingsButton.setVisibility(View.VISIBLE);
            mobile_TextView.setVisibility(View.VISIBLE);
            icon_edit.setVisibility(View.VISIBLE);
            iv_arrow.setVisibility(View.GONE);
            // setData(false) comes from the network callback. Without this flag each reply would
            // start another fetch, looping forever.
            if (refresh) {
                updateUser();
            }

        } else {
            // The logged-out state shows a login/register prompt, hides the settings button, the
            // mobile number and the edit icon, and shows the arrow instead.
            ImageLoaderUtil.displayCircle(getActivity(), portrait_ImageView, R.mipmap.not_login);
            nickName_TextView.setText("登录/注册");
            settingsButton.setVisibility(View.GONE);
            mobile_TextView.setVisibility(View.GONE);
            icon_edit.setVisibility(View.GONE);
            iv_arrow.setVisibility(View.VISIBLE);
        }
    }

    private void updateUser() {
        LoggedInUser loggedInUser = CachedUserRepository.getInstance().getLoggedInUser();
        // Returns early if the user logged out between setData and this call.
        if (loggedInUser == null) return;

        UserDataSource userDataSource = new UserDataSource();
        // Fetches the user by id. The reply is handed to the UI thread through runOnUiThread
        // below, because view updates must run there.
        userDataSource.getById(loggedInUser.getId(), new HttpRequestUtils.HttpCallback<LoginResponse>() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A failure is only logged. The header keeps the cached values already drawn.
                Log.e("用户中心", "无法获取用户信息，因为: " + e.getLocalizedMessage(), e);
            }

            @Override
            public void onResponse(Call call, LoginResponse response) {
                // Six fields are copied onto the cached user: birthday, gender, name, ID card, ID
                // type and portrait. Nickname and mobile are left as they were.
                loggedInUser.setBirthday(response.getData().getBirthday());
                loggedInUser.setGender(response.getData().getGender());
                loggedInUser.setName(response.getData().getName());
                loggedInUser.setIdCard(response.getData().getIdCard());
                loggedInUser.setIdType(response.getData().getIdType());
                loggedInUser.setPortrait(response.getData().getPortrait());
                // Saved before redrawing, because setData reads the user back from the repository.
                CachedUserRepository.getInstance().saveUser(loggedInUser);
                // 页面可能已离开，此时无需刷新界面
                FragmentActivity activity = getActivity();
                // If the fragment has been detached, the data stays saved but no redraw is
                // attempted.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Passing false redraws the header without starting another fetch.
                        setData(false);

                    }
                });
            }
        });
    }

    private void setOnClickListener() {
        settingsButton.setOnClickListener(this);
        icon_edit.setOnClickListener(this);
        // The whole person area is clickable as well as its child views, and all of them lead to
        // the same editor.
        rootView.findViewById(R.id.person_LinearLayout).setOnClickListener(this);
        mobile_TextView.setOnClickListener(this);
        portrait_ImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every header tap is gated. While logged out, tapping the avatar, name area or anything
        // else opens the login flow.
        if (CachedUserRepository.getInstance().showLoginIfNeeded(getActivity())) {
            return;
        }
        // url serves only as a marker that an edit-profile target was tapped. The settings case
        // leaves it null, so nothing more opens after SettingsActivity.
        String url = null;
        switch (v.getId()) {
            case R.id.settingsButton:
                Intent intent = new Intent(getContext(), SettingsActivity.class);
                requireActivity().startActivity(intent);
                break;
            case R.id.mobile_TextView:
            case R.id.person_LinearLayout:
            case R.id.portrait_ImageView:
            case R.id.icon_edit:
                url = "个人信息";
                break;
        }

        if (url != null) {
            // Opens the Flutter screen by the route name "myEditPage", passing null as the second
            // argument.
            FlutterAppActivity.startAction(parentActivity, null, "myEditPage");
        }
    }

}
