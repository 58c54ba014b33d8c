/*
 * Error screen that shows the serialized DATA extra as text, and the Throwable passed under EX as
 * its localized message followed by one "at class.method(file:line)" line per stack frame.
 */
package cn.taltelor.haoyi.activity;

import android.content.Intent;
import android.widget.TextView;

import cn.taltelor.haoyi.R;

import java.io.Serializable;
import java.util.Objects;

public class PrintTraceActivity extends BaseActivity {

    public static final String DATA = "DATA";

    public static final String EXCEPTION = "EX";

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_trace;
    }

    @Override
    public void init() {
        setTitle("出错了！");
        Intent intent = getIntent();
        // String.valueOf turns a missing extra into the text "null" rather than failing.
        Serializable data = intent.getSerializableExtra(DATA);
        TextView traceData = findViewById(R.id.traceData);
        traceData.setText(String.valueOf(data));

        // 获取错误堆栈信息
        TextView stackTrace = findViewById(R.id.stackTrace);
        Throwable throwable = (Throwable) intent.getSerializableExtra(EXCEPTION);
        // requireNonNull throws a NullPointerException at once if no exception was passed under
        // EX.
        StackTraceElement[] elements = Objects.requireNonNull(throwable).getStackTrace();
        stackTrace.append(String.valueOf(throwable.getLocalizedMessage()));
        stackTrace.append("\n");
        for (StackTraceElement element : elements) {
            stackTrace.append("    at " + element.getClassName() + "." + element.getMethodName() + "("
                    + element.getFileName() + ":" + element.getLineNumber() + ")\n");
        }

    }
}
