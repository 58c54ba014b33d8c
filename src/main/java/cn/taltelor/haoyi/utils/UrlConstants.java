/*
 * Defines fixed endpoint addresses as public static final String constants and nothing else; no
 * method here reads, joins or fills them. Two forms are mixed. Some are bare paths starting with a
 * slash, and others are full addresses that already carry scheme, host and an /api/v2 prefix.
 * Parts that change per call are shown either as a brace placeholder such as {id} or by a trailing
 * slash left open for appending. Several constants hold exactly the same text under different
 * names, so editing one leaves the others unchanged.
 */
package cn.taltelor.haoyi.utils;

/**
 * Every field is a compile-time constant String, so javac copies its value into each class that
 * reads it. After changing a value, every class that uses it must be recompiled, or it keeps the
 * old text. The star-line comments mark where the mall group starts and ends. That grouping, like
 * the order of fields, has no effect at runtime.
 */
public class UrlConstants {


    /**
     * 登录发送验证码
     */
    public static final String URL_LOGIN_SEND_CODE  = "/ih-platuser/user/sendCode";

    /**
     * 密码登录
     */
    public static final String URL_LOGIN_BY_PASSWORD  = "/ih-platuser/user/login/pwd";
    /**
     * 验证码登录
     */
    public static final String URL_LOGIN_BY_CODE  = "/ih-platuser/user/login/code";


    /**
     * This constant ends with a slash and has no placeholder, so the user id is added by
     * concatenation rather than by substitution. For example, "/ih-platuser/user/p/getUserById/" +
     * 42 gives "/ih-platuser/user/p/getUserById/42". An appended value that itself begins with a
     * slash would yield a double slash. URL_RECOMMEND_HOSPITAL further down uses the same
     * open-ended form with "cityCode/" as its last segment.
     */
    public static final String URL_GET_USER_BY_ID = "/ih-platuser/user/p/getUserById/";

    /** 根据用户id查询员工关联的城市,科室,机构等信息 **/
    public static final String URL_STAFF_SELECT_BY_ID  = "/ih-base/staff/select/by/userId";

    /**
     * 获取腾讯im账号
     */
    public static final String URL_TX_GET_USER_SIGN = "/ih-chatservice/im/user/tx";

    /**
     * Like the login and staff paths above, this one is relative, so whatever sends it has to
     * supply the host. Its ih-inquiry siblings further down are absolute and include "/api/v2".
     * Moving a constant from one form to the other means adding or removing the scheme, host and
     * that prefix together.
     */
    public static final String URL_INQUIRY_VERIFY = "/ih-inquiry/inquiry/i/verify";

    /**
     * Here {id} is literal text in the string, and nothing in this class replaces it. It has to be
     * substituted before a request is made, or the braces are sent as written. A constant can hold
     * more than one placeholder. In URL_USER_DEFAULT_FAMILY_MEMBER_COMPLETE_RECORD, replacing
     * {userId} with 7 and {memberQueryType} with 1 gives ".../info/complete/user/7/1".
     */
    public static final String URL_GET_PATIENT_BY_ID = "https://service.example/api/v2/ih-platuser/patient/get/patientById/{id}";

    /**
     * This uses the same {id} rule as URL_GET_PATIENT_BY_ID. The two addresses differ only in the
     * segment before the id ("patient" here, "patientById" there), so a one-word edit switches the
     * constant to the other path.
     */
    public static final String URL_GET_PATIENT = "https://service.example/api/v2/ih-platuser/patient/get/patient/{id}";

    /**
     * There is no placeholder and no trailing slash. Any city or location value for this request
     * is therefore not part of the URL text held here.
     */
    public static final String URL_DEFAULT_CITY = "https://service.example/api/v2/ih-base/index";

    /**
     * {appCode} sits in the last segment. Replacing it with "pediatrics_entrance" produces exactly
     * the text of URL_HOME_ERKE_BANNER_NEW, which is this same path with that code fixed in place.
     * Changing the path here does not change that constant, and the reverse is also true.
     */
    public static final String URL_BANNER_ITEMS = "https://service.example/api/v2/ih-system-config/system/banners/items/{appCode}";

