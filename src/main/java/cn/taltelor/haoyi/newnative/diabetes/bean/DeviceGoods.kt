/*
 * Wraps a nullable list of goods, each with an optional name, id and image list whose entries hold
 * a nullable image source.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

class DeviceGoods {
    var data: List<GoodsDetailData>? = null

    class GoodsImageInfo {
        var imgSrc: String? = null
    }

    class GoodsDetailData {
        var goodsImageInfos: List<GoodsImageInfo>? = null
        var goodsName: String? = null
        var id: String? = null
    }
}
