/* Stand-in for DialogX's IOSStyle (DialogXIOSStyle, not served here): the Material style under the iOS name. */
package com.kongzue.dialogx.style;

public class IOSStyle extends MaterialStyle {

    public static IOSStyle style() {
        return new IOSStyle();
    }
}
