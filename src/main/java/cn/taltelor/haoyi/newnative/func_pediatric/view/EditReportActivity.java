/*
 * Runs the screen for adding or editing one health report for a child: a name, a health type, a
 * record date and up to 20 report pictures. The picture grid mixes images already on the server,
 * new local images and one trailing add-tile placeholder; addEmptyMedia keeps that placeholder
 * last and rebuilds the full-screen viewer config after each change. Saving validates the form,
 * then uploads local images one at a time through FilePresenter, each upload result starting the
 * next, and finally merges the new upload ids with the kept server ids in submit.
 * HealthRecordPresenter adds, updates or deletes the report, and healthRecordInfo closes the
 * screen after broadcasting a change event.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.taltelor.baselibrary.utils.FileUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.SoftKeyBoardListener;
import cn.taltelor.baselibrary.utils.TimeUtil;
import cn.taltelor.baselibrary.utils.ToastUitl;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.databinding.PediatricActivityEditReportBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.bean.UploadFileResponse;
import cn.taltelor.haoyi.newnative.contract.FileContract;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.HealthRecord;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.RecordUrl;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.Report;
import cn.taltelor.haoyi.newnative.func_pediatric.contract.HealthRecordContract;
import cn.taltelor.haoyi.newnative.func_pediatric.presenter.HealthRecordPresenter;
import cn.taltelor.haoyi.newnative.func_pediatric.util.FamilyMemberUtil;
import cn.taltelor.haoyi.newnative.presenter.FilePresenter;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;
import cn.taltelor.haoyi.newnative.utils.GetLocalMediaUtil;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;
import cn.taltelor.haoyi.newnative.utils.PickerViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.hitomi.tilibrary.utils.GlideImageLoader;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑健康档案 报告
 */
public class EditReportActivity extends MyBaseActivity<PediatricActivityEditReportBinding, HealthRecordPresenter> implements View.OnClickListener, FileContract.View, HealthRecordContract.View {
    /**
     * Child the report belongs to; onClick ignores every button while it is empty.
     */
    String childId;
    /**
     * Null means add mode; a report from the intent switches the screen to edit mode, fills the
     * form and enables delete.
     */
    Report report;
    private static String CHILDID = "childId";
    private static String REPORT = "report";
    /**
     * Cap on pictures, counting only real images and not the add placeholder.
     */
    int maxPicCount = 20;
    /**
     * Set by checkcValidity and read later by submit, which may run only after the asynchronous
     * upload chain finishes, so they must outlive the click handler.
     */
    String healthType,name,recordDate;


    /**
     * Opens the screen in add mode, because no report extra is set.
     */
    public static void startAction(Context context, String childId) {
        Intent intent = new Intent(context, EditReportActivity.class);
        intent.putExtra(CHILDID, childId);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in edit mode; the report travels as a parcelable extra and is read back in
     * initData.
     */
    public static void startAction(Context context, String childId, Report report) {
        Intent intent = new Intent(context, EditReportActivity.class);
        intent.putExtra(CHILDID, childId);
        intent.putExtra(REPORT, report);
        context.startActivity(intent);
    }

    @Override
    public void attachPresenterView() {
        mPresenter = new HealthRecordPresenter();
        mPresenter.attachView(this);
        filePresenter = new FilePresenter();
        filePresenter.attachView(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("报告上传");
        vBinding.titleLinearLayout.rightTextView.setOnClickListener(this);
        vBinding.typeTextView.setOnClickListener(this);
        vBinding.timeTextView.setOnClickListener(this);
        vBinding.saveTextView.setOnClickListener(this);
        vBinding.picRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        vBinding.picRecyclerView.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LocalMedia temp = picAdapter.getItem(position);
                // An item with no compress path is the placeholder, so tapping it opens the
                // picker; any other item opens the viewer at the same index, which matches the
                // viewer's URL list because the placeholder is always last.
                if (TextUtils.isEmpty(temp.getCompressPath())) {
                    openPhoto();
                } else {
                    recyclerTransConfig.setPosition(position);
                    transferee.apply(recyclerTransConfig).show();
                }
            }
        });