    /**查询文档条件**/
    public static final String URL_SELECT_DOCUMENT   = "/ih-journalism/gdoc/get/selectId";

    //文档列表
    public static final String URL_GDOC_GET_GDOCREC = "https://service.example/api/v2/ih-journalism/gdoc/get/gdocrec";
    //文档详情
    public static final String URL_GDOC_GET_SELECTID = "https://service.example/api/v2/ih-journalism/gdoc/get/selectId";


    //首页的标签
    public static final String URL_HOME_ARTICLE_TAG = "https://service.example/api/v2/ih-journalism/article/a/select/two";


    //城市列表
    public static final String URL_AREA_ALL = "https://service.example/api/v2/ih-base/area/get/all";
    //城市查询
    public static final String URL_ARE_GET_ALL = "https://service.example/api/v2/ih-base/area/index";

    //首页的banner
    public static final String URL_HOME_BANNER  = "https://service.example/api/v2/ih-system-config/system/banners/ads" ;

    //修改密码
    public static final String URL_UPDATE_PASSWORD  = "/ih-platuser/user/p/updatePassword" ;
    //注销用户
    public static final String URL_USER_P_CANCEL   = "/ih-platuser/user/p/cancel";

    //上传文件
    public static final String URL_UPLOAD_FILES = "https://service.example/api/v2/ih-resources/images";
    //家庭医生问诊群组
    public static final String URL_INQUIRY_GROUP = "https://service.example/api/v2/benefit-package/family-doctor/user/inquiry/group";

    /**
     * The path has no placeholder, so the user id named in the constant is not part of the URL
     * text. This address and URL_INQUIRY_SELECT_STAFF_BY_ID differ only in the final segment,
     * "userId" versus "id".
     */
    public static final String URL_INQUIRY_SELECT_STAFF_BY_USER_ID = "https://service.example/api/v2/ih-inquiry/inquiry/c/select/userId";

    /**
     * The path ends in the fixed word "id" rather than an {id} placeholder. Substituting
     * placeholders does not change this string, and any id value for the call is not in the path.
     */
    public static final String URL_INQUIRY_SELECT_STAFF_BY_ID = "https://service.example/api/v2/ih-inquiry/inquiry/c/select/id";

    /**
     * This shares the "inquiry/i/" segment with the relative URL_INQUIRY_VERIFY, but it is
     * absolute. Of the two, only this one can be used as it stands without a base address.
     */
    public static final String URL_INQUIRY_PROGRESS_BY_ID = "https://service.example/api/v2/ih-inquiry/inquiry/i/progressing";

//获取推荐诊所
    public static final String URL_RECOMMEND_HOSPITAL  = "https://service.example/api/v2/ih-base/org/cityCode/" ;
    //已购买的权益包
    public static final String URL_PACKAGES_PURCHASED  = "https://service.example/api/v2/benefit-package/benefit/user/packages/purchased";

    //查询报告医生
    public static final String URL_REPORT_DOCTOR  = "https://service.example/api/v2/benefit-package/benefit/user/report-explain/doctor";

    //获取科室信息
    public static final String URL_DEPT_SELECT_SPELLCODE = "https://service.example/api/v2/ih-base/dept/select/spellCode" ;

    //检查更新
    public static final String URL_UPDATE_APP = "https://service.example/api/v2/ih-system-config/latest" ;

    // 查询档案详情
    public static final String URL_FAMILY_MEMBER_INFO = "https://service.example/api/v2/health-records/app/family/member/info/{id}";
    // 查询档案列表
    public static final String URL_FAMILY_MEMBER_LIST = "https://service.example/api/v2/health-records/app/family/member/info/list";

