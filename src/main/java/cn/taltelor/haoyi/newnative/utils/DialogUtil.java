/*
 * Thin wrappers over the DialogX library for loading spinners, message boxes, bottom menus, bottom
 * sheets, full-screen custom dialogs and a WeChat share sheet. DialogX.implIMPLMode and
 * DialogX.globalStyle are shared static settings, so every show method resets them before building
 * its dialog instead of relying on whatever an earlier call left. Results come back through the
 * two small callback classes declared here: MyDialogActionCallback for button or menu picks, and
 * MyDialogLifecycleCallback for bind, show and dismiss events.
 */
package cn.taltelor.haoyi.newnative.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.taltelor.haoyi.ProjectApp;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.bean.ShareLink;
import cn.taltelor.haoyi.wxapi.WeiXinUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.style.IOSStyle;
import com.kongzue.dialogx.style.MaterialStyle;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class DialogUtil {

    /**
     * 显示加载对话框
     */
    public static void showLoadingDialog() {
        showLoadingDialog(0);
    }

    public static void showLoadingDialog(int type) {
        // Type 0 renders the spinner in view mode; any other value, such as 1, uses window mode.
        DialogX.implIMPLMode = type == 0 ? DialogX.IMPL_MODE.VIEW : DialogX.IMPL_MODE.WINDOW;
        DialogX.globalStyle = MaterialStyle.style();
        // Enter and exit animations are set to zero so the spinner appears and disappears at once.
        WaitDialog.show("正在加载...").setEnterAnimDuration(0).setExitAnimDuration(0);
    }

    /**
     * 关闭等待的显示对话
     */
    public static void DismissLoadingDialog() {
        // Uses WaitDialog's static dismiss, so no reference to the shown spinner is needed.
        WaitDialog.dismiss();
    }


    public static void showSingleDialog(Activity activity, String message) {
        // Cancelable by default, so the button triggers neither a callback nor finish.
        showSingleDialog(activity, message, true);
    }

    public static void showSingleDialog(Activity activity, String message, boolean cancelable) {
        // A null action means that a non-cancelable dialog finishes the activity when its button
        // is tapped.
        showSingleDialogCallBack(activity, message, cancelable, null);
    }

    /**
     * @param action 不可取消时点击按钮的回调，为空则关闭activity
     */
    public static void showSingleDialogCallBack(Activity activity, String message, boolean cancelable, MyDialogActionCallback<Integer, String> action) {
        DialogX.implIMPLMode = DialogX.IMPL_MODE.VIEW;
        DialogX.globalStyle = IOSStyle.style();
        MessageDialog.show("温馨提示", message, "我知道了")
                .setCancelable(cancelable)
                .setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        // Only non-cancelable dialogs react to the button. They call action with
                        // code 1 and an empty string, or finish the activity when no action was
                        // given.
                        if (!cancelable) {
                            if (action != null) {
                                action.onCallBack(1, "");
                            } else {
                                activity.finish();
                            }
                        }
                        return false;
                    }
                });

    }


    /**
     * action must not be null, because the OK handler calls it without a check, passing code 1 and
     * an empty string. Cancel does nothing beyond the default handling.
     */
    public static void showDoubleDialogCallBack(String message, MyDialogActionCallback<Integer, String> action) {
        DialogX.implIMPLMode = DialogX.IMPL_MODE.VIEW;
        DialogX.globalStyle = IOSStyle.style();
        // The dialog is built with new and shown at the end, so both button listeners are in place
        // before it appears.
        MessageDialog dialog = new MessageDialog("温馨提示", message, "确定", "取消")
                .setButtonOrientation(LinearLayout.HORIZONTAL);
        //设置button的点击监听
        dialog.setOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                //点击事件
                action.onCallBack(1, "");
                return false;
            }
        });
        dialog.setCancelButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                //点击事件
                return false;
            }
        });
        //显示对话框
        dialog.show();
    }





    /**
     * Base class with empty hooks; callers subclass it and override only the events they need.
     * Dialog and View here are type parameters, not the Android classes, so onBind receives
     * whatever dialog object and view the DialogUtil method passes.
     */
    public static class MyDialogLifecycleCallback<Dialog, View> {


        public void onBind(Dialog dialog, View v) {
        }


        public void onShow() {

        }


        public void onDismiss() {

        }

    }


    /**
     * Receives a result pair. The dialogs here send either code 1 with an empty string for a
     * button press, or a menu index with the item text.
     */
    public static class MyDialogActionCallback<Type, Data> {
        public void onCallBack(Type type, Data data) {

        }
    }

    /**
     * 显示底部对话框 (仿iosmenu)
     */
    public static void showBottomMenu(String[] contents, MyDialogActionCallback<Integer, String> listener) {
        // No lifecycle listener; menu picks still go to listener.
        showBottomMenu(contents, listener, null);
    }

    /**
     * 显示底部对话框 (仿iosmenu) 可以传入MyDialogLifecycleCallback 在显示隐藏的时候配合改变页面的其他东西
     */
    public static void showBottomMenu(String[] contents, MyDialogActionCallback<Integer, String> listener, MyDialogLifecycleCallback<Object, View> lifecycleListener) {
        //全局使用IOS样式

        DialogX.implIMPLMode = DialogX.IMPL_MODE.VIEW;
        DialogX.globalStyle = IOSStyle.style();

        // listener is required because every item click calls it. lifecycleListener may be null
        // and is checked before each forwarded event.
        BottomMenu.show(contents).setCancelButton("取消")
                .setDialogLifecycleCallback(new DialogLifecycleCallback<BottomDialog>() {
                    @Override
                    public void onShow(BottomDialog dialog) {
                        super.onShow(dialog);
                        if (lifecycleListener != null) {
                            lifecycleListener.onShow();
                        }
                    }

                    @Override
                    public void onDismiss(BottomDialog dialog) {
                        super.onDismiss(dialog);
                        if (lifecycleListener != null) {
                            lifecycleListener.onDismiss();
                        }
                    }
                })
                .setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                        // index is the item's position in contents, so the third entry gives 2;
                        // the text is cast back to String.
                        listener.onCallBack(index, (String) text);
                        return false;
                    }
                });


    }


    /**
     * 显示底部对话框 MaterialStyle，contentId为自定义布局，布局中id为close的控件点击后关闭对话框
     */
    public static void showBottomDia(int contentId, MyDialogLifecycleCallback<Object, View> listener) {

        DialogX.implIMPLMode = DialogX.IMPL_MODE.VIEW;
        DialogX.globalStyle = MaterialStyle.style();
        // listener must not be null, since onBind forwards to it without a check. Only its onBind
        // is called here, never its onShow or onDismiss.
        new BottomDialog(new OnBindView<BottomDialog>(contentId) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // A view with id close is optional; if the layout has one, tapping it dismisses
                // this dialog.
                View closeView=v.findViewById(R.id.close);
                 if (closeView!=null)
                 {
                     closeView.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                             dialog.dismiss();
                         }
                     });
                 }
                listener.onBind(dialog, v);
            }
        })
                .setDialogLifecycleCallback(new DialogLifecycleCallback<BottomDialog>() {
                    @Override
                    public void onShow(BottomDialog dialog) {
                        super.onShow(dialog);
                        //隐藏底部的tab样式
                        if (dialog.getDialogImpl().imgTab != null) {
                            dialog.getDialogImpl().imgTab.setVisibility(View.GONE);
                        }
                    }
                })
                .show();
    }

    /**
     * 取消底部对话框
     *
     * @param object
     */
    public static void dissBottomDia(Object object) {
        DialogX.implIMPLMode = DialogX.IMPL_MODE.VIEW;
        DialogX.globalStyle = MaterialStyle.style();
        // Takes the dialog object handed to onBind. Anything that is not a BottomDialog, including
        // null, is ignored.
        if (object instanceof BottomDialog) {
            BottomDialog dialog = (BottomDialog) object;
            dialog.dismiss();
        }

    }


    /**
     * 自定义全屏对话框 MaterialStyle，contentId为自定义布局，布局中id为close的控件点击后关闭对话框
     */
    public static void showCustomDialog(int contentId, MyDialogLifecycleCallback listener) {
        DialogX.implIMPLMode = DialogX.IMPL_MODE.VIEW;
        DialogX.globalStyle = MaterialStyle.style();
        // Unlike the bottom sheet, the lifecycle callback is attached inside onBind and forwards
        // show and dismiss to listener. listener.onBind runs last, after the close button and
        // callbacks are wired. listener is a raw type and must not be null.
        CustomDialog.show(new OnBindView<CustomDialog>(contentId) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                View closeView=v.findViewById(R.id.close);
                 if (closeView!=null)
                 {
                     closeView.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                             dialog.dismiss();
                         }
                     });
                 }
                dialog.setDialogLifecycleCallback(new DialogLifecycleCallback<CustomDialog>() {
                    @Override
                    public void onDismiss(CustomDialog dialog) {
                        super.onDismiss(dialog);
                        listener.onDismiss();
                    }

                    @Override
                    public void onShow(CustomDialog dialog) {
                        super.onShow(dialog);
                        listener.onShow();
                    }
                });
                listener.onBind(dialog, v);
            }
        })

                .setFullScreen(true)
                .setCancelable(true)
                .setMaskColor(ProjectApp.getContext().getColor(R.color.black30));


    }

    @SuppressLint({"NewApi", "ResourceAsColor"})
    public static void showWeiXinShareDia(Context context, ShareLink shareLink, MyDialogLifecycleCallback listener) {
        DialogX.implIMPLMode = DialogX.IMPL_MODE.VIEW;
        DialogX.globalStyle = MaterialStyle.style();
        // Builds the share sheet from the share_buttom layout. Here listener.onBind runs first,
        // before the close button and the two share buttons are wired.
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.share_buttom) {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onBind(BottomDialog dialog, View v) {
                listener.onBind(dialog, v);
                View closeView=v.findViewById(R.id.close);
                 if (closeView!=null)
                 {
                     closeView.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                             dialog.dismiss();
                         }
                     });
                 }
                // Scene 0 sends to a WeChat chat and scene 1 to Moments, matching the SDK's
                // session and timeline values.
                v.findViewById(R.id.friend_LinearLayout).setOnClickListener(v1 -> {
                    sendShare(context,0,shareLink);
                });
                v.findViewById(R.id.friendRing_LinearLayout).setOnClickListener(v1 -> {
                    sendShare(context,1,shareLink);
                });
            }
        })
                .setDialogLifecycleCallback(new DialogLifecycleCallback<BottomDialog>() {
                    @Override
                    public void onShow(BottomDialog dialog) {
                        super.onShow(dialog);
                        //隐藏底部的tab样式
                        if (dialog.getDialogImpl().imgTab != null) {
                            dialog.getDialogImpl().imgTab.setVisibility(View.GONE);
                        }
                    }
                })
                .show();

    }

    public static void sendShare(Context context,int wxSign, ShareLink shareLink) {
        // The share is sent from onResourceReady, so it happens only after the thumbnail bitmap
        // has loaded. The logo URL is preferred; an empty URL falls back to the drawable from
        // getLinkLogoDrawable.
        Glide.with(context)
                .asBitmap()
                .load(TextUtils.isEmpty(shareLink.getLinkLogo()) ? shareLink.getLinkLogoDrawable() : shareLink.getLinkLogo())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        sendWeiXinShare(context, wxSign, shareLink, resource);
                    }
                });
    }

    /**
     * Builds a web-page message from shareLink's URL, title and description, then sends it through
     * the WeChat SDK to the scene given in wxSign.
     */
    private static void sendWeiXinShare(Context context, int wxSign, ShareLink shareLink,Bitmap linkLogo){
        // 初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareLink.getLinkUrl();
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareLink.getLinkTitle();
        msg.description = shareLink.getLinkDesc();
        // The thumbnail is scaled to 150 by 150 pixels with filtering before it is turned into
        // bytes. Without a bitmap, the message goes out with no thumbnail.
        if (linkLogo!=null){
            Bitmap thumb = Bitmap.createScaledBitmap(linkLogo, 150, 150, true);
            msg.thumbData = WeiXinUtil.bmpToByteArray(thumb,true);
        }

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A transaction id from WeiXinUtil is attached to the request; WeChat echoes it back in
        // its response.
        req.transaction = WeiXinUtil.buildTransaction("webpage");
        req.message = msg;
        req.scene = wxSign;

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");
        // 调用api接口发送数据到微信
        api.sendReq(req);
    }

}
