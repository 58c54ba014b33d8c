package cn.taltelor.haoyi.commons.data;

/**
 * Base of the legacy HttpRequestUtils responses: the {code, msg} part of the envelope, where code 0
 * means success. Subclasses add their own "data" field, so this class must not declare one.
 */
public class CommonResponse {

    private int code;

    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
