package cn.taltelor.haoyi.utils;

/**
 * 旧版（MainActivity）用到的地址。
 */
public class H5UrlConstants {

    /**
     * HttpRequestUtils 的接口根地址：相对路径（如 UrlConstants.URL_LOGIN_BY_CODE）接在它后面，
     * 与 UrlConstants 中完整地址的 "https://service.example/api/v2" 前缀相同。
     */
    public static final String BASE_URL = "https://service.example/api/v2";

    /**
     * 商城 H5 页面，后面直接接用户 id；与其它旧版 H5 标签页（HomeFragment、FunnyFragment、
     * ConvenienceFragment）同一个 H5 站点与 pages/x/x 的路径形式。
     */
    public static final String STORE_URL = "https://doctor.health-portal.example/h5/pages/store/store?userId=";
}
