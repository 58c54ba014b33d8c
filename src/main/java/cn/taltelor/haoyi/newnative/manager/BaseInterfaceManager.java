/*
 * Static wrappers around OkGo HTTP calls to the portal backend. Each method builds one GET or POST
 * request and tags it with the caller's context or tag object, so OkGo can cancel it together with
 * that owner. It then hands the decoded BaseResponse payload to a BaseListener, or to a
 * BaseListListener for the paged article query. Two callback styles appear. JsonCallback-based
 * methods read response.body() and compare its code to AppConstant.REQUEST_OK_CODE themselves,
 * while ReqCallback-based methods get the response in onNext and an error string in onError. Code
 * -1 with a null payload is the usual failure signal, but some paths show a toast or dialog or do
 * nothing, so a caller is not always called back.
 */
package cn.taltelor.haoyi.newnative.manager;

import android.app.Activity;
import android.content.Context;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.JsonUtils;
import cn.taltelor.baselibrary.utils.ToastUitl;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.newnative.bean.BaseListListener;
import cn.taltelor.haoyi.newnative.bean.BaseListener;
import cn.taltelor.haoyi.newnative.bean.City;
import cn.taltelor.haoyi.newnative.bean.CityResponse;
import cn.taltelor.haoyi.newnative.bean.HealthCalendar;
import cn.taltelor.haoyi.newnative.bean.HomeAllData;
import cn.taltelor.haoyi.newnative.bean.HomeBanner;
import cn.taltelor.haoyi.newnative.bean.RecommendHospital;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.BabyInfo;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.HealthRecord;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.Purchase;
import cn.taltelor.haoyi.newnative.goodLock.bean.GoodLook;
import cn.taltelor.haoyi.newnative.goodLock.bean.GoodLookResponse;
import cn.taltelor.haoyi.newnative.hospital.bean.Doctor;
import cn.taltelor.haoyi.newnative.hospital.bean.HospitalResponse;
import cn.taltelor.haoyi.newnative.hospital.bean.KeShi;
import cn.taltelor.haoyi.newnative.localHealth.bean.Healthcompany;
import cn.taltelor.haoyi.newnative.localHealth.bean.LocalHealthResponse;
import cn.taltelor.haoyi.newnative.news.bean.NewsTag;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.JsonCallback;
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no fields and only static methods, so calls share no state here and can be made in any
 * order; the one outside state read is the cached logged-in user in gdocGetSelectId.
 */
public class BaseInterfaceManager {

