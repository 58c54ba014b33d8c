package cn.taltelor.haoyi.newnative.mall.bean;

/**
 * A brand option of the search filter; its id is sent as brandId.
 */
public class Brand {

    private String id;

    /**
     * The label shown in the filter; the id, not this, is sent.
     */
    private String brand;

    public String getId() {
        return id;
    }

    public String getBrand() {
        return brand;
    }
}
