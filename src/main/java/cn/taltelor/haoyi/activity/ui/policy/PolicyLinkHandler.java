/*
 * Rewrites a TextView's existing text so that each bracketed agreement title in it becomes a
 * green, tappable span that opens a web page showing that title. The constructor copies the text
 * into a SpannableStringBuilder, marks the three titles one after another, enables
 * LinkMovementMethod, and only then writes the builder back, so all spans are in place before the
 * text is replaced.
 */
package cn.taltelor.haoyi.activity.ui.policy;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 隐私政策PolicyLinkHandler
 */
public class PolicyLinkHandler {

    private final Activity    activity;
    private final TextView    textView;

    public PolicyLinkHandler(Activity activity, TextView textView){
        this.activity = activity;
        this.textView = textView;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Offsets are searched in this plain string but applied to the builder; that works because
        // the builder holds exactly the same characters.
        String policyText = textView.getText().toString();
        builder.append(policyText);
        setServiceProtocolOnClickListener(policyText, builder);
        setPrivatePolicyOnClickListener(policyText, builder);
        setUserProtocolOnClickListener(policyText, builder);
        // Without LinkMovementMethod the ClickableSpans are drawn but taps never reach them.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
    }

    private void setPrivatePolicyOnClickListener(String policyText, SpannableStringBuilder builder) {
        setOnClickListenerOfTextPart(builder, policyText, "隐私政策", "《隐私政策》", "https://health.example/h5/pagesA/healthy/health_information_detail?hid=1318752169251332098");
    }

    private void setServiceProtocolOnClickListener(String policyText, SpannableStringBuilder builder) {
        setOnClickListenerOfTextPart(builder, policyText, "服务协议", "《服务协议》", "https://health.example/h5/pagesA/healthy/health_information_detail?hid=1318752444817104897");
    }

    private void setUserProtocolOnClickListener(String policyText, SpannableStringBuilder builder) {
        setOnClickListenerOfTextPart(builder, policyText, "用户协议", "《用户协议》", "https://health.example/h5/pagesA/healthy/health_information_detail?hid=1318752444817104897");
    }

    private void setOnClickListenerOfTextPart(SpannableStringBuilder builder, String policyText, String title, String textToReplaced, String url) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The page title travels to WebViewActivity under the "title" key, separate from
                // the URL.
                Map<String, Object> map = new HashMap<>();
                map.put("title", title);
                WebViewActivity.start(url, activity, map);
            }
        };
        // indexOf finds only the first occurrence, and a missing title gives -1 so no span is set.
        // For "阅读《服务协议》", "《服务协议》" starts at 2 and is six characters long, so both spans cover 2
        // to 8.
        int start = policyText.indexOf(textToReplaced);
        int end = policyText.indexOf(textToReplaced) + textToReplaced.length();
        if (start >= 0 && end >= start) {
            builder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                    textView.getContext().getColor(R.color.greenTheme));
            builder.setSpan(
                    foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


}
