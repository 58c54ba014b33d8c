/*
 * Hosts a Flutter screen inside a fragment activity and answers the Dart side's native calls.
 * onCreate registers the engine in the global cache under "superControlKnowledge", adds a
 * FlutterFragment that looks up that key, attaches the bindings and then registers MyApi on the
 * engine's binary messenger. MyApi sends Dart the headers, base URLs, city and a fixed org id, and
 * routes navigation requests to another Flutter activity, a video player or a web page. It also
 * offers a map-app chooser. onDestroy removes the cache entry before detaching the bindings.
 */
package cn.taltelor.haoyi.newnative.flutter

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import cn.taltelor.baselibrary.utils.DeviceUtils
import cn.taltelor.haoyi.NativeBridgeApi
import cn.taltelor.haoyi.ProjectApp
import cn.taltelor.haoyi.R
import cn.taltelor.haoyi.activity.data.CachedUserRepository
import cn.taltelor.haoyi.newnative.bean.CurrentCity
import cn.taltelor.haoyi.newnative.bean.SerializableMap
import cn.taltelor.haoyi.newnative.bean.Video
import cn.taltelor.haoyi.newnative.goodLock.PlayVideoActivity
import cn.taltelor.haoyi.newnative.manager.AppCache
import cn.taltelor.haoyi.newnative.utils.ChooseMapUtil
import cn.taltelor.haoyi.newnative.utils.DialogUtil
import cn.taltelor.haoyi.newnative.utils.UrlUtil
import cn.taltelor.haoyi.utils.ServerSetting
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngineCache

class FlutterSuperControlKnowledgeActivity : FragmentActivity(), EngineBindingsDelegate {

    /**
     * Lazy, so the engine is first built by the cache registration in onCreate, before the
     * fragment needs it.
     */
    private val topBindings: EngineBindings by lazy {
        EngineBindings(this, this, "convenienceList")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flutter_super_control_knowledge)

        // Must come before the fragment is built and committed, because the fragment finds its
        // engine only through this cache ID and cannot start without a matching entry.
        FlutterEngineCache.getInstance().put("superControlKnowledge", topBindings.engine)

        val flutterFragment = FlutterFragment.withCachedEngine("superControlKnowledge").build<FlutterFragment>()
        supportFragmentManager
            .beginTransaction()
            .add(R.id.flutter_layout, flutterFragment)
            .commit()

        topBindings.attach()

