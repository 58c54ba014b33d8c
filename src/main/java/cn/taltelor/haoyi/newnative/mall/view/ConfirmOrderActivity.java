/*
 * Shows a shop order before it is placed, collects a delivery address and, for prescription
 * orders, patient details and prescription pictures, then submits the order and opens payment. The
 * payload extra goes to the order presenter for a preview, while the address presenter loads the
 * user's addresses; both report back through the view callbacks, which fill the order and
 * addressInfo fields. On submit, onClick validates the inputs and either submits at once or
 * uploads pictures one at a time, with uploadFileResult starting each next upload and submitting
 * after the last. EventBus string and address events refresh the address or close the screen.
 */
package cn.taltelor.haoyi.newnative.mall.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.taltelor.baselibrary.utils.AntiShakeUtil;
import cn.taltelor.baselibrary.utils.BigDecimalUtils;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.JsonUtils;
import cn.taltelor.baselibrary.utils.SoftKeyBoardListener;
import cn.taltelor.baselibrary.utils.ToastUitl;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.commons.StringUtils;
import cn.taltelor.haoyi.databinding.ActivityConfirmOrderBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.bean.AddressInfo;
import cn.taltelor.haoyi.newnative.bean.City;
import cn.taltelor.haoyi.newnative.bean.UploadFileResponse;
import cn.taltelor.haoyi.newnative.contract.FileContract;
import cn.taltelor.haoyi.newnative.mall.adapter.ConfirmOrderGoodsAdapter;
import cn.taltelor.haoyi.newnative.mall.adapter.LocalPicAdapter;
import cn.taltelor.haoyi.newnative.mall.bean.Order;
import cn.taltelor.haoyi.newnative.mall.bean.OrderGoods;
import cn.taltelor.haoyi.newnative.mall.contract.ComfirmOrderContract;
import cn.taltelor.haoyi.newnative.mall.presenter.ComfirmOrderPresenter;
import cn.taltelor.haoyi.newnative.my.contract.AddressContract;
import cn.taltelor.haoyi.newnative.my.presenter.AddressPresenter;
import cn.taltelor.haoyi.newnative.my.view.MyAddreeActivity;
import cn.taltelor.haoyi.newnative.presenter.FilePresenter;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;
import cn.taltelor.haoyi.newnative.utils.GetLocalMediaUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Package: cn.taltelor.haoyi.newnative.mall.view
 * @description: 确认订单
 */
