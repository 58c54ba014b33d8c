/*
 * Abstract callback that hands a caller a status and a result value in one call.
 */
package cn.taltelor.haoyi.newnative.bean;

public abstract class BaseListener<Status, Result> {
    public abstract void onCallBack(Status status, Result result);
}
