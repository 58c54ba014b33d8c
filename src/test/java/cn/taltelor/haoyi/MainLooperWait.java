package cn.taltelor.haoyi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** What the screen tests share: waiting on the main looper for network callbacks, and reading texts. */
public final class MainLooperWait {

    private MainLooperWait() {
    }

    /**
     * Runs the main looper while OkGo's callbacks arrive, until the condition holds or timeoutMillis
     * pass. Each step runs what is due now (stepMillis 0) or advances the looper clock by stepMillis.
     */
    public static void waitFor(BooleanSupplier condition, long timeoutMillis, long stepMillis, Supplier<String> state) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            if (stepMillis == 0) {
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            }
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out" + state.get());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of every text view under view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
