/*
 * Lists the benefit items of a purchased package with icon, name and remaining count, and routes a
 * tap on an item by its benefitEffect string. One effect opens a share dialog whose image can be
 * long-pressed to save it as a PNG, another opens a group chat for the purchase's family doctor
 * group, and the rest open a web page built from the item's benefitPageUrl, some only after server
 * calls that look up a child health record. The purchase from setPurchase and the benefitPageUrl
 * field are state shared by all click handlers, so setPurchase must be called before chat items
 * are tapped.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.TimeUtil;
import cn.taltelor.baselibrary.utils.ToastUitl;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.newnative.bean.BaseListener;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.HealthRecord;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.Purchase;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.UserBenefitPackageItem;
import cn.taltelor.haoyi.newnative.im.view.GroupChatActivity;
import cn.taltelor.haoyi.newnative.manager.BaseInterfaceManager;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;
import cn.taltelor.haoyi.newnative.utils.MyFileUtil;
import cn.taltelor.haoyi.newnative.utils.UrlUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.io.File;
import java.io.FileOutputStream;

public class PurchasedRightAdapter extends BaseQuickAdapter<UserBenefitPackageItem, BaseViewHolder> {
    /**
     * Shared by every row's click handler and the asynchronous callbacks; each tap on a web-page
     * item overwrites it before the target URL is built.
     */
    String benefitPageUrl;
    private final Activity context;
    private Purchase purchase;

    public PurchasedRightAdapter(Context context) {
        super(R.layout.pediatric_right_item);
        // The cast means the adapter must be created with an Activity; that Activity starts the
        // chat and web screens and sends the media scan broadcast.
        this.context = ((Activity) context);
    }

    /**
     * Supplies the group id read when an IMAGE_TEXT_INQUIRY item is tapped; that handler uses it
     * without a null check.
     */
    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBenefitPackageItem item) {
        ImageView imageView = holder.getView(R.id.pic_ImageView);
        ImageLoaderUtil.display(context, imageView, item.getBenefitIconUrl());

        TextView lable_TextView = holder.getView(R.id.lable_TextView);
        lable_TextView.setText(FormatUtil.checkValue(item.getLable()));
        lable_TextView.setVisibility(TextUtils.isEmpty(item.getLable()) ? View.INVISIBLE : View.GONE);

        holder.setText(R.id.name_TextView, FormatUtil.checkValue(item.getBenefitName()));
        // A negative remaining count means unlimited and shows "无限次"; otherwise the count is shown
        // followed by "次", so 3 becomes "3次".
        holder.setText(R.id.num_TextView, item.getRemainingTimes() < 0 ? "无限次" : item.getRemainingTimes() + "次");
        holder.getView(R.id.rootView).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Only a count of exactly zero is blocked; unlimited items with negative counts go
                // through.
                if (item.getRemainingTimes() == 0) {
                    ToastUitl.showShort("可使用次数已用完");
                    return;
                }
                if ("HEALTH_DELIVERY".equals(item.getBenefitEffect())) {
                    // 弹出分享图片，长按保存到本地
                    Bitmap[] drawingCache = new Bitmap[1];
                    // A one-element array lets the long-press handler store the captured bitmap so
                    // that onDismiss, a separate callback, can later recycle it.
                    DialogUtil.showCustomDialog(R.layout.pediatric_share, new DialogUtil.MyDialogLifecycleCallback<Object, View>() {
                        @Override
                        public void onBind(Object dialogData, View dialog) {

                            ImageView pic_ImageView = dialog.findViewById(R.id.pic_ImageView);
                            pic_ImageView.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    try {
                                        // 将图片控件转成Bitmap对象
                                        pic_ImageView.buildDrawingCache();

                                        // The drawing cache holds what the dialog image shows at
                                        // the moment of the long press.
                                        drawingCache[0] = pic_ImageView.getDrawingCache();

                                        // 保存Bitmap
                                        String appRootFilePath = MyFileUtil.getAppRootFilePath();
                                        // The file name is the current timestamp plus .png under
                                        // MyFileUtil.getAppRootFilePath(), so each save at a new
                                        // timestamp gets its own file.
                                        String currentTimeStamp = TimeUtil.getCurrentTimeStamp();
                                        String name = currentTimeStamp + ".png";
                                        File targetFile = new File(appRootFilePath, name);
                                        FileOutputStream outputStream = new FileOutputStream(targetFile);
                                        // PNG is lossless, so the quality argument of 100 does not
                                        // change the output.
                                        drawingCache[0].compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                        outputStream.close();
                                        // 发送广播更新相册显示
                                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetFile)));
                                        ToastUitl.showShort("图片已保存在"+targetFile.getAbsolutePath());
                                    } catch (Exception e) {
                                        // Any failure while saving is only printed, and the
                                        // success toast is not shown.
                                        e.printStackTrace();
                                    }
                                    // Returning true consumes the long press so no click is
                                    // dispatched after it.
                                    return true;
                                }
                            });
                        }

                        @Override
                        public void onDismiss() {
                            super.onDismiss();
                            // Recycling happens only if a long press captured a bitmap; a dialog
                            // closed without saving has nothing to free.
                            if (drawingCache[0] != null) {
                                drawingCache[0].recycle();
                            }
                        }
                    });
                } else if ("IMAGE_TEXT_INQUIRY".equals(item.getBenefitEffect())) {
                    // The chat opens only when the purchase has a family doctor group id, as a
                    // group conversation with that id.
                    if (!TextUtils.isEmpty(purchase.getUserFamilyDoctorGroupId())) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setId(purchase.getUserFamilyDoctorGroupId());
                        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                        GroupChatActivity.start(context, chatInfo);
                    }
                } else {
                    // Every remaining effect needs a page URL; an empty one ends the tap with no
                    // feedback.
                    benefitPageUrl = item.getBenefitPageUrl();
                    if (TextUtils.isEmpty(benefitPageUrl)) {
                        return;
                    }

                    if ("PHONE_INQUIRY".equals(item.getBenefitEffect())) {
                        // Appends the item id as the id parameter before opening the page.
                        benefitPageUrl = UrlUtil.addParam(benefitPageUrl, "id", item.getId());
                        UrlUtil.openWeb(context, benefitPageUrl);
                    } else if ("MEDICINE_BOX".equals(item.getBenefitEffect())) {
                        // Adds the medicine box group id first and then the item id, both through
                        // UrlUtil.addParam.
                        benefitPageUrl = UrlUtil.addParam(benefitPageUrl, "medicineBoxGroupId", item.getMedicineBoxGroupId());
                        benefitPageUrl = UrlUtil.addParam(benefitPageUrl, "id", item.getId());
                        UrlUtil.openWeb(context, benefitPageUrl);
                    } else if ("OFFLINE_ACTIVITIES".equals(item.getBenefitEffect())) {
                        UrlUtil.openWeb(context, benefitPageUrl);
                    } else if ("VACCINES_INFORMATION".equals(item.getBenefitEffect())) {
                        UrlUtil.openWeb(context, benefitPageUrl);
                    } else if ("PARENTS_CLASSROOM".equals(item.getBenefitEffect())) {
                        UrlUtil.openWeb(context, benefitPageUrl);
                    } else if ("REPORT_EXPLAIN".equals(item.getBenefitEffect())) {
                        // Needs a logged-in user; memberComplete is called with the user id and
                        // "CHILD", and a non-null HealthRecord leads to getReportDoctor, while
                        // null shows a toast asking for the baby's details.
                        LoggedInUser loggedInUser = CachedUserRepository.getInstance().getLoggedInUser();
                        if (loggedInUser != null) {
                            BaseInterfaceManager.memberComplete(context, loggedInUser.getId(), "CHILD",
                                    new BaseListener<Integer, HealthRecord>() {
                                        @Override
                                        public void onCallBack(Integer code, HealthRecord healthRecord) {
                                            if (healthRecord != null) {
                                                BaseInterfaceManager.getReportDoctor(context, item.getId(), new BaseListener<Integer, String>() {
                                                    @Override
                                                    public void onCallBack(Integer index, String s) {
                                                        // Rebuilt from the item's own page URL rather than
                                                        // the shared field, adding the returned string as
                                                        // docid and the item id as interest.
                                                        benefitPageUrl = UrlUtil.addParam(item.getBenefitPageUrl(), "docid", s);
                                                        benefitPageUrl = UrlUtil.addParam(benefitPageUrl, "interest", item.getId());
                                                        UrlUtil.openWeb(context, benefitPageUrl);
                                                    }
                                                });
                                            } else {
                                                ToastUitl.showShort("添加宝宝信息才能报告解读呦");
                                            }
                                        }
                                    });
                        }
                    } else if ("PHYSICAL_EXAMINATION_PLAN".equals(item.getBenefitEffect())) {
                        LoggedInUser loggedInUser = CachedUserRepository.getInstance().getLoggedInUser();
                        if (loggedInUser != null) {
                            BaseInterfaceManager.memberComplete(context, loggedInUser.getId(), "CHILD",
                                    new BaseListener<Integer,HealthRecord>() {
                                        @Override
                                        public void onCallBack(Integer code, HealthRecord healthRecord) {
                                            if (healthRecord != null) {
                                                // babyId is added only when the record has an id,
                                                // then the item id; this callback appends to the
                                                // shared field as it stands when the server answers.
                                                if (!TextUtils.isEmpty(healthRecord.getId())) {
                                                    benefitPageUrl = UrlUtil.addParam(benefitPageUrl, "babyId", healthRecord.getId());
                                                }
                                                benefitPageUrl = UrlUtil.addParam(benefitPageUrl, "id", item.getId());
                                                UrlUtil.openWeb(context, benefitPageUrl);
                                            } else {
                                                ToastUitl.showShort("添加宝宝信息才能推荐方案呦");
                                            }
                                        }
                                    });
                        }
                    } else {
                        // Effects not matched above open their page URL unchanged.
                        UrlUtil.openWeb(context, benefitPageUrl);
                    }
                }
            }
        });
    }


}
