/*
 * Runs the personal-center tab. It reads the app version once the view exists and pads the title
 * bar for the safe area. On every resume it wires the click handlers and fills the header from the
 * cached logged-in user, or from a logged-out placeholder. For a logged-in user the cached data
 * appears at once, then fresh profile data is fetched, saved back to the cache and redrawn, while
 * the avatar downloads on its own path and reaches the screen through a handler. Clicks open web
 * pages, settings, the phone dialer or an update check, and most of them first pass a login gate.
 */
package cn.taltelor.haoyi.views.mine;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.UserDataSource;
import cn.taltelor.haoyi.activity.data.model.CheckUpdateRes;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.activity.data.model.LoginResponse;
import cn.taltelor.haoyi.activity.ui.settings.SettingsActivity;
import cn.taltelor.haoyi.commons.StringUtils;
import cn.taltelor.haoyi.commons.dialog.AppUpdateDialog;
import cn.taltelor.haoyi.newnative.manager.AppCache;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.JsonCallback;
import cn.taltelor.haoyi.utils.HttpRequestUtils;
import cn.taltelor.haoyi.views.BaseFragment;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.yz.analysis.MobClickManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 一级菜单：个人中心。
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set only in onCreateView from the installed package info. If that lookup fails it stays
     * null, and checkUpdate then returns without sending a request.
     */
    private String versionName;

    public MineFragment() {
        super(R.layout.fragment_mine);
    }

    public static MineFragment newInstance() {

        Bundle args = new Bundle();

        MineFragment fragment = new MineFragment();
        // The arguments are an empty bundle, and nothing in this class reads them back.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks the avatar up in this page's own view, which is still there after the page has left
     * its activity.
     */
    private final Handler avatarChangedHandler = new Handler(msg -> {
        // The handler was built without a Looper, so it runs on the looper of the thread that
        // constructed the fragment. setAvatar's download callback passes the bitmap in as msg.obj.
        // Returning false marks the message unhandled when the avatar view is absent.
        Bitmap bitmap = (Bitmap) msg.obj;
        ImageView imageView = rootView.findViewById(R.id.avatarImage);
        if(imageView==null){
            return false;
        }
        imageView.setImageBitmap(bitmap);
        return true;
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A null view from BaseFragment is passed straight through, and the version lookup is
        // skipped.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            return null;
        }
        try {
            PackageManager manager = view.getContext().getPackageManager();
            // Asks the package manager about this app's own package with no extra flags, which is
            // enough to read versionName.
            PackageInfo info = manager.getPackageInfo(view.getContext().getPackageName(), 0);
            versionName = info.versionName;
            TextView textView = view.findViewById(R.id.versionName);
            textView.setText("" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("个人中心-错误", "无法获取版本信息: " + e.getLocalizedMessage(), e);
        }
        return view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The bar's height is the safe-area inset plus a fixed 44 converted by DisplayUtil.mm2px.
        // For example, an inset of 60 and a converted bar of 110 give a layout height of 170, with
        // the top 60 taken by padding.
        int titleBarHeight = DisplayUtil.mm2px(44);
        RelativeLayout relativeLayout = rootView.findViewById(R.id.title_RelativeLayout);

        //设置安全距离
        int safeHeight = AppCache.getInstance().getSafeAreaHeight();
        relativeLayout.setPadding(0, safeHeight, 0, 0);

        // The cast holds only while the title bar's parent in fragment_mine is a LinearLayout; any
        // other parent would throw here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.height = safeHeight + titleBarHeight;
        relativeLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listeners are attached again on every resume, because the views are found through the
        // activity rather than kept in fields.
        setOnClickListener();

        LoggedInUser user = CachedUserRepository.getInstance().getLoggedInUser();
        if (user == null) {
            notLogin();
        } else {
            // The cached user is drawn first so the header is filled at once, and updateUser then
            // replaces it with server data.
            loggedIn(user);
            updateUser();
        }
    }

    /**
     * The result is posted to this page's view and shown only while the page is still in its
     * activity.
     */
    private void updateUser() {
        UserDataSource source = new UserDataSource();
        // Reads the cached user again and uses its id without a null check. The only caller,
        // onResume, invokes this only after confirming a user is cached.
        LoggedInUser user = CachedUserRepository.getInstance().getLoggedInUser();
        source.getById(user.getId(), new HttpRequestUtils.HttpCallback<LoginResponse>() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.e("用户中心", "无法获取用户信息，因为: " + e.getLocalizedMessage(), e);
                rootView.post(() -> {
                    if (isAdded()) prompt("无法获取用户信息，因为: " + e.getLocalizedMessage());
                });
            }

            @Override
            public void onResponse(Call call, LoginResponse response) {
                // Only these six fields are overwritten, in place, on the cached object. The
                // nickname and mobile keep their cached values, so the later redraw still shows
                // them.
                user.setBirthday(response.getData().getBirthday());
                user.setGender(response.getData().getGender());
                user.setName(response.getData().getName());
                user.setIdCard(response.getData().getIdCard());
                user.setIdType(response.getData().getIdType());
                user.setPortrait(response.getData().getPortrait());
                // The profile is saved before the redraw is queued, so the cache reflects the
                // server even when the page has already left its activity.
                CachedUserRepository.getInstance().saveUser(user);
                rootView.post(() -> {
                    if (isAdded()) loggedIn(user);
                });
            }
        });
    }

    private void loggedIn(LoggedInUser user) {
        TextView userName = requireActivity().findViewById(R.id.showUserName);
        String nickName = user.getNickName();
        // A blank nickname falls back to the real name, so a user with neither set gets an empty
        // title.
        if (StringUtils.isBlank(nickName)) {
            nickName = user.getName();
        }
        userName.setText(nickName);
        requireActivity().findViewById(R.id.icon_edit).setVisibility(View.VISIBLE);
        TextView mobile = requireActivity().findViewById(R.id.showMobilePhone);
        mobile.setVisibility(View.VISIBLE);
        mobile.setText(user.getMobile());
        // A blank portrait URL shows the bundled placeholder. Any other value starts an
        // asynchronous download, and the image appears only when it completes.
        if (!StringUtils.isBlank(user.getPortrait())) {
            setAvatar(user.getPortrait());
        } else {
            setDefaultAvatar();
        }
        requireActivity().findViewById(R.id.settingsButton).setVisibility(View.VISIBLE);
    }

    private void notLogin() {
        // Puts the header back to its logged-out state and hides the edit icon, mobile and
        // settings entries that loggedIn makes visible.
        setDefaultAvatar();
        requireActivity().findViewById(R.id.settingsButton).setVisibility(View.GONE);
        TextView textView = requireActivity().findViewById(R.id.showUserName);
        textView.setText("请点击登录");
        requireActivity().findViewById(R.id.icon_edit).setVisibility(View.GONE);
        requireActivity().findViewById(R.id.showMobilePhone).setVisibility(View.GONE);
    }

    private void setOnClickListener() {
        // Every lookup goes through the activity, so these ids must be present in the activity's
        // view hierarchy when the fragment resumes.
        requireActivity().findViewById(R.id.showMobilePhone).setOnClickListener(this);
        requireActivity().findViewById(R.id.icon_edit).setOnClickListener(this);
        requireActivity().findViewById(R.id.settingsButton).setOnClickListener(this);
        requireActivity().findViewById(R.id.showUserName).setOnClickListener(this);
        requireActivity().findViewById(R.id.avatarImage).setOnClickListener(this);
        requireActivity().findViewById(R.id.mineHealthCalendarButton).setOnClickListener(this);
        requireActivity().findViewById(R.id.mineAskButton).setOnClickListener(this);
        requireActivity().findViewById(R.id.myDoctorButton).setOnClickListener(this);
        requireActivity().findViewById(R.id.patientButton).setOnClickListener(this);

        requireActivity().findViewById(R.id.address).setOnClickListener(this);
        requireActivity().findViewById(R.id.child_order).setOnClickListener(this);
        requireActivity().findViewById(R.id.drug_order).setOnClickListener(this);
        if (!TextUtils.equals("yingyongbao", "dev")) {
            requireActivity().findViewById(R.id.ll_row_3).setVisibility(View.GONE);
        }

        requireActivity().findViewById(R.id.onlineCustomerService).setOnClickListener(this);
        requireActivity().findViewById(R.id.helperCenter).setOnClickListener(this);
        requireActivity().findViewById(R.id.feedback).setOnClickListener(this);
        requireActivity().findViewById(R.id.about).setOnClickListener(this);
        requireActivity().findViewById(R.id.version).setOnClickListener(this);
    }

    private void setDefaultAvatar() {
        // Decodes the placeholder from resources on each call. This is also used by loggedIn when
        // the user has no portrait.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.not_login);
        ImageView image = requireActivity().findViewById(R.id.avatarImage);
        image.setImageBitmap(bitmap);
    }

    private void setAvatar(String url) {
        HttpRequestUtils.get().getImage(url, new HttpRequestUtils.HttpImageCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A failed download only logs, so whatever image is currently shown stays in
                // place.
                Log.e("个人中心", "获取头像失败 : " + e.getLocalizedMessage(), e);
            }

            @Override
            public void onResponse(Call call, Bitmap bitmap) {
                // A null bitmap, or a user who logged out while the download ran, leaves the
                // screen untouched.
                if (bitmap == null) {
                    return;
                }
                if (CachedUserRepository.getInstance().getLoggedInUser() == null) {
                    return;
                }
                // The user is fetched from the cache a second time. If it turns null between the
                // check and this call, the resulting exception is caught and logged instead of
                // propagating.
                try {
                    CachedUserRepository.getInstance().getLoggedInUser().setAvatarImage(bitmap);
                    // The bitmap is cached on the user and then handed to avatarChangedHandler,
                    // which applies it on that handler's thread.
                    avatarChangedHandler.sendMessage(avatarChangedHandler.obtainMessage(0, bitmap));
                }catch (Exception e){
                    Log.e("个人中心","更新头像成功，但同时已经退出登录引起的问题");
                }
            }
        });
    }

    /**
     * Handle on click events on this page.
     */
    @Override
    public void onClick(View view) {
        // Let user check version, read help, send feedback and call service without having to login.
        if ((view.getId() != R.id.version) && (view.getId() != R.id.about) &&
                (view.getId() != R.id.helperCenter) && (view.getId() != R.id.feedback) &&
                (view.getId() != R.id.onlineCustomerService)) {
            // Any id outside the five exempt ones reaches this gate. When showLoginIfNeeded
            // returns true the click ends here and no page opens.
            if (CachedUserRepository.getInstance().showLoginIfNeeded(getActivity())) {
                return;
            }
        }

        // Each branch that fills both values leaves the launch to the shared call after the
        // switch. Branches that leave pageTitle null launch nothing there.
        String url = null;
        String pageTitle = null;
        switch (view.getId()) {
            // User profiles.
            case R.id.showMobilePhone:
            case R.id.icon_edit:
            case R.id.showUserName:
            case R.id.avatarImage: {
                Map<String, Object> param = new HashMap<>();
                param.put("title", "个人信息");
                url = "https://health-app.example/h5/pagesA/user/personal_information";
                // The profile page is opened directly with its own title.
                WebViewActivity.start(url, getActivity(), param);
                // Clearing both values stops the shared launch after the switch from opening the
                // profile page a second time.
                url = null;
                pageTitle = null;
                break;
            }

            case R.id.mineHealthCalendarButton:
                // Statistics — Open health logging.
                MobClickManager.onEvent(getActivity(), "my_jkrl_tap");
                url = "https://health-app.example/h5/pagesA/index/calendar/calendar";
                pageTitle = "健康日历";
                break;

            case R.id.mineAskButton:
                // Statistics — Open ask a question.
                MobClickManager.onEvent(getActivity(), "my_zxwz_tap");
                url = "https://health-app.example/h5/pagesA/user/Interrogation";
                pageTitle = "咨询问诊";
                break;

            case R.id.myDoctorButton:
                // Statistics — Open my doctors.
                MobClickManager.onEvent(getActivity(), "my_wdys_tap");
                url = "https://health-app.example/h5/pagesA/user/myDoctor";
                pageTitle = "我的医生";
                break;

            case R.id.child_order:
                url = "https://health-app.example/h5/pagesA/theme/pediatric/order";
                pageTitle = "儿科套餐";
                break;

            case R.id.drug_order:
                url = "https://health-app.example/h5/pagesA/index/drugOrder/drugOrder";
                pageTitle = "药品订单";
                break;

            case R.id.patientButton:
                // Statistics — Open manage medical patients.
                MobClickManager.onEvent(getActivity(), "my_jzrgl_tap");
                url = "https://health-app.example/h5/pagesA/user/patientManagement";
                pageTitle = "就诊人管理";
                break;

            case R.id.address:
                MobClickManager.onEvent(getActivity(), "my_shdz_tap");
                url = "https://health-app.example/h5/pagesA/user/shipping_address";
                pageTitle = "收货地址";
                break;

            // Settings.
            case R.id.settingsButton:
                // Settings is a native activity, so pageTitle stays null and no web page opens as
                // well.
                Intent intent = new Intent(getContext(), SettingsActivity.class);
                requireActivity().startActivity(intent);
                break;

            case R.id.onlineCustomerService: {
                // Statistics — Open online customer service.
                Intent intent1 = new Intent("android.intent.action.DIAL");
                Uri data = Uri.parse("tel:4001234567");
                intent1.setData(data);
                startActivity(intent1);
                MobClickManager.onEvent(getActivity(), "my_zxkf_tap");
                break;
            }

            case R.id.helperCenter:
                url = "https://health-app.example/h5/pagesB/system/help";
                pageTitle = "帮助中心";
                break;

            case R.id.feedback:
                url = "https://health-app.example/h5/pagesB/system/feedback";
                pageTitle = "意见反馈";
                break;

            case R.id.about:
                url = "https://health-app.example/h5/pagesB/system/about";
                pageTitle = "关于我们";
                break;

            case R.id.version:
                // The version entry triggers a network check instead of a page, so pageTitle stays
                // null.
                checkUpdate();
                break;
        }
        // Only the branches that set a title reach this point, and the profile branch has already
        // launched its own page.
        if (pageTitle != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("title", pageTitle);
            WebViewActivity.start(url, getActivity(), param);
        }
    }

    public void checkUpdate() {
        // A version that could not be read in onCreateView means no request is sent and the user
        // sees nothing.
        if (versionName == null) {
            return;
        }
        // The request is tagged with this fragment, so OkGo can cancel it by that tag.
        OkGo.<BaseResponse<CheckUpdateRes>>get("https://health-app.example/api/v2/ih-system-config/latest" + versionName + "")
                .tag(this)
                .execute(new JsonCallback<BaseResponse<CheckUpdateRes>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<CheckUpdateRes>> response) {
                        BaseResponse<CheckUpdateRes> res = response.body();
                        if (res != null) {
                            // Code 0 with data present opens the update flow. Any other code, or
                            // missing data, is reported as already up to date. A null body shows
                            // nothing at all.
                            if ((res.code == 0) && (res.data != null)) {
                                CheckUpdateRes updateRes = res.data;
                                showUpdateInfo(updateRes);
                            } else {
                                ToastUtil.toastLongMessage("当前已是最新版本");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<CheckUpdateRes>> response) {
                        super.onError(response);
                        // On failure the toast shows the message carried by OkGo's response.
                        ToastUtil.toastLongMessage(response.message());
                    }
                });
    }

    public void showUpdateInfo(CheckUpdateRes res) {
        String versionExplain = res.getVersionExplain();
        // The pattern matches each newline, and the replacement's escaped backslashes turn each
        // one into two newlines. For example, "a\nb" becomes "a\n\nb", putting a blank line
        // between entries.
        String formatExplain = versionExplain.replaceAll("\\n", "\\\n\\\n");
        // With forced upgrade off the user can dismiss the update. The installer opens when the
        // download finishes, and progress shows in the notification bar.
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(false)
                //设置安装包下载完成后是否弹出安装页面
                .setJumpInstallPage(true)
                //设置按钮的文字颜色
                .setDialogButtonTextColor(Color.WHITE)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置是否提示后台下载toast
                .setShowBgdToast(false)
                //设置强制更新
                .setForcedUpgrade(false);
        // Configures the library's shared DownloadManager instance with the apk URL, version and
        // formatted notes before the dialog is shown.
        DownloadManager.getInstance(getActivity())
                .setApkName("健康助手.apk")
                .setApkUrl(res.getUrl())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionName(res.getVersion())
                .setApkDescription(formatExplain);

        // The dialog is created and shown only after the download manager above has been
        // configured.
        AppUpdateDialog updateDialog = new AppUpdateDialog(getActivity());
        updateDialog.show();
    }
}
