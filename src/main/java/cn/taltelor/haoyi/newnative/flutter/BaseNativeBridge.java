/*
 * Answers calls from the Flutter side through the NativeBridgeApi.NativeBridge interface, using
 * the activity, entry point and argument map fixed at construction. sharedParameters builds HTTP
 * headers, base URLs, the cached city and the launch arguments from the user repository and
 * AppCache singletons. navigationTo chooses by route name between a new Flutter page, a video
 * player, a web view and an article page. The other methods open a dialer, a map chooser, a
 * loading dialog or a media picker, and the picker sends its selections back through the Result
 * callback.
 */
package cn.taltelor.haoyi.newnative.flutter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import cn.taltelor.baselibrary.utils.DeviceUtils;
import cn.taltelor.baselibrary.utils.FileUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.NativeBridgeApi;
import cn.taltelor.haoyi.ProjectApp;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.newnative.bean.CurrentCity;
import cn.taltelor.haoyi.newnative.bean.MyLocation;
import cn.taltelor.haoyi.newnative.bean.SerializableMap;
import cn.taltelor.haoyi.newnative.bean.Video;
import cn.taltelor.haoyi.newnative.goodLock.PlayVideoActivity;
import cn.taltelor.haoyi.newnative.manager.AppCache;
import cn.taltelor.haoyi.newnative.news.utils.NewsUtil;
import cn.taltelor.haoyi.newnative.transparent.ChooseMapTransparentActivity;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;
import cn.taltelor.haoyi.newnative.utils.GetLocalMediaUtil;
import cn.taltelor.haoyi.newnative.utils.UrlUtil;
import cn.taltelor.haoyi.utils.ServerSetting;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseNativeBridge implements NativeBridgeApi.NativeBridge {
    /**
     * The activity is the Context for every screen started here and the host for the picker; the
     * entry point only gates showLoading, and sharedParameters passes the arguments map back
     * unchanged.
     */
    private Activity mcontext;
    private String mentrypoint;
    private Map marguments;

    public BaseNativeBridge(Activity context, Map arguments, String entrypoint) {
        mcontext = context;
        marguments = arguments;
        mentrypoint = entrypoint;
    }

    @Override
    public NativeBridgeApi.SharedParameters sharedParameters() {
        // A new object is built on every call, so a login, logout or location change shows up the
        // next time Flutter asks.
        NativeBridgeApi.SharedParameters sharedParameters = new NativeBridgeApi.SharedParameters();

        HashMap headers = new HashMap<>();

        headers.put("Version", DeviceUtils.getVersionName(ProjectApp.getInstance()));
        headers.put("Platform", "app-android");
        headers.put("System", "Android " + Build.VERSION.RELEASE);
        headers.put("Phone-Producer", Build.BRAND);
        headers.put("Client-Name", "user");

        // The auth header is added only for a logged-in user whose token is non-null; otherwise
        // requests go out without it.
        LoggedInUser loggedInUser = CachedUserRepository.getInstance().getLoggedInUser();
        if (loggedInUser != null) {
            String token = loggedInUser.getToken();
            if (token != null)
                headers.put("auth", token);
        }

        // Lat and Lng are sent as a pair: if either coordinate is null, neither header is added.
        MyLocation myLocation = AppCache.getInstance().getMyLocation();
        if (myLocation != null) {
            String lat = myLocation.getLat();
            String lng = myLocation.getLng();
            if (lat != null && lng != null) {
                headers.put("Lat", lat);
                headers.put("Lng", lng);
            }
        }

        sharedParameters.setHttpHeaders(headers);
        sharedParameters.setEnv("production");
        sharedParameters.setBaseUrl(ServerSetting.rewrite("https://doctor.example/api/v2"));
        String h5Url = "https://doctor.example/h5/";
        // Flutter side expects the H5 base URL without the trailing slash
        sharedParameters.setBaseH5Url(h5Url.substring(0, h5Url.length() - 1));

        // The city is left unset when AppCache has none, instead of being filled with empty
        // values.
        CurrentCity currentCity = AppCache.getInstance().getCurrentCity();
        if (currentCity != null) {
            NativeBridgeApi.City city = new NativeBridgeApi.City();
            city.setCityCode(currentCity.getCurrentCityCode());
            city.setCityName(currentCity.getCurrentCityName());
            sharedParameters.setCurrentCity(city);
        }

        if (marguments != null) {
            sharedParameters.setArguments(marguments);
        }

        return sharedParameters;
    }

    @Override
    public void navigationTo(NativeBridgeApi.RouteTarget target, NativeBridgeApi.Result<NativeBridgeApi.CallBack> result) {
        // An empty route name opens another Flutter page with the title, entryPoint and arguments
        // taken from the parameter map. A SerializableMap is always passed and holds the arguments
        // only when they are present. Values are cast directly, so each must be a String, or a Map
        // for arguments.
        Map<Object, Object> map = target.getParameters();
        if (TextUtils.isEmpty(target.getName())) {
            String title = (String) map.get("title");
            String entryPoint = (String) map.get("entryPoint");
            Map arguments = (Map) map.get("arguments");
            SerializableMap serializableMap = new SerializableMap();
            if (arguments != null) {
                serializableMap.setMap(arguments);
            }
            FlutterAppActivity.startAction(mcontext, title, entryPoint, serializableMap);
        } else if ("Video".equals(target.getName())) {
            Video video = new Video();
            video.setTitle((String) map.get("title"));
            video.setCoverUrl((String) map.get("coverImageUrl"));
            video.setStandardUrl((String) map.get("videoUrl"));
            PlayVideoActivity.startAction(mcontext, video);
        } else if ("Web".equals(target.getName())) {
            // A non-empty url takes priority; otherwise the htmlText value is rendered, and both
            // paths use the same title.
            String url = (String) map.get("url");
            if (!TextUtils.isEmpty(url)) {
                UrlUtil.openWeb(mcontext, url, (String) map.get("title"));
            } else {
                String htmlText = (String) map.get("htmlText");
                UrlUtil.openWebHtmlText(mcontext, htmlText, (String) map.get("title"));
            }
        } else if ("ArticleDetail".equals(target.getName())) {
            // Article detail opens as a web page from its classify and id values; a route name
            // that matches no branch does nothing.
            String classify = (String) map.get("classify");
            String id = (String) map.get("id");
            NewsUtil.lookDetailByWeb(mcontext, classify, id);
        }
    }

    @Override
    public void showNavigationActionSheet(NativeBridgeApi.ShowNavigationActionSheetParameters parameters) {
        // The map chooser opens only when both coordinates are non-empty; the POI name is passed
        // on without a check.
        String longitude = parameters.getLongitude();
        String latitude = parameters.getLatitude();
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            String poiName = parameters.getPoiName();
            ChooseMapTransparentActivity.startAction(mcontext, longitude, latitude, poiName);
        }
    }

    @Override
    public void showLoading(NativeBridgeApi.ShowLoadingParameters parameters) {
        // The loading dialog is not shown for the "convenience" entry point, while dismissLoading
        // still runs for every entry point.
        if (!"convenience".equals(mentrypoint))
            DialogUtil.showLoadingDialog(1);
    }

    @Override
    public void dismissLoading() {
        DialogUtil.DismissLoadingDialog();
    }

    @Override
    public void makePhoneCall(NativeBridgeApi.MakePhoneCallParameters parameters) {
        String phoneNum = parameters.getPhoneNum();
        if (!TextUtils.isEmpty(phoneNum)) {
            // Spaces are stripped before the tel: URI is built, so "12 34 56" becomes tel:123456;
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            phoneNum = phoneNum.replace(" ", "");
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mcontext.startActivity(intent);
        }
    }

    @Override
    public void showAssetsPicker(NativeBridgeApi.ShowAssetsPickerParameters parameters, NativeBridgeApi.Result<NativeBridgeApi.ShowAssetsPickerCallback> result) {
        int maxCount = parameters.getMaxCount().intValue();
        // A missing allowCrop counts as false.
        boolean allowCrop = (parameters.getAllowCrop() != null) ? parameters.getAllowCrop().booleanValue() : false;
        parameters.getResize();
        // Selections arrive asynchronously. Each becomes a map with name, type, file bytes, width
        // and height, and the whole list goes back through result in one success call. An empty
        // selection sends no reply.
        GetLocalMediaUtil.getLocalPic(mcontext, maxCount, null, allowCrop, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> list) {
                if (FormatUtil.isNotEmpty(list)) {
                    List<Object> maps = new ArrayList<>();
                    for (LocalMedia localMedia : list) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("name", localMedia.getFileName());
                        // Any "image/" MIME type is reported as image; every other MIME type is
                        // labelled video.
                        map.put("type", (localMedia.getMimeType() != null && localMedia.getMimeType().startsWith("image/")) ? "image" : "video");
                        // The bytes come from the compressed copy, so Flutter receives the file as
                        // the picker left it after compression.
                        map.put("data", FileUtil.readFile(localMedia.getCompressPath()));
                        map.put("width", localMedia.getWidth());
                        map.put("height", localMedia.getHeight());
                        maps.add(map);
                    }
                    NativeBridgeApi.ShowAssetsPickerCallback callback = new NativeBridgeApi.ShowAssetsPickerCallback();
                    callback.setAssets(maps);
                    result.success(callback);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public NativeBridgeApi.GetCurrentUserCallback getCurrentUser() {
        // Returns null when no user is logged in; otherwise it returns a new map of profile fields
        // holding the values the LoggedInUser getters return.
        LoggedInUser loggedInUser = CachedUserRepository.getInstance().getLoggedInUser();
        if (loggedInUser != null) {
            Map<Object, Object> map = new HashMap<>();
            map.put("name", loggedInUser.getName());
            map.put("portrait", loggedInUser.getPortrait());
            map.put("idType", loggedInUser.getIdType());
            map.put("idCard", loggedInUser.getIdCard());
            map.put("gender", loggedInUser.getGender());
            map.put("birthday", loggedInUser.getBirthday());
            map.put("id", loggedInUser.getId());
            NativeBridgeApi.GetCurrentUserCallback callback = new NativeBridgeApi.GetCurrentUserCallback();
            callback.setUser(map);
            return callback;
        } else {
            return null;
        }
    }

    @Override
    public void setCurrentUser(NativeBridgeApi.SetCurrentUserParameter arg) {

    }

    @Override
    public void callNativeFunction(NativeBridgeApi.CallNativeFunctionParameter name, NativeBridgeApi.Result<NativeBridgeApi.CallNativeFunctionCallback> result) {

    }
}
