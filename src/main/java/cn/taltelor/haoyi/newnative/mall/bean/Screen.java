package cn.taltelor.haoyi.newnative.mall.bean;

import java.util.List;

/**
 * Options of the search filter drawer: price ranges such as "0-50", drug types and brands.
 */
public class Screen {

    /**
     * Each range is text "low-high": "0-50" splits on '-' into the bounds 0 and 50.
     */
    private List<String> prices;

    private List<DrugType> drugTypes;

    private List<Brand> brands;

    public List<String> getPrices() {
        return prices;
    }

    public List<DrugType> getDrugTypes() {
        return drugTypes;
    }

    public List<Brand> getBrands() {
        return brands;
    }
}