    // 查询成长信息详情
    public static final String URL_GROWTH_INFO = "https://service.example/api/v2/health-records/app/family/member/growth/{id}" ;
    // 查询成长信息列表
    public static final String URL_GROWTH_LIST = "https://service.example/api/v2/health-records/app/family/member/growth/page";

    //查询血压血糖数据
    public static final String URL_GET_BLOOD_PRESSURE = "https://service.example/api/v2/evaluating-service/heath-monitoring/blood-pressure";
    /**
     * The text is identical to URL_ADD_BLOOD_SUGAR, and likewise URL_GET_BLOOD_PRESSURE matches
     * URL_ADD_BLOOD_PRESSURE. Each is an independent constant, so changing the query address
     * leaves the add address as it was. Nothing in the string itself tells a read from a write.
     */
    public static final String URL_GET_BLOOD_SUGAR = "https://service.example/api/v2/evaluating-service/heath-monitoring/blood-sugar";

    //查询血压血糖列表
    public static final String URL_GET_BLOOD_PRESSURE_BY_ID = "https://service.example/api/v2/evaluating-service/heath-monitoring/blood-pressure/{id}";
    /**
     * This is the blood-sugar path plus a trailing {id}. Replacing {id} with 15 gives
     * ".../heath-monitoring/blood-sugar/15". URL_GET_BLOODSUGAR_LATEST has the fixed word "latest"
     * in that same position, so substituting "latest" for {id} yields that constant's exact text.
     */
    public static final String URL_GET_BLOOD_SUGAR_BY_ID = "https://service.example/api/v2/evaluating-service/heath-monitoring/blood-sugar/{id}";
    //添加血糖血压
    public static final String URL_ADD_BLOOD_PRESSURE = "https://service.example/api/v2/evaluating-service/heath-monitoring/blood-pressure";
    /**
     * This duplicates URL_GET_BLOOD_SUGAR character for character. The same pattern recurs further
     * down. The four shopping-cart constants share one address. URL_GET_DEVICE_LIST equals
     * URL_MALL_GOODS_SEARCH. URL_GROWTH_INFO, URL_GET_MEMBER_GROWTH_BY_ID,
     * URL_UPDATE_MEMBER_GROWTH and URL_DELETE_MEMBER_GROWTH_BY_ID all hold the same growth/{id}
     * path.
     */
    public static final String URL_ADD_BLOOD_SUGAR = "https://service.example/api/v2/evaluating-service/heath-monitoring/blood-sugar";

    //查询最新血糖
    public static  final String URL_GET_BLOODSUGAR_LATEST="https://service.example/api/v2/evaluating-service/heath-monitoring/blood-sugar/latest";

    // 查询时间点的选项
    public static final String URL_TIME_POINTS_OPTIONS = "https://service.example/api/v2/evaluating-service/heath-monitoring/blood-sugar/options/index";

    // 血压记录
    public static final String URL_BLOOD_PRESSURES = "/ih-system-config/health-monitor/blood-pressures";

