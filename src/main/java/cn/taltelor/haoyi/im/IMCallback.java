package cn.taltelor.haoyi.im;

/* ======================================================================*
 * 定义，提供IM登录回调
 * ======================================================================*/
public interface IMCallback<T> {

    /**
     * 返回结果
     *
     * @param data 结果数据
     */
    default void onSuccess(T data) {
    }

    /**
     * 返回失败
     *
     * @param code 返回码
     */
    default void onFailed(int code) {
    }

    /**
     * 返回异常
     *
     * @param e 异常
     */
    default void onException(Throwable e) {
    }
}
