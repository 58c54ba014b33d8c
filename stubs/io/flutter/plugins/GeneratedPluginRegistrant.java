/* Stand-in for the Flutter tool's generated plugin registrant (io.flutter.plugins, native engine not available here): the app has no plugins to register. */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {

    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
