/*
 * Response wrapper holding the LoggedInUser from a login call, with a toString that prints it
 * together with the inherited code and msg.
 */
package cn.taltelor.haoyi.activity.data.model;

import cn.taltelor.haoyi.commons.data.CommonResponse;

/**
 * 登录请求返回 类
 */
public class LoginResponse extends CommonResponse {

    private LoggedInUser data;

    public LoggedInUser getData() {
        return data;
    }

    public void setData(LoggedInUser data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // data is rendered through LoggedInUser's own toString, and msg is wrapped in single
        // quotes.
        return "LoginResponse{" +
                "data=" + data +
                ", code=" + getCode() +
                ", msg='" + getMsg() + '\'' +
                '}';
    }
}
