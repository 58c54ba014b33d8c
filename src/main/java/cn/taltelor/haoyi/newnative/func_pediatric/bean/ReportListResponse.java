/*
 * Public fields pair a list of Report entries with an integer total count.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.bean;

import java.util.List;

public class ReportListResponse {
    public int totalCount;
    public List<Report> data;
}
