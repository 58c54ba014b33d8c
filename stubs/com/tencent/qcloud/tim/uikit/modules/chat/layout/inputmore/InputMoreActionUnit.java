/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's UI module over the native IM SDK): InputMoreActionUnit, an extra button of the InputLayout. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore;

import android.view.View;

public class InputMoreActionUnit {
    private View.OnClickListener onClickListener;

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