    // 血压评估
    public static final String URL_BLOOD_PRESSURE_EVALUATION = "https://service.example/api/v2/evaluating-service/evaluating/patient/blood-pressure/evaluation";

//    血压自评
public static final String URL_POST_EVALUATING_BLOOD_PRESSURE = "https://service.example/api/v2/evaluating-service/evaluating/patient/blood-pressure/evaluation" ;

//获取血压评估结果
public static final String URL_GET_BLOOD_PRESSURE_RESULT_BY_FAMILYID = "https://service.example/api/v2/evaluating-service/evaluating/patient/blood-pressure" ;


//获取血压评估日历
    public static final String URL_GET_BLOOD_PRESSURE_CALENDAR = "https://service.example/api/v2/evaluating-service/evaluating/patient/blood-pressure/calendar";
//更新糖尿病自评草稿
    public static final String URL_PUT_EVALUATING_DIABETES_DRAFT_UPDATE = "https://service.example/api/v2/evaluating-service/evaluating/patient/diabetes" ;

//获取自评创建状态
    public static final String URL_GET_EVALUATING_STATUS = "https://service.example/api/v2/evaluating-service/evaluating/patient/diabetes/latest" ;

//获取某一天记录
    public static final String URL_GET_BLOOD_PRESSURE_CALENDAR_RECORD = "https://service.example/api/v2/evaluating-service/evaluating/patient/blood-pressure/calendar/datetime" ;

//根据记录id获取心血管评估结果
    public static final String URL_GET_EVALUATING_ANGIOCARPY_RESULT_BY_RECORDID = "https://service.example/api/v2/evaluating-service//cardiovascular/{id}" ;

//获取心血管评估结果
    public static final String URL_GET_EVALUATING_ANGIOCARPY_RESULT_BY_FAMILYID = "https://service.example/api/v2/evaluating-service/cardiovascular" ;



//获取根据评估id评估结果
    public static final String URL_GET_BLOOD_PRESSURE_RESULT_BY_RECORDID = "https://service.example/api/v2/evaluating-service/evaluating/patient/blood-pressure/{id}" ;

//保存为草稿
    public static final String URL_POST_EVALUATING_DIABETES_DRAFT_SAVE = "https://service.example/api/v2/evaluating-service/evaluating/patient/diabetes" ;

//糖尿病自评
    public static final String URL_POST_EVALUATING_DIABETES_EVALUATE = "https://service.example/api/v2/evaluating-service/evaluating/patient/diabetes/evaluation" ;
//心血管自评
    public static final String URL_POST_EVALUATING_ANGIOCARPY_EVALUATE = "https://service.example/api/v2/evaluating-service/cardiovascular/evaluation" ;

//获取肾病评估结果(根据家庭成员ID)
public static final String URL_GET_EVALUATING_NEPHROSIS_RESULT_BY_FAMILYID =  "https://service.example/api/v2/evaluating-service/evaluating/patient/nephropathy" ;

//获取自评草稿
    public static final String URL_GET_EVALUATING_DIABETES_DRAFT = "https://service.example/api/v2/evaluating-service/evaluating/patient/diabetes/draft/{id}" ;
//根据记录id获取肾病评估结果
    public static final String URL_GET_EVALUATING_NEPHROSIS_RESULT_BY_RECORDID = "https://service.example/api/v2/evaluating-service/evaluating/patient/nephropathy/{id}" ;

// 获取糖尿病自评结果(根据家庭成员ID)
    public static final String URL_GET_EVALUATING_DIABETES_RESULT_BY_FAMILYID = "https://service.example/api/v2/evaluating-service/evaluating/patient/diabetes";

//肾病评估提交
    public static final String URL_POST_EVALUATING_NEPHROSIS_EVALUATE = "https://service.example/api/v2/evaluating-service/evaluating/patient/nephropathy/evaluation";

    //添加成长档案
    public static final String URL_ADD_GROWTH = "https://service.example/api/v2/health-records/app/family/member/growth";

    //更新病史
    public static final String URL_UPDATE_ILLNESS = "https://service.example/api/v2/health-records/app/family/member/info/history/{id}";
    // 跳过档案补全，标识已补全
    public static final String URL_MEMBER_COMPLETE = "https://service.example/api/v2/health-records/app/family/member/info/complete/{id}";
    // 查询当前用户默认家庭成员是否补全
    public static final String URL_USER_DEFAULT_FAMILY_MEMBER_COMPLETE_RECORD = "https://service.example/api/v2/health-records/app/family/member/info/complete/user/{userId}/{memberQueryType}";


    /**
     * The path has no city segment and no placeholder, so any city value is not carried in this
     * URL text despite the constant's name. The last path segment is the fixed word "url".
     */
    public static final String URL_SELF_DIAGNOSIS_CITY ="https://service.example/api/v2/ih-system-config/third-party/zuoshouyisheng/h5/self-diagnosis/url";

    /********************************* 商城模块 s ***********************************************/

