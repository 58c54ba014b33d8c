package cn.taltelor.haoyi.newnative.okgo.bean;

/**
 * The {code, msg, data} envelope of the OkGo requests; code 0 means success. Callers read the
 * public fields directly (body.code, body.msg, response.data), also from Kotlin.
 */
public class BaseResponse<T> {

    /**
     * Checked against AppConstant.REQUEST_OK_CODE and TOKEN_INVALID_CODE by JsonCallback and
     * ReqCallback.
     */
    public int code;

    public String msg;

    public T data;
}
