/* Stand-in for the Flutter embedding (io.flutter, native engine not available here): no Dart runs. */
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide map of engines by id, which FlutterFragment.withCachedEngine(id) looks up.
 */
public class FlutterEngineCache {
    private static final FlutterEngineCache INSTANCE = new FlutterEngineCache();

    private final Map<String, FlutterEngine> cachedEngines = new HashMap<>();

    public static FlutterEngineCache getInstance() {
        return INSTANCE;
    }

    public void put(String engineId, FlutterEngine engine) {
        if (engine != null) {
            cachedEngines.put(engineId, engine);
        } else {
            cachedEngines.remove(engineId);
        }
    }

    public FlutterEngine get(String engineId) {
        return cachedEngines.get(engineId);
    }

    public void remove(String engineId) {
        cachedEngines.remove(engineId);
    }
}
