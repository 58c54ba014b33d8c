/*
 * Hosts one FlutterAppFragment under an optional native title bar. startAction packs a title, an
 * entry point and an optional SerializableMap of arguments into the Intent. initView unpacks them,
 * shows or hides the title bar, passes the entry point and arguments to the fragment and places it
 * in the layout. The resume, new-intent, back, permission, leave-hint and memory callbacks are
 * then forwarded to that same fragment instance.
 */
package cn.taltelor.haoyi.newnative.flutter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.bean.SerializableMap;
import cn.taltelor.haoyi.newnative.manager.AppCache;

import java.util.Map;

public class FlutterAppActivity extends MyBaseActivity {
    /**
     * Intent extra keys shared by startAction and initView; the two sides must use the same
     * strings.
     */
    private static String TITLE = "title";
    private static String ENTRYPOINT = "entrypoint";
    private static String SERIALIZABLEMAP = "serializableMap";

    /**
     * The fragment is created with the activity, so the forwarding callbacks below reach the same
     * instance that initView places in the layout.
     */
    FlutterAppFragment flutterAppFragment = new FlutterAppFragment();

    public static void startAction(Context context, String title, String entryPoint) {
        startAction(context, title, entryPoint, null);
    }

    public static void startAction(Context context, String title, String entryPoint, SerializableMap map) {
        Intent intent = new Intent(context, FlutterAppActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(ENTRYPOINT, entryPoint);
        if (map != null)
            intent.putExtra(SERIALIZABLEMAP, map);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        View titleLayout = findViewById(R.id.title_layout);
        String title = getIntent().getStringExtra(TITLE);
        // An empty or missing title hides the bar; otherwise its top padding and height are set
        // from the cached safe-area height before it is shown.
        if (TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(View.GONE);
        } else {
            DisplayUtil.setTopPaddingAndHeight(titleLayout, AppCache.getInstance().getSafeAreaHeight());
            titleLayout.setVisibility(View.VISIBLE);
            setTitle(title);
        }
        String entryPoint = getIntent().getStringExtra(ENTRYPOINT);
        SerializableMap serializableMap = (SerializableMap) getIntent().getSerializableExtra(SERIALIZABLEMAP);
        Map arguments = null;
        if (serializableMap != null && serializableMap.getMap() != null)
            arguments = serializableMap.getMap();
        // Arguments are used only when both the wrapper and its map are present; otherwise the
        // fragment gets the overload that takes only the entry point.
        if (arguments == null)
            flutterAppFragment.setParameter(this, entryPoint);
        else
            flutterAppFragment.setParameter(this, entryPoint, arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.flutter_layout, flutterAppFragment).commit();
    }

    @Override
    public void attachPresenterView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flutter_app;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        flutterAppFragment.onPostResume();
        setStatuBarLight(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        flutterAppFragment.onNewIntent(intent);
    }

    /**
     * super is not called, so the fragment alone decides what Back does.
     */
    @Override
    public void onBackPressed() {
        flutterAppFragment.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        flutterAppFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onUserLeaveHint() {
        flutterAppFragment.onUserLeaveHint();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        flutterAppFragment.onTrimMemory(level);
    }
}
