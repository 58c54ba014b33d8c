package cn.taltelor.haoyi.newnative.mall.utils;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.newnative.mall.bean.GoodImage;

import java.util.List;

/**
 * Holds the order status strings and small helpers for mall screens.
 */
public class MallUtil {

    /**
     * Status values are plain strings that are compared against the order data.
     */
    public static final String MALL_ORDER_STATUS_INIT="INIT";
    public static final String MALL_ORDER_STATUS_PAID="PAID";
    public static final String MALL_ORDER_STATUS_SHIPPED="SHIPPED";
    public static final String MALL_ORDER_STATUS_FINISH="FINISH";
    public static final String MALL_ORDER_STATUS_CANCEL="CANCEL";

    /**
     * Returns the first image's source. It gives an empty string when isNotEmpty does not
     * pass, so callers never get null from the empty branch.
     */
    public static String getFirstImage(List<GoodImage> imageList){
        if (FormatUtil.isNotEmpty(imageList)){
            return imageList.get(0).getImgSrc();
        }else {
            return "";
        }

    }


}
