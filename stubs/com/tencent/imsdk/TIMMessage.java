/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code that can't load here): old-API TIMMessage, a view of a V2TIMMessage's elements. */
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import java.util.ArrayList;
import java.util.List;

/**
 * Text arrives as a bare TIMElem of type Text that carries no text, where the SDK gives a
 * TIMTextElem with getText().
 */
public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();

    TIMMessage(V2TIMMessage msg) {
        V2TIMElem elem = msg.getTextElem();
        if (elem == null) elem = msg.getCustomElem();
        if (elem == null) elem = msg.getImageElem();
        for (; elem != null; elem = elem.getNextElem()) {
            if (elem instanceof V2TIMCustomElem) {
                elements.add(new TIMCustomElem(((V2TIMCustomElem) elem).getData()));
            } else if (elem instanceof V2TIMImageElem) {
                TIMImageElem image = new TIMImageElem();
                image.setPath(((V2TIMImageElem) elem).getPath());
                elements.add(image);
            } else if (elem instanceof V2TIMTextElem) {
                elements.add(new TIMElem(TIMElemType.Text));
            } else {
                elements.add(new TIMElem(TIMElemType.Invalid));
            }
        }
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }
}