    //商城  商品列表
    public static final String URL_MALL_GOODS_SEARCH = "https://service.example/api/v2/meta-mall-app/goods";
    //商城 首页商品组接口
    public static final String URL_MALL_INDEX_GOODS_GROUPS  = "https://service.example/api/v2/meta-mall-app/index/goods/groups";
    //商城 商品筛选栏接口
    public static final String URL_MALL_GOODS_SCREEN  = "https://service.example/api/v2/meta-mall-app/goods/screen";

    //商城 首页推荐商品列表接口
    public static final String URL_MALL_INDEX_RECOMMEND_GOODS  = "https://service.example/api/v2/meta-mall-app/index/recommend/goods";

    //商城 商品分类数据接口
    public static final String URL_MALL_GOODS_CATEGORIES  = "https://service.example/api/v2/meta-mall-app/goods/categories";

    //商城 商品品牌数据接口
    public static final String URL_MALL_GOODS_BRAND  = "https://service.example/api/v2/meta-mall-app/goods/brand";

    //商品详情
    public static final String URL_MALL_GOODS_DETAIL  = "https://service.example/api/v2/meta-mall-app/goods/{id}";
    //商城购物车数量
    public static final String URL_MALL_CART_COUNT  = "https://service.example/api/v2/meta-mall-app/index/shopping/cart/count";

    //商城 修改购物车商品接口
    public static final String URL_MALL_UPDATE_CART  = "https://service.example/api/v2/meta-mall-app/shopping/cart";
    //商城 加入购物车接口
    public static final String URL_MALL_ADD_CART  = "https://service.example/api/v2/meta-mall-app/shopping/cart";
    //商城 购物车列表接口
    public static final String URL_MALL_CART_LIST  = "https://service.example/api/v2/meta-mall-app/shopping/cart";
    //商城 删除购物车接口
    public static final String URL_MALL_DELETE_CART  = "https://service.example/api/v2/meta-mall-app/shopping/cart";
    //商城 提交订单接口
    public static final String URL_MALL_ORDER_SUBMIT  = "https://service.example/api/v2/meta-mall-app/order";

    //商城 支付接口
    public static final String URL_MALL_PAY  = "https://service.example/api/v2/meta-mall-app/pay";

    //商城 用户收藏接口
    public static final String URL_MALL_USER_FAVORITES  = "https://service.example/api/v2/meta-mall-app/user/favorites";

    //商城 商城搜索词条接口
    public static final String URL_MALL_SEARCH  = "https://service.example/api/v2/meta-mall-app/search";

    //商城 用户订单列表接口
    public static final String URL_MALL_USER_ORDER  = "https://service.example/api/v2/meta-mall-app/user/order";

    //商城 用户订单详情接口
    public static final String URL_MALL_USER_ORDER_DETAIL  = "https://service.example/api/v2/meta-mall-app/user/order/{id}";

    //商城 订单物流接口
    public static final String URL_MALL_USER_ORDER_LOGISTICS  = "https://service.example/api/v2/meta-mall-app/user/order/logistics/{id}";

    //商城 订单物流详情接口
    public static final String URL_MALL_USER_ORDER_LOGISTICS_DETAILS  = "https://service.example/api/v2/meta-mall-app/user/order/logistics/expressNo/{expressNo}";

    //商城 取消订单接口
    public static final String URL_MALL_USER_ORDER_CANCLE  = "https://service.example/api/v2/meta-mall-app/user/order/{orderId}/status/cancel";

    //商城 订单确认接口
    public static final String URL_MALL_USER_ORDER_CONFIRM  = "https://service.example/api/v2/meta-mall-app/user/order/confirm/{orderId}";

    //商城 删除订单接口
    public static final String URL_MALL_USER_ORDER_DELETE  = "https://service.example/api/v2/meta-mall-app/user/order/{orderId}";

    //发起预览订单
    public static final String URL_MALL_ORDER_PREVIEW  = "https://service.example/api/v2/meta-mall-app/order/preview";


