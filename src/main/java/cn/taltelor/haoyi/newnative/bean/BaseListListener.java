/*
 * Abstract callback that hands a caller a status, a result and a page value in one call.
 */
package cn.taltelor.haoyi.newnative.bean;

public abstract class BaseListListener<Status, Result, Page> {
    public abstract void onCallBack(Status status, Result result, Page page);
}
