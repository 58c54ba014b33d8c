/*
 * Aggregates home-screen content: HomeBanner, GoodLook, NewsTag and Doctor lists, a default family
 * member and a HealthMonitorSource; every one of these starts null.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

import cn.taltelor.haoyi.newnative.bean.HomeBanner
import cn.taltelor.haoyi.newnative.goodLock.bean.GoodLook
import cn.taltelor.haoyi.newnative.hospital.bean.Doctor
import cn.taltelor.haoyi.newnative.news.bean.NewsTag

class DiabetesHomeData {
    class FamilyMember {
        var birthday: String = ""
        var id: String = ""
        var name: String = ""
        var portrait: String = ""
        /**
         * Integer code defaulting to 0; birthday and currentAge are stored as separate strings.
         */
        var sex: Int = 0
        var currentAge: String = ""
    }

    var bannerList: List<HomeBanner>? = null
    var gocRectoList: List<GoodLook>? = null
    var gclassifyRecList: List<NewsTag>? = null
    var staffIndexList: List<Doctor>? = null
    var defaultFamilyMember: FamilyMember? = null
    var heathMonitoringDetailData: HealthMonitorSource? = null
}
