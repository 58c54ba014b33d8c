/* Stand-in for LoadSir 1.3 (com.kingja.loadsir, not served here): the calls this app makes. */
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A FrameLayout put where the target's content was, holding that content plus one view per
 * callback state, inflated when first needed. Only the current state's view is visible; the
 * content shows for SuccessCallback and under a callback whose getSuccessVisible() is true.
 */
public class LoadService {

    private final Context context;
    private final FrameLayout container;
    private final View content;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();

    LoadService(Context context, ViewGroup parent, View content, List<Callback> registered,
                Callback.OnReloadListener onReloadListener) {
        this.context = context;
        this.content = content;
        this.onReloadListener = onReloadListener;
        for (Callback callback : registered) {
            callbacks.put(callback.getClass(), callback);
        }
        callbacks.put(SuccessCallback.class, new SuccessCallback());

        container = new FrameLayout(context);
        if (content != null) {
            if (parent != null) {
                int index = parent.indexOfChild(content);
                ViewGroup.LayoutParams params = content.getLayoutParams();
                parent.removeViewAt(index);
                parent.addView(container, index, params);
            }
            container.addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (parent != null) {
            parent.addView(container, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /** May be called from any thread; the switch happens on the main thread. */
    public void showCallback(final Class<? extends Callback> callbackClass) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showCallback(callbackClass);
                }
            });
            return;
        }
        // Unlike LoadSir, which keeps a copy of each callback per load layout, this stub puts the
        // same registered Callback instances into every LoadService.
        Callback callback = callbackOf(callbackClass);
        boolean success = callback instanceof SuccessCallback;
        View shown = success ? null : viewOf(callbackClass);
        // Views of earlier states stay in the container and are only set to GONE here, whereas
        // LoadSir removes the previous callback's view before it adds the new one.
        for (View view : views.values()) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
        if (content != null) {
            content.setVisibility(success || callback.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
        }
        if (shown != null) {
            shown.bringToFront();
        }
    }

    /** Hands the state's view to transport now; later showCallback calls show that same view. */
    public LoadService setCallBack(Class<? extends Callback> callbackClass, Transport transport) {
        transport.order(context, viewOf(callbackClass));
        return this;
    }

    private Callback callbackOf(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            throw new IllegalArgumentException("The Callback (" + callbackClass.getName()
                    + ") is not registered: add it with LoadSir.beginBuilder().addCallback(..)");
        }
        return callback;
    }

    private View viewOf(Class<? extends Callback> callbackClass) {
        View view = views.get(callbackClass);
        if (view == null) {
            view = callbackOf(callbackClass).obtainRootView(context, container, onReloadListener);
            view.setVisibility(View.GONE);
            container.addView(view);
            views.put(callbackClass, view);
        }
        return view;
    }
}
