/* Stand-in for the Flutter embedding (io.flutter, native engine not available here): no Dart runs. */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * An engine without the native Flutter engine: it holds a DartExecutor whose messenger works in
 * memory, and runs no Dart.
 */
public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    /**
     * The context is unused and no native library loads.
     */
    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /** Drops all channel handlers; safe to call twice. */
    public void destroy() {
        dartExecutor.onDetachedFromJNI();
    }
}
