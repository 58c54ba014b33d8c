/*
 * Base presenter that holds its view only through a weak reference, so a destroyed view can be
 * collected. attachView must run before getView or getContext is called.
 */
package cn.taltelor.haoyi.newnative.base;

import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends BaseView> {

    protected Reference<V> mViewRef;

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    protected V getView() {
        return mViewRef.get();
    }

    /**
     * Casts the view, so this works only when the view is itself a Context, such as an activity.
     */
    public Context getContext() {
        return (Context) mViewRef.get();
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;

    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }
}