        // Hides the save button while the soft keyboard is up and shows it again when the keyboard
        // closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                vBinding.saveTextView.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                vBinding.saveTextView.setVisibility(View.VISIBLE);
            }
        });
        transferee = Transferee.init(this);
        transferee.setOnTransfereeStateChangeListener(new Transferee.OnTransfereeStateChangeListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                //页面消失后  恢复状态栏的颜色
                setStatuBarLight(true);
            }
        });
        // The grid starts with only the add tile; setData replaces it when editing.
        emptyMedia = new LocalMedia();
        picAdapter.addData(emptyMedia);
    }

    @Override
    public void initData() {
        childId = getIntent().getStringExtra(CHILDID);
        report = getIntent().getParcelableExtra(REPORT);
        setData(report);
    }

    /**
     * 设置默认值
     *
     * @param report
     */
    private void setData(Report report) {
        // Add mode keeps the empty form and the lone placeholder.
        if (report == null) return;
        setRightText("删除", true);
        vBinding.nameEditText.setText(FormatUtil.checkValue(report.getName()));
        vBinding.typeTextView.setText(FamilyMemberUtil.getHealthTextByType(report.getHealthType()));
        vBinding.timeTextView.setText(FormatUtil.checkValue(report.getRecordDate()));
        List<RecordUrl> urlList = report.getRecordUrlList();
        List<String> urlDataList = new ArrayList<>();
        if (FormatUtil.isNotEmpty(urlList)) {
            List<LocalMedia> mediaList = new ArrayList<>();
            for (RecordUrl temp : urlList) {
                urlDataList.add(temp.getDataUrl());
                LocalMedia media = new LocalMedia();
                // Server images use the data URL as their display path. The path field is tagged
                // as "online_tag:<uploadId>" so getNetPicUploadedIds can later recover the id
                // without uploading the image again.
                media.setCompressPath(temp.getDataUrl());
                media.setPath(ONLINE_TAG + ":" + temp.getDataUploadId());//设置有上传过的远程的地址url
                mediaList.add(media);
            }
            // setList drops the initial placeholder, and addEmptyMedia then appends it after the
            // server images.
            picAdapter.setList(mediaList);
            addEmptyMedia();
        }
    }

    /**
     * The single placeholder instance, added and removed by identity so only one add tile exists.
     */
    private LocalMedia emptyMedia;
    private TransferConfig recyclerTransConfig;
    private Transferee transferee;
    private String ONLINE_TAG = "online_tag";//路径标识

    /**
     * Appends the placeholder only if it is missing and fewer than maxPicCount real images exist,
     * so at 20 images the add tile disappears. It then rebuilds the viewer config from the
     * non-empty compress paths in grid order. The config is first built here, so the viewer is
     * only set up once the grid holds real images.
     */
    private void addEmptyMedia() {
        List<LocalMedia> localMediaList = picAdapter.getData();
        if (localMediaList != null) {
            if (!localMediaList.contains(emptyMedia)) {
                List<LocalMedia> existPicList = getNoEmptyPicData();
                if (existPicList.size() < maxPicCount) {
                    picAdapter.addData(emptyMedia);
                }
            }
        }
        if (FormatUtil.isNotEmpty(localMediaList)) {
            List<String> listUrl = new ArrayList<>();
            for (LocalMedia temp : localMediaList) {
                if (!TextUtils.isEmpty(temp.getCompressPath()))
                    listUrl.add(temp.getCompressPath());
            }

            recyclerTransConfig = TransferConfig.build()
                    .setListData(listUrl)
                    .setIndexIndicator(new NumberIndexIndicator())
                    .setImageLoader(GlideImageLoader.with(this))
                    .enableScrollingWithPageChange(true)
                    .bindRecyclerView(vBinding.picRecyclerView, R.id.pic_ImageView);
        }
    }

    /**
     * Grid adapter: the placeholder shows the add icon with its delete button hidden; real images
     * load by compress path with delete shown.
     */
    BaseQuickAdapter<LocalMedia, BaseViewHolder> picAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.choose_local_pic_item2) {
        @Override
        protected void convert(BaseViewHolder holder, LocalMedia localPic) {
            ImageView pic_ImageView = holder.getView(R.id.pic_ImageView);
            ImageView delete_ImageView = holder.getView(R.id.delete_ImageView);
            if (TextUtils.isEmpty(localPic.getCompressPath())) {
                pic_ImageView.setImageResource(R.drawable.add_pic2);
                delete_ImageView.setVisibility(View.INVISIBLE);
            } else {
                ImageLoaderUtil.displayRound(mContext, pic_ImageView, localPic.getCompressPath());
                delete_ImageView.setVisibility(View.VISIBLE);
            }
            delete_ImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position when the click happens rather than when the row is bound,
                    // because earlier removals shift rows. After the removal, addEmptyMedia
                    // restores the add tile if the count drops below the cap.
                    int position = holder.getLayoutPosition();
                    removeAt(position);
                    addEmptyMedia();
                }
            });
        }
    };

    /**
     * 打开相册
     */
    private void openPhoto() {
        List<LocalMedia> temp = getNoEmptyPicData();
        // Asks the picker for 9 images, or for the remaining room once more than 11 exist. For
        // example, 12 existing images give 20 - 12 = 8, and 11 give 9, which reaches the cap
        // exactly.
        int picCount = 9;
        if (temp.size() > 11) picCount = maxPicCount - temp.size();
        GetLocalMediaUtil.getLocalPic(EditReportActivity.this, picCount, null, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> localMediaList) {
                // Removes the placeholder before appending the picks so that addEmptyMedia puts it
                // back at the end.
                picAdapter.remove(emptyMedia);
                picAdapter.addData(localMediaList);
                addEmptyMedia();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Returns every real image, both server and local, with the placeholder skipped; used for the
     * cap, the picker count and the at-least-one-picture check.
     */
    private List<LocalMedia> getNoEmptyPicData() {
        List<LocalMedia> mediaList = new ArrayList<>();
        List<LocalMedia> localMediaList = picAdapter.getData();
        if (localMediaList != null) {
            for (LocalMedia temp : localMediaList) {
                if (!TextUtils.isEmpty(temp.getCompressPath())) {
                    mediaList.add(temp);
                }
            }
        }
        return mediaList;
    }

    List<LocalMedia> localPicList = new ArrayList<>();

    /**
     * 获取未上传的照片
     *
     * @return
     */
    private List<LocalMedia> getLocalPicData() {
        List<LocalMedia> mediaList = new ArrayList<>();
        List<LocalMedia> localMediaList = picAdapter.getData();
        if (localMediaList != null) {
            for (LocalMedia temp : localMediaList) {
                if (!TextUtils.isEmpty(temp.getCompressPath()) && FileUtil.isLocalFile(temp.getCompressPath())) {
                    mediaList.add(temp);
                }
            }
        }
        return mediaList;
    }

    /**
     * 获取 已上传的网络图片的id
     *
     * @return
     */
    private List<String> getNetPicUploadedIds() {
        List<String> mediaIdList = new ArrayList<>();
        try {
            List<LocalMedia> localMediaList = picAdapter.getData();
            if (FormatUtil.isNotEmpty(localMediaList)) {
                for (LocalMedia temp : localMediaList) {
                    String url = temp.getPath();
                    //设置有上传过的远程的地址url
                    if (!TextUtils.isEmpty(url) && url.startsWith(ONLINE_TAG)) {
                        mediaIdList.add(url.split(":")[1]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaIdList;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Without a child id, none of the buttons (save, delete, date, type) do anything.
        if (TextUtils.isEmpty(childId)) return;
        switch (v.getId()) {
            case R.id.save_TextView:
                checkcValidity();
                break;
            case R.id.right_TextView:
                if (report == null) return;
                DialogUtil.showDoubleDialogCallBack("确定删除吗", new DialogUtil.MyDialogActionCallback<Integer, String>() {
                    @Override
                    public void onCallBack(Integer actionType, String s) {
                        // Only action type 1 from the confirm dialog sends the delete.
                        if (actionType == 1) {
                            mPresenter.deleteRepor(report.getId());
                        }
                    }
                });
                break;
            case R.id.time_TextView:
                PickerViewUtil.showYMDtime(mContext, new PickerViewUtil.MyOnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        vBinding.timeTextView.setText(TimeUtil.getStringByFormat(date, TimeUtil.dateFormatYMD));
                    }
                });
                break;
            case R.id.type_TextView:
                // The chosen text is written directly into typeTextView and turned into a type
                // code only when saving.
                PickerViewUtil.showOneChoose(mContext, Arrays.asList(getResources().getStringArray(R.array.HealthTypeArr)), vBinding.typeTextView);
                break;
        }
    }

    private void checkcValidity() {
        // Checks the fields in order and stops at the first empty one, using that view's hint text
        // as the toast message.
        name = vBinding.nameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUitl.showShort(vBinding.nameEditText.getHint().toString().trim());
            return;
        }
        healthType = vBinding.typeTextView.getText().toString().trim();
        if (TextUtils.isEmpty(healthType)) {
            ToastUitl.showShort(vBinding.typeTextView.getHint().toString().trim());
            return;
        }
        // Converts the displayed type text to the code the presenter expects; the empty check
        // above runs on the text.
        healthType = FamilyMemberUtil.getHealthTypeByText(healthType);
        recordDate = vBinding.timeTextView.getText().toString().trim();
        if (TextUtils.isEmpty(recordDate)) {
            ToastUitl.showShort(vBinding.timeTextView.getHint().toString().trim());
            return;
        }
        // Turns the picked year-month-day date into the date-time format sent to the server.
        recordDate = TimeUtil.getStringByFormat(recordDate, TimeUtil.dateFormatYMD, TimeUtil.dateFormatYMDHMS);
        if (!FormatUtil.isNotEmpty(getNoEmptyPicData())) {
            ToastUitl.showShort("请上传报告图片");
            return;
        }
        DialogUtil.showDoubleDialogCallBack("确定保存吗", new DialogUtil.MyDialogActionCallback<Integer, String>() {
            @Override
            public void onCallBack(Integer actionType, String s) {
                if (actionType == 1) {
                    // Clears the ids left from any earlier attempt, so a save retried after a
                    // failure uploads every local image again from the first one.
                    prescriptionImageIds = new ArrayList<>();
                    DialogUtil.showLoadingDialog();
                    localPicList = getLocalPicData();
                    if (FormatUtil.isNotEmpty(localPicList)) {
                        // Starts the chain with index 0, since the id list was just cleared;
                        // uploadFileResult continues it.
                        LocalMedia media = localPicList.get(prescriptionImageIds.size());
                        filePresenter.uploadFile(media.getCompressPath(), "PRIVATE", false);
                    } else {
                        submit();
                    }
                }
            }
        });
    }

    private void submit() {
        // Server ids come first, then new upload ids in the order they were picked. Example: 2
        // kept and 1 new image give three ids.
        List<String> fileIds = new ArrayList<>();
        fileIds.addAll(getNetPicUploadedIds());
        fileIds.addAll(prescriptionImageIds);
        if (report == null) {//添加
            mPresenter.addRepor(childId, fileIds, name, healthType, recordDate);
        } else {//编辑
            mPresenter.updateRepor(report.getId(), childId, fileIds, name, healthType, recordDate);
        }
    }

    @Override
    public void loadingFinish() {

    }

    List<String> prescriptionImageIds = new ArrayList<>();

    /**
     * Each result adds one id, and the id count is the index of the next image. With 3 local
     * images: after the 1st result the count is 1, so the image at index 1 is uploaded; after the
     * 3rd result the count is 3, which equals the list size, so submit runs. A null response adds
     * nothing and starts no further upload.
     */
    @Override
    public void uploadFileResult(UploadFileResponse uploadFileResponse) {
        if (uploadFileResponse != null) {
            prescriptionImageIds.add(uploadFileResponse.getUploadId());
            if (FormatUtil.isNotEmpty(localPicList)) {
                if (localPicList.size() == prescriptionImageIds.size()) {
                    submit();
                } else {
                    LocalMedia media = localPicList.get(prescriptionImageIds.size());
                    filePresenter.uploadFile(media.getCompressPath(), "PRIVATE", false);
                }
            }
        }
    }

    @Override
    public void showFailed(String error) {
        DialogUtil.DismissLoadingDialog();
        DialogUtil.showSingleDialog(EditReportActivity.this, error);
    }

    @Override
    public void reportList(List<Report> list, int page, int total) {

    }

    @Override
    public void healthRecordInfo(HealthRecord healthRecord) {
        DialogUtil.DismissLoadingDialog();
        EventBus.getDefault().post("health_record_change_event");
        finish();
    }

    private FilePresenter filePresenter;

    @Override
    protected void onDestroy() {
        if (filePresenter != null) {
            filePresenter.detachView();
            filePresenter = null;
        }
        transferee.destroy();
        super.onDestroy();
    }
}
