package cn.taltelor.haoyi.newnative.mall.bean;

/**
 * One image of a goods item.
 */
public class GoodImage {

    /**
     * The only field; a goods image is just its source address.
     */
    private String imgSrc;

    public String getImgSrc() {
        return imgSrc;
    }
}
