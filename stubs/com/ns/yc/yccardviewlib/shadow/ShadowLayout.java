/* Stand-in for YCCardView's ShadowLayout (com.ns.yc.yccardviewlib, not served here): the calls this app makes. */
package com.ns.yc.yccardviewlib.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Only a container in the app's layouts; no shadow is drawn. */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