        val dartExecutor = topBindings.engine.dartExecutor
        // Routes every Dart call on this engine's messenger to a new MyApi, which is bound to this
        // activity instance.
        NativeBridgeApi.NativeBridge.setup(dartExecutor.getBinaryMessenger(), MyApi())
    }

    override fun onDestroy() {
        // Clears the global entry so the cache no longer refers to this activity's engine once the
        // activity is gone.
        FlutterEngineCache.getInstance().remove("superControlKnowledge")

        super.onDestroy()
        topBindings.detach()
    }

    override fun onNext() {
        TODO("Not yet implemented")
    }

    inner class MyApi : BaseNativeBridge(this@FlutterSuperControlKnowledgeActivity, null, "convenienceList") {
        /**
         * Builds a fresh object on each call, so login, location and city changes show up the next
         * time Dart asks.
         */
        override fun sharedParameters(): NativeBridgeApi.SharedParameters {
            val sharedParameters = NativeBridgeApi.SharedParameters()
            val apiHeaders = HashMap<String, String>()

            apiHeaders["Version"] = DeviceUtils.getVersionName(ProjectApp.instance)
            apiHeaders["Platform"] = "app-android"
            apiHeaders["System"] = "Android " + Build.VERSION.RELEASE
            apiHeaders["Phone-Producer"] = Build.BRAND
            apiHeaders["Client-Name"] = "user"
            val loggedInUser = CachedUserRepository.getInstance().loggedInUser
            // The auth header is added only when a user is logged in and has a non-null token;
            // otherwise it is left out.
            if (loggedInUser != null && loggedInUser.token != null) {
                apiHeaders["auth"] = loggedInUser.token
            }
            val latlng = AppCache.getInstance().myLocation
            val lat = latlng?.lat
            val lng = latlng?.lng
            // Both coordinates are required, so a location that has only one of them sends neither
            // header.
            if (lat != null && lng != null) {
                apiHeaders["Lat"] = lat
                apiHeaders["Lng"] = lng
            }
            sharedParameters.httpHeaders = apiHeaders

            sharedParameters.env = "yingyongbao"
            // Only the API base URL goes through ServerSetting.rewrite; the H5 URL is passed as
            // written.
            sharedParameters.baseUrl = ServerSetting.rewrite("https://clinic.example/api/v2")
            sharedParameters.baseH5Url = "https://clinic.example/h5/"

            val currentCityModel: CurrentCity? = AppCache.getInstance().currentCity
            if (null != currentCityModel) {
                val city = NativeBridgeApi.City()
                city.cityName = currentCityModel.currentCityName
                city.cityCode = currentCityModel.currentCityCode
                sharedParameters.currentCity = city
            }
            val arguments: MutableMap<Any?, Any?> = HashMap()
            // Every call passes Dart this same fixed org id in its arguments map.
            arguments["convenienceOrgId"] = "1338663103702953985"
            sharedParameters.arguments = arguments
            return sharedParameters
        }

        override fun navigationTo(arg: NativeBridgeApi.RouteTarget, result: NativeBridgeApi.Result<NativeBridgeApi.CallBack>) {
            // An empty name opens a generic Flutter page, "Video" and "Web" open native screens,
            // and any other name does nothing.
            if (TextUtils.isEmpty(arg.name)) {
                val map = SerializableMap()
                // Without an "arguments" entry, the Flutter page still gets a SerializableMap,
                // with its map left unset.
                if (arg.parameters["arguments"] != null) {
                    map.map = arg.parameters["arguments"] as MutableMap<Any?, Any?>
                }
                FlutterAppActivity.startAction(
                    this@FlutterSuperControlKnowledgeActivity,
                    arg.parameters["title"] as String?,
                    arg.parameters["entryPoint"] as String?,
                    map
                )
            } else if ("Video" == arg.name) {
                val video = Video()
                video.title = arg.parameters["title"] as String?
                video.coverUrl = arg.parameters["coverImageUrl"] as String?
                video.standardUrl = arg.parameters["videoUrl"] as String?
                PlayVideoActivity.startAction(this@FlutterSuperControlKnowledgeActivity, video)
            } else if ("Web" == arg.name) {
                val extraParam = arg.parameters

                // Falls back to htmlText when url is null or empty, so a request with url "" and
                // some HTML passes that HTML to openWeb as the url.
                var url = extraParam["url"] as String?
                if (TextUtils.isEmpty(url)) {
                    url = extraParam["htmlText"] as String?
                }
                val title = extraParam["title"] as String?
                UrlUtil.openWeb(this@FlutterSuperControlKnowledgeActivity, url, title)
            }
        }

        override fun showLoading(arg: NativeBridgeApi.ShowLoadingParameters) {

        }

        override fun dismissLoading() {

        }

        override fun showNavigationActionSheet(arg: NativeBridgeApi.ShowNavigationActionSheetParameters) {
            val longitude = arg.longitude
            val latitude = arg.latitude
            // With either coordinate null or empty, no menu appears.
            if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
                return
            }
            val poiName = arg.poiName
            // The labels are Baidu, Amap and Tencent maps, so a tap passes position 0, 1 or 2 to
            // chooseMap. Reordering this array changes which app each index opens.
            DialogUtil.showBottomMenu(arrayOf("百度地图", "高德地图", "腾讯地图"), object : DialogUtil.MyDialogActionCallback<Int, String>() {
                override fun onCallBack(postion: Int, reply: String) {
                    ChooseMapUtil.chooseMap(
                        this@FlutterSuperControlKnowledgeActivity,
                        postion, longitude, latitude, poiName
                    )
                }
            })
        }

        override fun makePhoneCall(arg: NativeBridgeApi.MakePhoneCallParameters) {

        }
    }
}
