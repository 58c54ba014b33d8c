/*
 * Returns the image source of the first entry in a goods image list, or an empty string when
 * FormatUtil.isNotEmpty rejects the list.
 */
package cn.taltelor.haoyi.newnative.mall.utils;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.newnative.mall.bean.GoodImage;

import java.util.List;

public class MallImageUtil {
    public static String getFirstImage(List<GoodImage> images) {
        if (FormatUtil.isNotEmpty(images)) {
            return images.get(0).getImgSrc();
        }
        return "";
    }
}
