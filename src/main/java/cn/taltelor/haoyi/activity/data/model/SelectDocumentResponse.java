/*
 * Response wrapper whose data field carries one SelectDocument alongside the fields inherited from
 * CommonResponse.
 */
package cn.taltelor.haoyi.activity.data.model;

import cn.taltelor.haoyi.commons.data.CommonResponse;

/**
 * 查询文档返回 类
 */
public class SelectDocumentResponse extends CommonResponse {

    private SelectDocument data;

    public SelectDocument getData() {
        return data;
    }

    public void setData(SelectDocument data) {
        this.data = data;
    }
}
