/* Stand-in for LoadSir 1.3 (com.kingja.loadsir, not served here): the calls this app makes. */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

/** Lets the caller adjust a state's view (the callback's inflated layout) before it is shown. */
public interface Transport {
    void order(Context context, View view);
}
