/*
 * Test screen with a single view that, when clicked, opens the Flutter container on its
 * feedBackPage route with an empty first argument; it binds no presenter.
 */
package cn.taltelor.haoyi.newnative.test;

import android.os.Bundle;
import android.view.View;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.flutter.FlutterAppActivity;

/**
 * 测试类
 */
public class TestActivity extends MyBaseActivity {
    private View test;
    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("测试");
        test = findViewById(R.id.test);
        test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TestActivity.this is needed here because plain this would be the click listener.
                FlutterAppActivity.startAction(TestActivity.this,"","feedBackPage");
            }
        });
    }

    @Override
    public void attachPresenterView() {

    }
}
