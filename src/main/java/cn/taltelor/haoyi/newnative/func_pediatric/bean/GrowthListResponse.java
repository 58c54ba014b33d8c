/*
 * Public fields pair a list of GrowthData entries with an integer total count.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.bean;

import cn.taltelor.haoyi.newnative.diabetes.bean.GrowthData;

import java.util.List;

public class GrowthListResponse {
    public int totalCount;
    public List<GrowthData> data;
}
