/* Stand-in for the Flutter embedding (io.flutter, native engine not available here): no Dart runs. */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Records the Dart entrypoint it is asked to run (none runs) and owns the engine's messenger.
 */
public class DartExecutor {
    private final DartMessenger messenger = new DartMessenger();
    private DartEntrypoint entrypoint;

    /** Only the first call counts, as in Flutter; no Dart code runs. */
    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        if (entrypoint == null) {
            entrypoint = dartEntrypoint;
        }
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    public BinaryMessenger getBinaryMessenger() {
        return messenger;
    }

    /** Called by FlutterEngine.destroy(): forgets the entrypoint and every channel handler. */
    public void onDetachedFromJNI() {
        entrypoint = null;
        messenger.clear();
    }

    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }
    }
}
