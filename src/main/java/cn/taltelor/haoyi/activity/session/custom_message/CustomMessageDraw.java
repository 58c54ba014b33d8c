/*
 * Renders the app's custom IM messages inside the chat kit's bubbles. onDraw decodes the custom
 * element's bytes as JSON into a CustomMessage and dispatches on its code: two fixed ids plus
 * "ImageMessage", "SoundMessage", "VideoMessage", "AssistantMessage", "SystemTips" and
 * "EvaluatingForm". Each code has its own parsing and controller. Medical-case and visit-info
 * payloads come from values, image, sound and video from content, and the last three reparse the
 * whole message. Any exception during parsing or drawing is caught and logged, and the bubble
 * stays as it is.
 */
package cn.taltelor.haoyi.activity.session.custom_message;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;

import cn.taltelor.haoyi.activity.WebViewActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class CustomMessageDraw implements IOnCustomMessageDrawListener {

    /**
     * Context kept from construction; link taps in system tips start WebViewActivity with it.
     */
    private Context mContext;

    public CustomMessageDraw(Context context) {
        this.mContext = context;
    }

    /**
     * @param parent      自定义消息的父布局
     * @param messageInfo 消息数据，详情可查看 {@link MessageInfo}
     */
    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
        // 2: custom element type
        if (messageInfo.getTimMessage().getElemType() != 2) return;
        V2TIMCustomElem elem = messageInfo.getTimMessage().getCustomElem();

        try {
            // new String decodes the bytes with the platform default charset.
            CustomMessage customMessage = new Gson().fromJson(new String(elem.getData()), CustomMessage.class);

            // A null result is only logged; a payload without a code makes the equals calls below
            // throw, and the catch logs that.
            if (customMessage == null) {
                Log.e("IM", "自定义消息为空" + new String(elem.getData()));
            } else if (customMessage.code.equals("4fea1c69-70f7-40c1-b72a-d50211c1b863")) {
                // For values, the Gson map is written back to JSON and then parsed into the
                // target type.
                CustomMedicalCaseMessage medicalCaseData = new Gson().fromJson(new Gson().toJson(customMessage.values), CustomMedicalCaseMessage.class);
                CustomMedicalCaseUIController.onDraw(parent, medicalCaseData);
            } else if (customMessage.code.equals("e66b0449-e6d6-46b4-bb40-2189c72c8428")) {
                CustomVisitInfoMessage visitInfoData = new Gson().fromJson(new Gson().toJson(customMessage.values), CustomVisitInfoMessage.class);
                CustomVisitInfoUIController.onDraw(parent, visitInfoData);
            } else if (customMessage.code.equals("ImageMessage")) {
                CustomImageMessage imageMessage = new Gson().fromJson(new Gson().toJson(customMessage.content), CustomImageMessage.class);
                CustomImageMessageUIController.onDraw(parent, imageMessage, messageInfo);
            } else if (customMessage.code.equals("SoundMessage")) {
                CustomSoundMessage customSoundMessage = new Gson().fromJson(new Gson().toJson(customMessage.content), CustomSoundMessage.class);
                CustomSoundMessageUIController.onDraw(parent, customSoundMessage, messageInfo);
            } else if (customMessage.code.equals("VideoMessage")) {
                CustomVideoMessage videoMessage = new Gson().fromJson(new Gson().toJson(customMessage.content), CustomVideoMessage.class);
                // The snapshot is always drawn at 300 by 300, whatever size the payload gave.
                videoMessage.snapshotHeight = 300;
                videoMessage.snapshotWidth = 300;
                CustomVideoMessageUIController.onDraw(parent, videoMessage, messageInfo);
            } else if (customMessage.code.equals("AssistantMessage")) {
                // Parsed once without a type argument only to read the content type; here content
                // is still an untyped map.
                CustomHelperMessage helperMessage = new Gson().fromJson(new String(elem.getData()), CustomHelperMessage.class);

                if ("Text".equals(helperMessage.getContentType())) {
                    // The anonymous TypeToken subclass keeps the generic argument at runtime, so
                    // Gson builds content as CustomHelperTextMessage and the controller's cast
                    // succeeds. Only "Text" is drawn, and other assistant types draw nothing.
                    Type textType = new TypeToken<CustomHelperMessage<CustomHelperMessage.CustomHelperTextMessage>>() {
                    }.getType();
                    CustomHelperMessage<CustomHelperMessage.CustomHelperTextMessage> textHelperMessage = new Gson().fromJson(new String(elem.getData()), textType);
                    CustomHelperUIController.onDraw(parent, textHelperMessage);
                }
            } else if (customMessage.code.equals("SystemTips")) {
                // getJSONObject throws JSONException when content is missing or is not an object,
                // so that case ends in the catch below.
                JSONObject contentObj = new JSONObject(new String(elem.getData())).getJSONObject("content");
                // The cast needs the parent to be the kit's MessageCustomHolder; any other holder
                // throws and is logged.
                MessageCustomHolder customHolder = (MessageCustomHolder) parent;
                if (contentObj != null) {
                    String key = contentObj.getString("key");
                    String desc = contentObj.getString("desc");
                    // For these four keys the row becomes a notice: the name, avatar and bubble
                    // are hidden and the time label shows desc. Any other key leaves the holder
                    // unchanged.
                    if (TextUtils.equals("CLOSE", key) || "GROUP_INQUIRY_END".equals(key) || "GROUP_INQUIRY_START".equals(key)
                            || "INFO".equals(key)) {
                        customHolder.usernameText.setVisibility(View.GONE);
                        customHolder.leftUserIcon.setVisibility(View.GONE);
                        customHolder.msgContentFrame.setVisibility(View.GONE);
                        customHolder.chatTimeText.setVisibility(View.VISIBLE);
                        // Set before setText because TextView applies the auto-link mask on the
                        // next setText call; Linkify then also marks plain web links, emails,
                        // phone numbers and map addresses in desc.
                        customHolder.chatTimeText.setAutoLinkMask(Linkify.ALL);
                        customHolder.chatTimeText.setText(getClickableHtml(mContext, desc));
                        // LinkMovementMethod makes the spans respond to taps.
                        customHolder.chatTimeText.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
            } else if (customMessage.code.equals("EvaluatingForm")) {
                // Parsed from the full payload rather than from values or content.
                EvaluatingFormMessage evalToolData = new Gson().fromJson(new String(elem.getData()), EvaluatingFormMessage.class);
                CustomEvalToolController.onDraw(parent, evalToolData);
            }
        } catch (Exception e) {
            Log.e("IM", "自定义消息json数据转换错误: " + new String(elem.getData()) + " " + e.getMessage());
        }
    }

    /**
     * 控制超链接可点击
     *
     * @param mContext
     * @param clickableHtmlBuilder
     * @param span
     */
    private void setLinkClickable(final Context mContext, final SpannableStringBuilder clickableHtmlBuilder, final URLSpan span) {
        // Reads the URLSpan's range and flags so the new span covers exactly the same text with
        // the same span behaviour.
        int start = clickableHtmlBuilder.getSpanStart(span);
        int end = clickableHtmlBuilder.getSpanEnd(span);
        int flags = clickableHtmlBuilder.getSpanFlags(span);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String url = span.getURL();
                // Only http and https links open the in-app web view; a link with any other scheme
                // does nothing in this handler.
                if (!isWebUrl(url)) return;
                WebViewActivity.start(mContext, url, "");
            }
        };
        // The original URLSpan stays in place next to the new one.
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    private static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * 将HTML中的超链接变成可点击
     *
     * @param mContext
     * @param html
     * @return
     */
    private CharSequence getClickableHtml(Context mContext, String html) {
        // Html.fromHtml turns anchor tags into URLSpans, and the loop then wraps each one with a
        // click handler.
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(mContext, clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }
}
