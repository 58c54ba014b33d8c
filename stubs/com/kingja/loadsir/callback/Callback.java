/* Stand-in for LoadSir 1.3 (com.kingja.loadsir, not served here): the calls this app makes. */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One load state. Subclasses give the layout of the state; a tap on that layout asks
 * onReloadEvent first and, unless it returns true, calls the service's OnReloadListener.
 */
public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout id shown for this state. */
    protected abstract int onCreateView();

    /** Return true to consume the tap, so the OnReloadListener is not called. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** True keeps the original content visible under this state's layout. */
    public boolean getSuccessVisible() {
        return false;
    }

    /** Inflates this state's layout into parent (not attached) and wires the reload tap. */
    public final View obtainRootView(final Context context, ViewGroup parent, final OnReloadListener listener) {
        View view = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!onReloadEvent(context, v) && listener != null) {
                    listener.onReload(v);
                }
            }
        });
        return view;
    }
}