    //地址管理
    public static final String URL_USER_ADDRESS  = "https://service.example/api/v2/ih-platuser/addrMgt/get/address/{uId}";
    //地址管理添加地址
    public static final String URL_USER_ADD_ADDRESS  = "https://service.example/api/v2/ih-platuser/addrMgt/add/address";
    //地址管理更新地址
    public static final String URL_USER_UPDATE_ADDRESS  = "https://service.example/api/v2/ih-platuser/addrMgt/update/{id}";
    //地址管理删除地址
    public static final String URL_USER_DELETE_ADDRESS  = "https://service.example/api/v2/ih-platuser/addrMgt/delete";

    //查询当前用户关联的员工接口
    public static final String URL_STAFF_API_LIST  = "https://service.example/api/v2/ih-base/staff/api/list";


    //查询首页健康市集配置项接口
    public static final String URL_LOCAL_HEALTHI_TEMS  = "https://service.example/api/v2/local-convenience/local/health/items";


    /********************************* 商城模块 e ***********************************************/


    //历史就诊信息
    public static final String URL_REPOR_LIST =  "https://service.example/api/v2/health-records/app/family/member/health/page";
    //添加历史就诊信息
    public static final String URL_UPDATE_REPOR = "https://service.example/api/v2/health-records/app/family/member/health";

    //关联就诊信息详情
    public static final String URL_REPOR_INFO = "https://service.example/api/v2/health-records/app/family/member/health/{id}";

    //设置当前家庭成员
    public static final String URL_SET_CURRENT_FAMILY_MEMBER = "https://service.example/api/v2/health-records/app/family/member/info/set/current/{id}";

    /**
     * This is an absolute address with no placeholder or trailing slash, so it can be used as it
     * stands with no substitution or appended value.
     */
    public static final String URL_NATION_LIST ="https://service.example/api/v2/ih-base/nation/list";

    //添加家庭成员
    public static final String URL_ADD_FAMILY_MEMBER = "https://service.example/api/v2/health-records/app/family/member/info";
    //获取成长档案
    public static final String URL_GET_MEMBER_GROWTH_BY_ID = "https://service.example/api/v2/health-records/app/family/member/growth/{id}";
    //获取成长档案列表
    public static final String URL_GET_MEMBER_GROWTH = "https://service.example/api/v2/health-records/app/family/member/growth/page";
    //添加成长档案
    public static final String URL_ADD_MEMBER_GROWTH = "https://service.example/api/v2/health-records/app/family/member/growth";
    //修改成长档案
    public static final String URL_UPDATE_MEMBER_GROWTH = "https://service.example/api/v2/health-records/app/family/member/growth/{id}";
    //删除成长档案
    public static final String URL_DELETE_MEMBER_GROWTH_BY_ID = "https://service.example/api/v2/health-records/app/family/member/growth/{id}";
    //今日健康贴士
    public static final String URL_HEALTH_CALENDARS_TODAY = "https://service.example/api/v2/ih-system-config/health-calendars/today";

    //获取设备列表
    public static final String URL_GET_DEVICE_LIST = "https://service.example/api/v2/meta-mall-app/goods";

    //获取首页儿科服务入口
    public static final String URL_HOME_ERKE_BANNER = "https://service.example/api/v2/pediatrics-service/index/entrance" ;
    //获取首页儿科服务入口（新版）
    public static final String URL_HOME_ERKE_BANNER_NEW = "https://service.example/api/v2/ih-system-config/system/banners/items/pediatrics_entrance" ;
    //查询儿科首页信息
    public static final String URL_PEDIATRICH_INDEXT = "https://service.example/api/v2/pediatrics-service/index" ;

    //糖尿病首页
    public static final String URL_GET_DIABETES_INDEX = "https://service.example/api/v2/evaluating-service/diabetes/index";
    //专题详情
    public static final String URL_PROGRAM_DETAIL = "https://service.example/api/v2/special-subject/program/{id}";

}
