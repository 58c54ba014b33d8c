/*
 * Holds a list of Order in data plus a separate totalCount, as public fields without accessors.
 */
package cn.taltelor.haoyi.newnative.mall.bean;

import java.util.List;

public class OrderListResponse {
    public List<Order> data;
    public int totalCount;
}
