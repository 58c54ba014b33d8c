/*
 * Callbacks a presenter uses to report an error message or that loading finished.
 */
package cn.taltelor.haoyi.newnative.base;

public interface BaseView {

    public void showFailed(String msg);

    public void loadingFinish();
}