    /**
     * Fetches one page of recommended hospitals for the area id appended to the path, with page
     * and pageSize as query parameters. An OK code passes that code and the inner list to the
     * listener; a non-OK code or a transport error passes -1 and null.
     */
    public static void getRecommendHospital(Context context, String areaId, int page, int pageSize, BaseListener<Integer, List<RecommendHospital>> baseListener) {
        OkGo.<BaseResponse<HospitalResponse>>get("https://api.clinic-portal.example/api/v2/ih-base/org/cityCode/" + areaId)
                .tag(context)
                .params("page", page)
                .params("pageSize", pageSize)
                .execute(new JsonCallback<BaseResponse<HospitalResponse>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<HospitalResponse>> response) {
                        BaseResponse<HospitalResponse> body = response.body();
                        // A null body falls through every branch, so the listener gets no callback
                        // at all for it.
                        if (body != null) {
                            if (body.code == AppConstant.REQUEST_OK_CODE) {
                                HospitalResponse hospitalResponse = body.data;
                                // The wrapper and its inner list must both be present. If either
                                // is null under an OK code, the listener is not called, unlike the
                                // non-OK branch, which reports -1.
                                if (hospitalResponse != null && hospitalResponse.data != null) {
                                    baseListener.onCallBack(body.code, hospitalResponse.data);
                                }
                            } else {
                                baseListener.onCallBack(-1, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<HospitalResponse>> response) {
                        // The base JsonCallback error handling runs first; only then is the
                        // failure reported as -1 and null.
                        super.onError(response);
                        baseListener.onCallBack(-1, null);
                    }
                });
    }

    /**
     * Loads today's health-calendar entries for userId. It follows the same code rules as
     * getRecommendHospital, except that the payload is the body's list itself rather than a nested
     * wrapper.
     */
    public static void healthCalendarsToday(Context context, String userId, BaseListener<Integer, List<HealthCalendar>> baseListener) {
        OkGo.<BaseResponse<List<HealthCalendar>>>get("https://api.clinic-portal.example/api/v2/ih-system-config/health-calendars/today")
                .tag(context)
                .params("userId", userId)
                .execute(new JsonCallback<BaseResponse<List<HealthCalendar>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<HealthCalendar>>> response) {
                        BaseResponse<List<HealthCalendar>> body = response.body();
                        if (body != null) {
                            if (body.code == AppConstant.REQUEST_OK_CODE) {
                                List<HealthCalendar> data = body.data;
                                // A null list under an OK code produces no callback, so a caller
                                // waiting on this cannot tell it apart from a request still in
                                // flight.
                                if (data != null) {
                                    baseListener.onCallBack(body.code, data);
                                }
                            } else {
                                baseListener.onCallBack(-1, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<HealthCalendar>>> response) {
                        super.onError(response);
                        baseListener.onCallBack(-1, null);
                    }
                });
    }

    /**
     * 自诊后台提供
     */
    public static void selfDiagnosis(Context context, String userId, BaseListener<Integer, String> baseListener) {
        // Requests the self-diagnosis page URL for userId and passes it as the listener's String
        // payload. Only an OK code with a non-null string reaches the listener; a non-OK code, a
        // null body or a transport error produce no callback.
        OkGo.<BaseResponse<String>>get("https://api.clinic-portal.example/api/v2/ih-system-config/third-party/zuoshouyisheng/h5/self-diagnosis/url")
                .tag(context)
                .params("userId", userId)
                .execute(new JsonCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        BaseResponse<String> body = response.body();
                        if (body != null && body.code == AppConstant.REQUEST_OK_CODE) {
                            String data = body.data;
                            if (data != null) {
                                baseListener.onCallBack(body.code, data);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        // Only the base error handling runs here; the listener is not informed of
                        // the failure.
                        super.onError(response);
                    }
                });
    }

    /**
     * Loads the aggregated home-screen data for one city, sending the city code, the city name and
     * the caller's coordinate string as geolocation. Failures never reach the listener. A non-OK
     * code shows the server's msg as a short toast, and a transport error shows the exception
     * message.
     */
    public static void getHomeAllData(Context context, String cityCode, String cityName, String latitudeLongitude, BaseListener<Integer, HomeAllData> baseListener) {
        OkGo.<BaseResponse<HomeAllData>>get("https://api.clinic-portal.example/api/v2/ih-base/index")
                .tag(context)
                .params("cityCode", cityCode)
                .params("cityName", cityName)
                .params("geolocation", latitudeLongitude)
                .execute(new JsonCallback<BaseResponse<HomeAllData>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<HomeAllData>> response) {
                        BaseResponse<HomeAllData> body = response.body();
                        if (body != null) {
                            if (body.code == AppConstant.REQUEST_OK_CODE) {
                                HomeAllData homeAllData = body.data;
                                // A null payload under an OK code is dropped silently; neither
                                // toast nor callback follows.
                                if (homeAllData != null) {
                                    baseListener.onCallBack(body.code, homeAllData);
                                }
                            } else {
                                ToastUitl.showShort(body.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<HomeAllData>> response) {
                        super.onError(response);
                        // Reads the message of the exception OkGo attached to the failed response
                        // and shows it as a toast instead of notifying the listener.
                        ToastUitl.showShort(response.getException().getMessage());
                    }
                });
    }

    /**
     * Loads every area and builds the list a city picker shows: the response's areas in server
     * order, preceded by one synthetic entry that holds the hot cities.
     */
    public static void areGetAll(Context context, BaseListener<Integer, List<City>> baseListener) {
        OkGo.<BaseResponse<CityResponse>>get("https://api.clinic-portal.example/api/v2/ih-base/area/index")
                .tag(context)
                .execute(new JsonCallback<BaseResponse<CityResponse>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<CityResponse>> response) {
                        BaseResponse<CityResponse> body = response.body();
                        if (body != null) {
                            if (body.code == AppConstant.REQUEST_OK_CODE) {
                                CityResponse cityResponse = body.data;
                                if (cityResponse != null) {
                                    // A new list is assembled so the synthetic header can be
                                    // inserted at the front without changing the lists held by the
                                    // response object.
                                    List<City> tmpCityList = new ArrayList<>();
                                    List<City> areas = cityResponse.areas;
                                    if (FormatUtil.isNotEmpty(areas)) {
                                        tmpCityList.addAll(areas);
                                    }
                                    List<City> hotCities = cityResponse.hotCities;
                                    if (FormatUtil.isNotEmpty(hotCities)) {
                                        // The hot cities become the lowerArea children of a
                                        // made-up City named "hot cities" (热门城市). For example, 3
                                        // areas and 5 hot cities yield 4 entries, and the first
                                        // holds the 5 hot cities. When FormatUtil.isNotEmpty
                                        // rejects hotCities, no header is added.
                                        City city = new City();
                                        city.setAreaName("热门城市");
                                        city.setLowerArea(hotCities);
                                        // Index 0 puts the header ahead of all real areas, which
                                        // were already added above.
                                        tmpCityList.add(0, city);
                                    }
                                    // Called with the OK code even when both source lists are
                                    // empty, in which case the listener receives an empty list
                                    // rather than null.
                                    baseListener.onCallBack(body.code, tmpCityList);
                                }
                            } else {
                                baseListener.onCallBack(-1, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<CityResponse>> response) {
                        super.onError(response);
                        baseListener.onCallBack(-1, null);
                    }
                });
    }

    /**
     * Fetches a page of local health organisations, filtered by city code and organisation type,
     * with currentPage sent as page alongside pageSize.
     */
    public static void localHealthItems(Context context, String cityCode, String orgType, int currentPage, int pageSize, BaseListener<Integer, List<Healthcompany>> baseListener) {
        OkGo.<BaseResponse<LocalHealthResponse>>get("https://api.clinic-portal.example/api/v2/local-convenience/local/health/items")
                .tag(context)
                .params("cityCode", cityCode)
                .params("orgType", orgType)
                .params("page", currentPage)
                .params("pageSize", pageSize)
                .execute(new JsonCallback<BaseResponse<LocalHealthResponse>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<LocalHealthResponse>> response) {
                        BaseResponse<LocalHealthResponse> body = response.body();
                        if (body != null) {
                            if (body.code == AppConstant.REQUEST_OK_CODE) {
                                LocalHealthResponse localHealthResponse = body.data;
                                // A missing wrapper is reported as -1. When the wrapper exists,
                                // its inner data list is forwarded with the OK code even if it is
                                // null.
                                if (localHealthResponse != null) {
                                    baseListener.onCallBack(body.code, localHealthResponse.data);
                                } else {
                                    baseListener.onCallBack(-1, null);
                                }
                            } else {
                                baseListener.onCallBack(-1, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<LocalHealthResponse>> response) {
                        super.onError(response);
                        baseListener.onCallBack(-1, null);
                    }
                });
    }

    /**
     * Fetches doctors for a city and department name, forwarding num and type unchanged as query
     * values. The tag is a plain Object, so any owner, not only a Context, can group and cancel
     * the request.
     */
    public static void staffApiList(Object tag, String cityCode, String deptName, int num, int type, BaseListener<Integer, List<Doctor>> baseListener) {
        OkGo.<BaseResponse<List<Doctor>>>get("https://api.clinic-portal.example/api/v2/ih-base/staff/api/list")
                .tag(tag)
                .params("cityCode", cityCode)
                .params("deptName", deptName)
                .params("num", num)
                .params("type", type)
                .execute(new JsonCallback<BaseResponse<List<Doctor>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<Doctor>>> response) {
                        BaseResponse<List<Doctor>> body = response.body();
                        if (body != null) {
                            if (body.code == AppConstant.REQUEST_OK_CODE) {
                                List<Doctor> doctorList = body.data;
                                // No null check here, so the listener can receive the OK code
                                // together with a null list.
                                baseListener.onCallBack(body.code, doctorList);
                            } else {
                                baseListener.onCallBack(-1, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<Doctor>>> response) {
                        super.onError(response);
                        baseListener.onCallBack(-1, null);
                    }
                });
    }

    /**
     * Loads the ad banners for a city code. It uses an Object tag and the usual rules: an OK code
     * with a non-null list is passed on, a non-OK code or an error gives -1 and null, and an OK
     * code with a null list gives no callback.
     */
    public static void getBanner(Object tag, String cityCode, BaseListener<Integer, List<HomeBanner>> baseListener) {
        OkGo.<BaseResponse<List<HomeBanner>>>get("https://api.clinic-portal.example/api/v2/ih-system-config/system/banners/ads")
                .params("cityCode", cityCode)
                .tag(tag)
                .execute(new JsonCallback<BaseResponse<List<HomeBanner>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<HomeBanner>>> response) {
                        BaseResponse<List<HomeBanner>> body = response.body();
                        if (body != null) {
                            if (body.code == AppConstant.REQUEST_OK_CODE) {
                                List<HomeBanner> homeBannerList = body.data;
                                if (homeBannerList != null) {
                                    baseListener.onCallBack(body.code, homeBannerList);
                                }
                            } else {
                                baseListener.onCallBack(-1, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<HomeBanner>>> response) {
                        super.onError(response);
                        baseListener.onCallBack(-1, null);
                    }
                });
    }

    public static void getBannerItems(Context tag ,String appCode, String cityCode, BaseListener<Integer, List<HomeBanner>> baseListener) {
        // The appCode placeholder is replaced in the path, so an appCode of "abc" makes the path
        // end in /items/abc. String.replace throws NullPointerException on a null replacement, so
        // appCode must be non-null or the call fails before any request is sent.
        OkGo.<BaseResponse<List<HomeBanner>>>get("https://api.clinic-portal.example/api/v2/ih-system-config/system/banners/items/{appCode}".replace("{appCode}", appCode))
                .params("cityCode", cityCode)
                .tag(tag)
                .execute(new JsonCallback<BaseResponse<List<HomeBanner>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<HomeBanner>>> response) {
                        BaseResponse<List<HomeBanner>> body = response.body();
                        if (body != null) {
                            if (body.code == AppConstant.REQUEST_OK_CODE) {
                                List<HomeBanner> homeBannerList = body.data;
                                // As in getBanner, a null list under an OK code leaves the
                                // listener uncalled.
                                if (homeBannerList != null) {
                                    baseListener.onCallBack(body.code, homeBannerList);
                                }
                            } else {
                                baseListener.onCallBack(-1, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<HomeBanner>>> response) {
                        super.onError(response);
                        baseListener.onCallBack(-1, null);
                    }
                });
    }

    /**
     * Loads the banner items of one fixed slot in the path. The cityCode argument is sent as a
     * query value.
     */
    public static void getErKeBanner(Context context, String cityCode, BaseListener<Integer, List<HomeBanner>> baseListener) {

        OkGo.<BaseResponse<List<HomeBanner>>>get("https://api.clinic-portal.example/api/v2/ih-system-config/system/banners/items/pediatrics_entrance")
                .tag(context)
                .params("type", cityCode)
                .execute(new JsonCallback<BaseResponse<List<HomeBanner>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<HomeBanner>>> response) {
                        BaseResponse<List<HomeBanner>> body = response.body();
                        if (body != null) {
                            if (body.code == AppConstant.REQUEST_OK_CODE) {
                                List<HomeBanner> homeBannerList = body.data;
                                // The list is forwarded without a null check, so the OK code may
                                // arrive with a null list here, unlike getBanner and
                                // getBannerItems.
                                baseListener.onCallBack(body.code, homeBannerList);
                            } else {
                                baseListener.onCallBack(-1, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<HomeBanner>>> response) {
                        super.onError(response);
                        baseListener.onCallBack(-1, null);
                    }
                });
    }

    /**
     * 是否购买服务包
     */
    public static void packagesPurchased(Context mContext, BaseListener< Integer, Purchase> baseListener) {
        // Asks whether the user has bought a service package. A non-null Purchase goes to the
        // listener with response.code forwarded as is, since no comparison to
        // AppConstant.REQUEST_OK_CODE happens in this method. A null payload or any error message
        // becomes -1 and null.
        OkGo.<BaseResponse<Purchase>>get("https://api.clinic-portal.example/api/v2/benefit-package/benefit/user/packages/purchased")
                .tag(mContext)
                .execute(new ReqCallback<BaseResponse<Purchase>>() {
                    @Override
                    public void onNext(BaseResponse<Purchase> response) {
                        if (response.data!=null){
                            baseListener.onCallBack(response.code, response.data);
                        }else {
                            baseListener.onCallBack(-1, null);
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        baseListener.onCallBack(-1, null);
                    }
                });
    }

    /**
     * 部门选择-检索
     */
    public static void deptSelectSpellCode(Context context, String name, BaseListener<Integer, List<KeShi>> baseListener) {
        // Searches departments, sending name under the query key type. Only an OK code with a
        // non-null list calls the listener. A non-OK code, a null body, a null list and a
        // transport error all leave it uncalled.
        OkGo.<BaseResponse<List<KeShi>>>get("https://api.clinic-portal.example/api/v2/ih-base/dept/select/spellCode")
                .tag(context)
                .params("type", name)
                .execute(new JsonCallback<BaseResponse<List<KeShi>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<KeShi>>> response) {
                        BaseResponse<List<KeShi>> body = response.body();
                        if (body != null) {
                            if (body.code == AppConstant.REQUEST_OK_CODE) {
                                List<KeShi> keShiList = body.data;
                                if (keShiList != null) {
                                    baseListener.onCallBack(body.code, keShiList);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<KeShi>>> response) {
                        // Only the base error handling runs; the listener is not informed.
                        super.onError(response);
                    }
                });
    }

    /**
     * Loads the tags for the item identified by toId. A non-null list under an OK code is passed
     * on, a non-OK code or an error gives -1 and null, and a null list under an OK code gives no
     * callback.
     */
    public static void articleTag(Context context, String toId, BaseListener<Integer, List<NewsTag> > listener) {
        OkGo.<BaseResponse<List<NewsTag>>>get("https://api.clinic-portal.example/api/v2/ih-journalism/article/a/select/two")
                .tag(context)
                .params("toId", toId)
                .execute(new JsonCallback<BaseResponse<List<NewsTag>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<NewsTag>>> response) {
                        BaseResponse<List<NewsTag>> body = response.body();
                        if (body != null) {
                            if (body.code == AppConstant.REQUEST_OK_CODE) {
                                List<NewsTag> newsTags = body.data;
                                if (newsTags != null) {
                                    listener.onCallBack(body.code, newsTags);
                                }
                            } else {
                                listener.onCallBack(-1, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<NewsTag>>> response) {
                        super.onError(response);
                        listener.onCallBack(-1, null);
                    }
                });
    }

    /**
     * 获取一批资讯按条件
     */
    public static void gdocGetGdocrec(Context context, String classify, String type, int page, int limit, BaseListListener<Integer, List<GoodLook>, Integer> listener) {
        // Fetches a page of articles filtered by classify and type. The page and limit arguments
        // are sent as currentPage and pageSize. The listener gets three values: the code, the
        // article list and the server's total count, which lets callers work out whether more
        // pages remain.
        OkGo.<BaseResponse<GoodLookResponse>>get("https://api.clinic-portal.example/api/v2/ih-journalism/gdoc/get/gdocrec")
                .tag(context)
                .params("classify", classify)
                .params("type", type)
                .params("currentPage", page)
                .params("pageSize", limit)
                .execute(new JsonCallback<BaseResponse<GoodLookResponse>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<GoodLookResponse>> response) {
                        BaseResponse<GoodLookResponse> body = response.body();
                        if (body != null) {
                            if (body.code == AppConstant.REQUEST_OK_CODE) {
                                GoodLookResponse newsResponse = body.data;
                                // Both the wrapper and its article list must be non-null,
                                // otherwise the call reports -1, null and a total of 0.
                                if (newsResponse != null && newsResponse.data != null) {
                                    // The total falls back to 0 when paging is absent. A response
                                    // with 10 articles and no paging therefore reports the OK
                                    // code, 10 articles and 0, which a caller comparing loaded
                                    // count to total must allow for.
                                    int totalCount = newsResponse.paging != null ? newsResponse.paging.totalCount : 0;
                                    listener.onCallBack(body.code, newsResponse.data, totalCount);
                                } else {
                                    listener.onCallBack(-1, null, 0);
                                }
                            } else {
                                listener.onCallBack(-1, null, 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<GoodLookResponse>> response) {
                        super.onError(response);
                        listener.onCallBack(-1, null, 0);
                    }
                });
    }

    /**
     * 获取id资讯
     */
    public static void gdocGetSelectId(Context context, String action, String type, String id, BaseListener<Integer, GoodLook> listener) {
        // Builds the JSON body as a map so that optional keys can simply be left out.
        Map<String, Object> param = new HashMap<>();
        param.put("action", action);//操作类型
        param.put("classify", type);//子项标签
        // The ownerId key is added only when a logged-in user is cached. Without one, the key is
        // absent from the body rather than sent as null.
        LoggedInUser loggedInUser = CachedUserRepository.getInstance().getLoggedInUser();
        if (loggedInUser != null) {
            param.put("ownerId",loggedInUser.getId());
        }
        param.put("sourceId", id);//要查询的资讯id

        // upJson sends the map, serialised by JsonUtils, as the JSON body of the POST.
        OkGo.<BaseResponse<GoodLook>>post("https://api.clinic-portal.example/api/v2/ih-journalism/gdoc/get/selectId")
                .tag(context)
                .upJson(JsonUtils.toJson(param))
                .execute(new ReqCallback<BaseResponse<GoodLook>>() {
                    @Override
                    public void onNext(BaseResponse<GoodLook> response) {
                        // Always reports code 0 and passes response.data unchecked, so the
                        // listener may receive 0 with a null GoodLook; the response code is not
                        // read.
                        listener.onCallBack(0, response.data);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // The context is cast to Activity to show the error dialog, so callers
                        // must pass an Activity. Any other Context throws ClassCastException as
                        // soon as an error arrives.
                        DialogUtil.showSingleDialog((Activity) context, errorMessage, true);
                    }
                });
    }

    /**
     * 解读30由报告解读医生
     *
     * @param context             上下文
     * @param userBenefitPackageItemId   用户服务包服务项子项（多个）id
     *
     */
    public static void getReportDoctor(Context context, String userBenefitPackageItemId, BaseListener<Integer,String> baseListener) {

        // Looks up the doctor assigned to interpret reports for one user benefit package item and
        // passes only that doctor's staff id to the listener, with code 0. A null doctor or an
        // error shows a toast instead, and the listener is not called in either case.
        String url = "https://api.clinic-portal.example/api/v2/benefit-package/benefit/user/report-explain/doctor";
        OkGo.<BaseResponse<Doctor>>get(url)
                .tag(context)
                .params("userBenefitPackageItemId", userBenefitPackageItemId)
                .execute(new ReqCallback<BaseResponse<Doctor>>() {
                    @Override
                    public void onNext(BaseResponse<Doctor> response) {
                        if (response.data!=null){
                            baseListener.onCallBack(0,response.data.getStaffId());
                        }else {
                            // The toast tells the user to add the baby's details before a plan can
                            // be recommended. It is the only feedback for a null doctor.
                            ToastUitl.showShort("添加宝宝信息才能推荐方案呦");
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUitl.showShort(message);
                    }
                });
    }

    /**
     * 根据用户id查询是否被一家人添加
     *
     * @param context         上下文
     * @param userId    人员id
     * @param memberQueryType 查询 type 儿科添加为1的家庭成员
     *
     *                        memberQueryType ：
     *                        （1 仅查询儿童，2 仅查询孕妇，3查询儿童和孕妇）
     *                        根据此参数查询不同类型人员信息
     */
    public static void memberComplete(Context context, String userId, String memberQueryType, BaseListener<Integer, HealthRecord> baseListener) {
        // Both placeholders are replaced in the path, so userId "42" and memberQueryType "3" make
        // it end in /user/42/3. Either value being null makes String.replace throw
        // NullPointerException before any request is sent.
        String url = "https://api.clinic-portal.example/api/v2/health-records/app/family/member/info/complete/user/{userId}/{memberQueryType}".replace("{userId}", userId).replace("{memberQueryType}", memberQueryType);

        OkGo.<BaseResponse<HealthRecord>>get(url)
                .tag(context)
                .execute(new ReqCallback<BaseResponse<HealthRecord>>() {
                    @Override
                    public void onNext(BaseResponse<HealthRecord> response) {
                        // A non-null record is reported with code 0 and a null record with -1. A
                        // transport error only shows a toast and never calls the listener.
                        if (response.data!=null){
                            baseListener.onCallBack(0,response.data);
                        }else {
                            baseListener.onCallBack(-1,null);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUitl.showShort(message);
                    }
                });

    }

    /**
     * 获取家庭成员信息列表
     *
     * @param context         上下文
     */
    public static void memberList(Context context, BaseListener<Integer, List<BabyInfo>> baseListener) {
        // Loads the family member list of the current session; no user id is passed, so the
        // request carries no parameter naming the user.
        String url = "https://api.clinic-portal.example/api/v2/health-records/app/family/member/info/list";
        OkGo.<BaseResponse<List<BabyInfo>>>get(url)
                .tag(context)
                .execute(new ReqCallback<BaseResponse<List<BabyInfo>>>() {
                    @Override
                    public void onNext(BaseResponse<List<BabyInfo>> response) {
                        List<BabyInfo> data = response.data;
                        // Passes code 0 with whatever list arrived, including null, so callers
                        // must null-check the list even on success.
                        baseListener.onCallBack(0,data);
                    }

                    @Override
                    public void onError(String message) {
                        // Any error maps to -1 and null, and the message text is discarded.
                        baseListener.onCallBack(-1,null);
                    }
                });

    }
    /**
     * 根据手机号获取验证码
     * mobile	用户手机号	form-data
     */
    public static void sendCode(Context context, String tel, BaseListener<Integer, String> listener) {
        // Posts the phone number as the mobile form field to request a verification code. The
        // response is declared raw because its payload is never read.
        OkGo.<BaseResponse>post("https://api.clinic-portal.example/api/v2/ih-platuser/user/sendCode")
                .tag(context)
                .params("mobile", tel)
                .execute(new ReqCallback<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Success carries an empty string, while failure carries the error message
                        // as the String payload together with -1.
                        listener.onCallBack(0, "");
                    }

                    @Override
                    public void onError(String errorMessage) {
                        listener.onCallBack(-1, errorMessage);
                    }
                });
    }

    /**
     * 密码登录
     */
    public static void login(Context context, String tel, String pwd, BaseListener<Integer, Object> listener) {
        // Password login, posting tel, pwd and a fixed type of "1" as form fields.
        OkGo.<BaseResponse<LoggedInUser>>post("https://api.clinic-portal.example/api/v2/ih-platuser/user/login/pwd")
                .tag(context)
                .params("tel", tel)
                .params("pwd", pwd)
                .params("type", "1")
                .execute(new ReqCallback<BaseResponse<LoggedInUser>>() {
                    // The raw BaseResponse parameter makes response.data an untyped Object. The
                    // listener's Object payload therefore holds a LoggedInUser after code 0 but
                    // the error message String after -1, and callers must check the code before
                    // casting.
                    @Override
                    public void onNext(BaseResponse response) {
                        listener.onCallBack(0, response.data);
                    }

                    @Override
                    public void onError(String message) {
                        listener.onCallBack(-1, message);
                    }
                });
    }

    /**
     * 验证码登录
     */
    public static void loginByCode(Context context, String tel, String verifyCode, BaseListener<Integer, Object> listener) {
        // Verification-code login, posting the code under the field name code and the same fixed
        // type of "1" as password login. The listener gets the LoggedInUser with 0 or the error
        // message with -1, so the code has to be checked before the payload is cast.
        OkGo.<BaseResponse<LoggedInUser>>post("https://api.clinic-portal.example/api/v2/ih-platuser/user/login/code")
                .tag(context)
                .params("tel", tel)
                .params("code", verifyCode)
                .params("type", "1")
                .execute(new ReqCallback<BaseResponse<LoggedInUser>>() {
                    @Override
                    public void onNext(BaseResponse<LoggedInUser> response) {
                        listener.onCallBack(0, response.data);
                    }

                    @Override
                    public void onError(String message) {
                        listener.onCallBack(-1, message);
                    }
                });
    }

    /**
     * 请求token
     */
    public static void requestToken(Context context, String tel, BaseListener<Integer, String> listener) {
        // Appends the phone number directly to the path to fetch a chat-service token. The
        // listener gets code 0 with the token string, which may be null, or -1 with the error
        // message in the same String slot.
        OkGo.<BaseResponse<String>>get("https://api.clinic-portal.example/api/v2/ih-chatservice/im/user/tx/" + tel)
                .tag(context)
                .execute(new ReqCallback<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        listener.onCallBack(0, response.data);
                    }

                    @Override
                    public void onError(String message) {
                        listener.onCallBack(-1, message);
                    }
                });
    }
}
