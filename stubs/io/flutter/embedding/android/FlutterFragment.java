/* Stand-in for the Flutter embedding (io.flutter, native engine not available here): no Dart runs. */
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

/**
 * Takes its engine as Flutter does when attached (from FlutterEngineCache for withCachedEngine,
 * otherwise from provideFlutterEngine, otherwise a new one that it destroys on detach) and shows a
 * plain text view in place of the Flutter UI.
 */
public class FlutterFragment extends Fragment {
    private static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";

    private FlutterEngine flutterEngine;
    private boolean ownsEngine;

    public FlutterFragment() {
    }

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(engineId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        String engineId = getArguments() == null ? null : getArguments().getString(ARG_CACHED_ENGINE_ID);
        if (engineId != null) {
            flutterEngine = FlutterEngineCache.getInstance().get(engineId);
            if (flutterEngine == null) {
                throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + engineId + "'");
            }
            return;
        }
        flutterEngine = provideFlutterEngine(context);
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(context);
            ownsEngine = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText("Flutter 页面：此处不运行 Dart (no Dart runs here)");
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (ownsEngine && flutterEngine != null) {
            flutterEngine.destroy();
        }
        flutterEngine = null;
        ownsEngine = false;
    }

    /** The engine this fragment took when attached (null before and after). */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /** Subclasses may hand over their own engine; null lets the fragment create one. */
    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    /**
     * Fixed true here; Flutter reads this from the fragment's arguments, which its builders set.
     */
    public boolean shouldAttachEngineToActivity() {
        return true;
    }

    /**
     * Empty here, as are the hooks below; in Flutter each one forwards the event to the engine.
     */
    public void onPostResume() {
    }

    public void onNewIntent(Intent intent) {
    }

    /** No Dart route can be popped, so back closes the host, as Flutter does on its root route. */
    public void onBackPressed() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void onUserLeaveHint() {
    }

    public void onTrimMemory(int level) {
    }

    public static class CachedEngineFragmentBuilder {
        private final String engineId;

        private CachedEngineFragmentBuilder(String engineId) {
            this.engineId = engineId;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            FlutterFragment fragment = new FlutterFragment();
            Bundle args = new Bundle();
            args.putString(ARG_CACHED_ENGINE_ID, engineId);
            fragment.setArguments(args);
            return (T) fragment;
        }
    }
}
