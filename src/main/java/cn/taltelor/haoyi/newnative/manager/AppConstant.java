/*
 * Holds app-wide constants: server result codes and page size, string keys used as EventBus
 * events, storage paths under ROOT_PATH, a WeChat app id, and SharedPreferences keys used by
 * AppCache. Events are posted as plain strings, for example PAY_RESULT_EVENT from PayActivity, so
 * subscribers must match on these exact values.
 */
package cn.taltelor.haoyi.newnative.manager;

public class AppConstant {
    public static final int REQUEST_OK_CODE = 0;//正常返回码
    public static final int TOKEN_INVALID_CODE = 10000;//token失效返回码
    public static final int PAGESIZE = 20;//每页数据量
    public static final String BABY_CHANGE_EVENT = "baby_change_event";//孩子改变广播key
    public static final String GROWTH_CHANGE_EVENT = "growth_change_event";//生长发育改变广播key
    public static final String HEALTH_RECORD_CHANGE_EVENT = "health_record_change_event";//健康记录改变广播key
    public static final String LOGIN_STATUS_CHANGE_EVENT = "login_status_change_event";//登录状态改变key
    public static final String PAY_RESULT_EVENT = "pay_result_event";//支付结果event
    public static final String REFRESH_ADDRESS_LIST_EVENT = "refresh_address_list_event";//刷新地址列表event
    public static final String DELETE_ADDRESS_LIST_EVENT = "delete_address_event";//删除地址列表event
    public static final String RETURN_MALL_HOME_EVENT = "return_mall_home_event";//返回商城首页event

    public static final String ROOT_PATH = "/HaoyiUser";//文件根目录
    /**
     * Built from ROOT_PATH, so FILE_LOG_URL is "/HaoyiUser/Log", and changing ROOT_PATH moves all
     * three of these paths.
     */
    public static final String FILE_LOG_URL = ROOT_PATH + "/Log";//本地日志文件保存路径
    public static final String RICHTEXT_CACHEDIR = ROOT_PATH + "/richtextCachedir";//富文本缓存文件路径
    public static final String CAUGHT_EXCEPTION_FILE = ROOT_PATH + "/LogForCaughtException";//未捕获异常日志路径

    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String LOCATION_KEY = "location_key";//位置信息
    /**
     * AppCache uses these values as storage keys, so renaming one leaves data saved under the old
     * key unread.
     */
    public static final String CITY_LIST_KEY = "city_list_key";//城市列表缓存key
    public static final String CURRENT_CITY_KEY = "current_city_key";//当前城市缓存key
    public static final String MY_LOCATION_KEY = "my_location_key";//我的位置key
    public static final String SAFE_AREA_HEIGHT_KEY = "safe_area_height_key";//安全区高度缓存key
    public static final String CITYINFO_EVENT = "cityinfo_event";//城市信息改变广播event
    public static final String COMMODITY_SEARCH_KEY = "commodity_search_key";//商品搜索缓存key
}