public class ConfirmOrderActivity extends MyBaseActivity<ActivityConfirmOrderBinding,ComfirmOrderPresenter>
        implements View.OnClickListener, ComfirmOrderContract.View, FileContract.View, AddressContract.View
        ,RadioGroup.OnCheckedChangeListener{

    /**
     * Intent extra key written by startAction and read back in initData.
     */
    private static String PAYLOAD = "payload";

    /**
     * Upper limit of real prescription pictures; the placeholder cell is appended only while fewer
     * real pictures than this are present, so with 1 a chosen picture replaces the placeholder.
     */
    int maxPicCount = 1;

    /**
     * Passes the payload string through unchanged; initData requests a preview only when it is
     * non-empty.
     */
    public static void startAction(Context context, String payload) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra(PAYLOAD, payload);
        context.startActivity(intent);
    }

    FilePresenter filePresenter;
    AddressPresenter addressPresenter;

    /**
     * Each presenter is attached to this activity so its results arrive in the callbacks below;
     * the file and address presenters are detached again in onDestroy.
     */
    @Override
    public void attachPresenterView() {
        addressPresenter = new AddressPresenter();
        addressPresenter.attachView(this);

        mPresenter = new ComfirmOrderPresenter();
        mPresenter.attachView(this);

        filePresenter = new FilePresenter();
        filePresenter.attachView(this);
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
    public void initView(Bundle savedInstanceState) {
        setStatuBarLight(true);
        setTitle("确认订单");

        vBinding.addressLinearLayout.setOnClickListener(this);
        vBinding.noaddressLinearLayout.setOnClickListener(this);
        vBinding.agreeLinearLayout.setOnClickListener(this);
        vBinding.submitTextView.setOnClickListener(this);

        vBinding.commodityRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        commodityAdapter = new ConfirmOrderGoodsAdapter(mContext);
        vBinding.commodityRecyclerView.setAdapter(commodityAdapter);

        vBinding.sexRadioGroup.setOnCheckedChangeListener(this);


        // Prescription pictures are laid out three per row.
        vBinding.picRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new LocalPicAdapter(this);
        vBinding.picRecyclerView.setAdapter(picAdapter);

        // Tapping any cell, real picture or placeholder, reopens the picker with the current real
        // pictures preselected.
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                openPhoto();
            }
        });

        // After a picture is removed, the placeholder is put back only if it is not already in the
        // list and the real pictures are below maxPicCount.
        picAdapter.setOnDeleteListener(new LocalPicAdapter.OnDeleteListener() {
            @Override
            public void delete() {
                List<LocalMedia> medias = picAdapter.getData();
                if (medias != null && !medias.contains(emptyMedia)) {
                    if (getNoEmptyPicData().size() < maxPicCount) {
                        picAdapter.addData(emptyMedia);
                    }
                }
            }
        });

        // The bottom submit bar is hidden while the soft keyboard is up and shown again when it
        // closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                vBinding.bottomLinearLayout.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                vBinding.bottomLinearLayout.setVisibility(View.VISIBLE);
            }
        });

        vBinding.patientAgeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Drops a leading zero unless a dot follows it: typing "07" leaves "7" with the cursor
            // after it, while "0." is kept; only the one character after the zero survives, so
            // pasted "012" becomes "1".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        vBinding.patientAgeEditText.setText(s.subSequence(1, 2));
                        vBinding.patientAgeEditText.setSelection(1);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Registration lets the two @Subscribe methods below receive address and string events.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initData() {
        // Addresses are requested before the preview; the two results may arrive in either order,
        // since each only fills its own field.
        getuserAddress();

        String payload = getIntent().getStringExtra(PAYLOAD);
        if (!TextUtils.isEmpty(payload)) {
            mPresenter.orderPreview(payload);
        }
    }

    /**
     * Does nothing when no user is cached; otherwise the result arrives in userAddress.
     */
    private void getuserAddress() {
        LoggedInUser loggedInUser = CachedUserRepository.getInstance().getLoggedInUser();
        if (loggedInUser != null) {
            addressPresenter.userAddress(loggedInUser.getId());
        }
    }

    /**
     * The picker result replaces all adapter data; the placeholder is appended when the result
     * holds fewer than maxPicCount pictures, so the add cell stays available.
     */
    private void openPhoto() {
        List<LocalMedia> localMedias = getNoEmptyPicData();
        GetLocalMediaUtil.getLocalPic(ConfirmOrderActivity.this, maxPicCount, localMedias, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                if (result.size() < maxPicCount) {
                    result.add(emptyMedia);
                }
                picAdapter.setNewInstance(result);
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Returns only entries with a non-empty compress path, which leaves out the placeholder cell
     * and is the list used for counting, uploading and preselecting pictures.
     */
    private List<LocalMedia> getNoEmptyPicData() {
        List<LocalMedia> localMedias = new ArrayList<>();
        List<LocalMedia> medias = picAdapter.getData();
        if (medias != null) {
            for (LocalMedia m : medias) {
                if (!TextUtils.isEmpty(m.getCompressPath())) {
                    localMedias.add(m);
                }
            }
        }

        return localMedias;
    }

    /**
     * Set only by a non-null preview; while it is null, onClick ignores every click.
     */
    private Order order;

    ConfirmOrderGoodsAdapter commodityAdapter;

    /**
     * Amounts come as integers in thousandths and are shown with two decimals rounded down, e.g.
     * 12345 becomes 12.34. Only prescription orders show the patient section and get the
     * placeholder picture cell.
     */
    private void setData(Order order) {
        List<OrderGoods> goodsList = order.getDetails();
        if (goodsList != null) {
            commodityAdapter.setNewInstance(goodsList);
        }

        // The same divide-by-1000 rule is used for all four amount texts; both actual-amount views
        // show the same value.
        vBinding.shippingFeeTextView.setText(BigDecimalUtils.divide(new BigDecimal(order.getShippingFee()), new BigDecimal(1000), 2, BigDecimal.ROUND_DOWN) + "");
        vBinding.orderTotalAmountTextView.setText(BigDecimalUtils.divide(new BigDecimal(order.getOrderTotalAmount()), new BigDecimal(1000), 2, BigDecimal.ROUND_DOWN) + "");
        vBinding.actualAmountTextView.setText(BigDecimalUtils.divide(new BigDecimal(order.getActualAmount()), new BigDecimal(1000), 2, BigDecimal.ROUND_DOWN) + "");
        vBinding.actualAmount2TextView.setText(BigDecimalUtils.divide(new BigDecimal(order.getActualAmount()), new BigDecimal(1000), 2, BigDecimal.ROUND_DOWN) + "");

        if ("INCLUDE_PRESCRIPTION".equals(order.getOrderType())) {
            vBinding.orderTypeLinearLayout.setVisibility(View.VISIBLE);

            // The placeholder is created here, so for orders without prescriptions emptyMedia
            // stays null.
            emptyMedia = new LocalMedia();
            picAdapter.addData(emptyMedia);
        } else {
            vBinding.orderTypeLinearLayout.setVisibility(View.GONE);

        }

    }


    @Override
    public void onClick(View v) {
        // A click proceeds only when AntiShakeUtil.check returns false for this view id.
        if (order != null && !AntiShakeUtil.check(v.getId())) {
            switch (v.getId()) {
                case R.id.address_LinearLayout:
                case R.id.noaddress_LinearLayout:
                    //选择收货地址
                    MyAddreeActivity.startAction(mContext, true);
                    break;
                case R.id.agree_LinearLayout:
                    vBinding.agreeCheckBox.setChecked(!vBinding.agreeCheckBox.isChecked());
                    break;
                case R.id.submit_TextView:
                    // Checks run in a fixed order and stop at the first failure with a toast:
                    // address, agreement box, then for prescription orders name, sex, age, phone
                    // and pictures.
                    if (addressInfo == null) {
                        ToastUitl.showShort("请选择您的收货地址");
                        break;
                    }

                    if (!vBinding.agreeCheckBox.isChecked()) {
                        ToastUitl.showShort("请勾选“我已阅读并同意《注册协议》及《隐私条款》”");
                        break;
                    }

                    if ("INCLUDE_PRESCRIPTION".equals(order.getOrderType())) {//需要处方，提交处方
                        patientName = vBinding.patientNameEditText.getText().toString().trim();
                        if (TextUtils.isEmpty(patientName)) {
                            // The field's hint text doubles as the error message when the name is
                            // empty.
                            ToastUitl.showShort(vBinding.patientNameEditText.getHint().toString().trim());
                            break;
                        }

                        // patientSex starts empty, so this fails until a radio button has been
                        // chosen.
                        if (TextUtils.isEmpty(patientSex)) {
                            ToastUitl.showShort("请选择您的性别");
                            break;
                        }

                        patientAge = vBinding.patientAgeEditText.getText().toString().trim();
                        if (TextUtils.isEmpty(patientAge)) {
                            ToastUitl.showShort(vBinding.patientAgeEditText.getHint().toString().trim());
                            break;
                        }
                        // Non-integer input such as "12.5" or "abc" throws and gets the same
                        // message as an out-of-range value; "151" is rejected, "1" and "150" pass.
                        try {
                            int age = Integer.parseInt(patientAge);
                            if (age < 1 || age > 150) {
                                ToastUitl.showShort("年龄必须是1-150");
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUitl.showShort("年龄必须是1-150");
                            break;
                        }

                        patientPhone = vBinding.patientPhoneEditText.getText().toString().trim();
                        if (TextUtils.isEmpty(patientPhone)) {
                            ToastUitl.showShort(vBinding.patientPhoneEditText.getHint().toString().trim());
                            break;
                        }

                        // The number must pass StringUtils.isPhoneNumber and also be exactly 11
                        // characters long.
                        if (!StringUtils.isPhoneNumber(patientPhone) || patientPhone.length() != 11) {
                            ToastUitl.showShort("请输入有效的手机号码");
                            break;
                        }

                        List<LocalMedia> medias = getNoEmptyPicData();
                        // FormatUtil.isNotEmpty is used here as "list has items": a false
                        // result means no real pictures were chosen, so the order is placed
                        // without image IDs.
                        if (!FormatUtil.isNotEmpty(medias)) {
                            //没有图片，直接下单
                            submitOrder(true);
                        } else {
                            //上传图片
                            if (uploadingPrescription) {
                                // A second tap while an upload chain is running is ignored; the
                                // flag is cleared by showFailed or after the last upload succeeds.
                                break;
                            }
                            uploadingPrescription = true;
                            // A fresh empty id list means index 0 is uploaded first;
                            // uploadFileResult later uses the list's size as the index of the next
                            // picture.
                            prescriptionImageIds = new ArrayList<>();
                            LocalMedia m = medias.get(prescriptionImageIds.size());
                            filePresenter.uploadFile(m.getCompressPath(), "PRIVATE");
                        }
                    } else {//不需要处方，直接下单
                        submitOrder(false);
                    }
                    break;
            }
        }
    }

    /**
     * The patient fields are filled during validation in onClick and read later by submitOrder,
     * possibly after uploads finish.
     */
    String patientName;

    String patientSex = "";

    String patientAge;

    String patientPhone;

    /**
     * Upload ids in the same order as the real pictures; its size is the count uploaded so far.
     */
    List<String> prescriptionImageIds;

    private boolean uploadingPrescription;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The nan button maps to "male"; any other checked id maps to "female".
        String patientSex;
        switch (checkedId) {
            case R.id.nan_RadioButton:
                patientSex = "male";
                break;
            default:
                patientSex = "female";
                break;
        }
        this.patientSex = patientSex;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddressInfo addressInfo) {
        List<AddressInfo> list = new ArrayList<>();
        list.add(addressInfo);
        userAddress(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String message) {
        // Address list changes reload addresses from the server; a payment result closes this
        // screen.
        if ("refresh_address_list_event".equals(message)
                || "delete_address_event".equals(message)) {
            getuserAddress();
        } else if ("pay_result_event".equals(message)) {
            finish();
        }
    }


    /**
     * Does nothing when the goods list is empty. The raw integer actualAmount, not the divided
     * display value, is sent with each goods id and quantity.
     */
    private void submitOrder(boolean hasPatient) {
        List<OrderGoods> goodsList = commodityAdapter.getData();
        if (FormatUtil.isNotEmpty(goodsList)) {
            String userRemark = vBinding.userRemarkEditText.getText().toString().trim();

            Map<String, Object> dataInfo = new HashMap<>();
            dataInfo.put("actualAmount", order.getActualAmount());
            dataInfo.put("deliveryInfoId", addressInfo.getId());

            List<Map<String, Object>> goodList = new ArrayList<>();
            for (OrderGoods good : goodsList) {
                Map<String, Object> map = new HashMap<>();
                map.put("goodsId", good.getGoodsId());
                map.put("quantity", good.getQuantity());
                goodList.add(map);
            }
            dataInfo.put("orderDetail", goodList);
            dataInfo.put("userRemark", userRemark);

            // Patient data is added only on the prescription path; image ids are added only when
            // at least one upload succeeded.
            if (hasPatient) {//包含处方
                Map<String, Object> patientMap = new HashMap<>();
                patientMap.put("patientName", patientName);
                patientMap.put("patientSex", patientSex);
                patientMap.put("patientAge", patientAge);
                patientMap.put("patientPhone", patientPhone);

                dataInfo.put("patientData", patientMap);
                if (FormatUtil.isNotEmpty(prescriptionImageIds)) {
                    dataInfo.put("prescriptionImageIds", prescriptionImageIds.toArray());
                }
            }

            // The result arrives in submitOrderResult.
            mPresenter.submitOrder(JsonUtils.toJson(dataInfo));
        }
    }

    @Override
    public void areaAll(List<City> result, ArrayList<ArrayList<String>> secondResult, ArrayList<ArrayList<ArrayList<String>>> thirdResult) {

    }

    @Override
    public void orderPreview(Order order) {
        // A null preview is ignored, which leaves order null and keeps all clicks disabled.
        if (order != null) {
            this.order = order;
            setData(order);
        }
    }

    @Override
    public void submitOrderResult(Order order) {
        if (order != null) {
            // Opens payment with the formatted amount, expiry and order number, then closes this
            // screen.
            PayActivity.startAction(mContext, BigDecimalUtils.getMyPrice(order.getActualAmount()), order.getPayExpired(), order.getOrderNo());

            finish();
        }
    }

    private AddressInfo addressInfo;
    private LocalPicAdapter picAdapter;
    private LocalMedia emptyMedia;

    @Override
    public void userAddress(List<AddressInfo> addressInfos) {
        // Selection rule: keep the current address if its id is still in the list, refreshing it
        // to the new object; otherwise take the last entry with defaultFlag 1; otherwise the first
        // entry. For example, with a list of A, B (default), C and no current choice, B is chosen.
        // An empty list clears the choice and shows the no-address row.
        if (FormatUtil.isNotEmpty(addressInfos)) {
            vBinding.addressLinearLayout.setVisibility(View.VISIBLE);
            vBinding.noaddressLinearLayout.setVisibility(View.GONE);

            AddressInfo tem = null;
            boolean haveold = false;
            for (AddressInfo addressInfo1 : addressInfos) {
                if (addressInfo1.getDefaultFlag() == 1) {
                    tem = addressInfo1;
                }

                if (addressInfo != null && addressInfo.getId().equals(addressInfo1.getId())) {
                    haveold = true;
                    addressInfo = addressInfo1;
                }
            }
            if (tem == null) {
                tem = addressInfos.get(0);
            }

            if (addressInfo == null || !haveold)
                addressInfo = tem;
            vBinding.deliveryNameTextView.setText(FormatUtil.checkValue(addressInfo.getDeliveryName()));
            vBinding.deliveryPhoneTextView.setText(FormatUtil.checkValue(addressInfo.getPhone()));
            vBinding.addressTextView.setText(FormatUtil.checkValue(addressInfo.getCity()) + FormatUtil.checkValue(addressInfo.getArea()) + FormatUtil.checkValue(addressInfo.getAddress()));
        } else {
            addressInfo = null;
            vBinding.addressLinearLayout.setVisibility(View.GONE);
            vBinding.noaddressLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshAddress(boolean isSuccess) {

    }

    /**
     * Clearing the flag lets the next submit restart the upload chain, which begins again from the
     * first picture because the id list is recreated.
     */
    @Override
    public void showFailed(String errorMessage) {
        uploadingPrescription = false;
    }

    @Override
    public void loadingFinish() {

    }

    @Override
    public void uploadFileResult(UploadFileResponse uploadFileResponse) {
        // Example with two pictures: the first id makes the size 1, so picture 1 is uploaded; the
        // second makes it 2, equal to the picture count, so the order is submitted.
        if (uploadFileResponse != null) {
            prescriptionImageIds.add(uploadFileResponse.getUploadId());

            List<LocalMedia> medias = getNoEmptyPicData();
            if (FormatUtil.isNotEmpty(medias)) {
                if (medias.size() == prescriptionImageIds.size()) {
                    //处方上传完了，直接下单
                    uploadingPrescription = false;
                    submitOrder(true);
                } else {
                    //处方还没上传完，继续上传
                    LocalMedia m = medias.get(prescriptionImageIds.size());
                    filePresenter.uploadFile(m.getCompressPath(), "PRIVATE");
                }
            }
        }
    }

    /**
     * Also clears the upload flag, then shows the message in a dialog that may close the activity.
     */
    @Override
    public void showFailed(String errorMessage, boolean finishActivity) {
        uploadingPrescription = false;
        DialogUtil.showSingleDialog(this, errorMessage, finishActivity);
    }

    @Override
    protected void onDestroy() {
        // The file and address presenters are detached and released before the base class is torn
        // down.
        if (filePresenter != null) {
            filePresenter.detachView();
            filePresenter = null;
        }
        if (addressPresenter != null) {
            addressPresenter.detachView();
            addressPresenter = null;
        }

        super.onDestroy();
    }
}
