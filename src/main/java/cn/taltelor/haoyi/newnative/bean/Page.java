/*
 * Paging counters held in public fields: current page, page size and total count.
 */
package cn.taltelor.haoyi.newnative.bean;

public class Page {
    public int currentPage;
    public int pageSize;
    public int totalCount;
}
