/*
 * Stand-in for AndroidAutoSize (me.jessyan:autosize, not served here): sets the density of the given resources
 * from the screen width over the manifest's meta-data design_width_in_dp, as the library does.
 */
package me.jessyan.autosize;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private static int designWidthInDp;

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        if (designWidthInDp == 0) {
            try {
                // The library takes the Application the same way when it wasn't handed one.
                Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                designWidthInDp = app.getPackageManager().getApplicationInfo(app.getPackageName(),
                        PackageManager.GET_META_DATA).metaData.getInt("design_width_in_dp");
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Always scales by width, unlike the library, which can base the density on height when
        // configured.
        metrics.density = (float) metrics.widthPixels / designWidthInDp;
        metrics.densityDpi = (int) (metrics.density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = metrics.density * system.scaledDensity / system.density;
    }
}
