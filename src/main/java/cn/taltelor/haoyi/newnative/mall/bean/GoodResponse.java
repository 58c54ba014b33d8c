package cn.taltelor.haoyi.newnative.mall.bean;

import java.util.List;

/**
 * One page of goods; totalCount counts all pages.
 */
public class GoodResponse {

    private List<Goods> data;

    /**
     * Total over all pages, not data.size(); paging has loaded everything once the items loaded
     * reach it.
     */
    private int totalCount;

    public List<Goods> getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
