/*
 * Holds one page of GoodLook items together with its paging details.
 */
package cn.taltelor.haoyi.newnative.goodLock.bean;

import cn.taltelor.haoyi.newnative.bean.Page;

import java.util.List;

public class GoodLookResponse {
    public List<GoodLook> data;
    public Page paging;
}
