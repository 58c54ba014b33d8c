/*
 * Boots the app in Robolectric the way a device launcher would, with the in-JVM backend answering
 * its requests, and dumps what appears. launch starts the server, points the app at it through the
 * haoyi.server system property and always undoes both in a finally block. launchAndShow resolves
 * and builds the launcher activity, prints its view tree and that of any showing dialog through
 * print, then draws both into one 1080×1920 bitmap saved as a PNG.
 */
package cn.taltelor.haoyi;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app: `mvn test -Dtest=LaunchApp`. Launches the manifest's LAUNCHER activity, prints the
 * screen's views and texts (and those of a dialog it shows) and writes target/launch.png, with the
 * replacement backend (stubs/backend) running. Not part of the normal test set.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // The replacement backend, in this JVM; the app's placeholder hosts are redirected to it.
        BackendServer server = BackendServer.start();
        // Set before launchAndShow so that requests made while the activity starts already see the
        // server; system properties are JVM-wide, hence the clear in finally.
        System.setProperty("haoyi.server", server.baseUrl());
        try {
            launchAndShow();
        } finally {
            System.clearProperty("haoyi.server");
            server.stop();
        }
    }

    private void launchAndShow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager resolves the manifest's MAIN/LAUNCHER entry; with no such entry this
        // is null and the next line throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("LAUNCHER: " + intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the decor view holds the
        // attached content.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs what the activity posted while starting, such as showing a dialog or a callback
        // already due, before the tree is read.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // getLatestDialog can return a dialog that was already dismissed, hence the isShowing
        // check before its tree is used.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogRoot != null) {
            System.out.println("DIALOG:");
            print(dialogRoot, "");
        }
        // The root is measured and laid out at exactly the bitmap's size, so draw fills the whole
        // image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialogRoot != null) {
            // 960 px wide leaves 60 px on each side of 1080; the height may grow up to the screen
            // height and then sets the layout.
            dialogRoot.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            dialogRoot.layout(0, 0, 960, dialogRoot.getMeasuredHeight());
            // Centres the dialog: a measured height of 600 gives a top of (1920 - 600) / 2 = 660,
            // and x = 60 = (1080 - 960) / 2. Drawn after the root, it lies over the screen in the
            // same bitmap.
            canvas.translate(60, (1920 - dialogRoot.getMeasuredHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        File png = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREENSHOT: " + png.getAbsolutePath());
    }

    /**
     * Prints one line per view, depth first, each level indented two more spaces: simple class
     * name, then id, a non-empty TextView's text in quotes, and a note when not visible.
     */
    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids with no resource entry, such as ones from
                // View.generateViewId, so the raw number is printed instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            // With VISIBLE ruled out, only GONE and INVISIBLE remain.
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
