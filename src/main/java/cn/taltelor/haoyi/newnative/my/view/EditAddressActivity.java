/*
 * Screen for adding or editing a delivery address. An AddressInfo passed through startAction
 * switches it to edit mode and fills in the fields; without one it adds a new address. On load it
 * asks the presenter for the area tree, and areaAll stores the three picker lists. Tapping the
 * area field opens a three-level picker once those lists are present, and the chosen indices are
 * kept. Save checks the fields, takes the names from the area text and the codes from the stored
 * address or the picker indices, then sends an update or an add. On success it posts a refresh
 * event and closes.
 */
package cn.taltelor.haoyi.newnative.my.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.taltelor.baselibrary.utils.AntiShakeUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.JsonUtils;
import cn.taltelor.baselibrary.utils.KeyBoardUtils;
import cn.taltelor.baselibrary.utils.ToastUitl;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.databinding.ActivityEditAddressBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.bean.AddressInfo;
import cn.taltelor.haoyi.newnative.bean.City;
import cn.taltelor.haoyi.newnative.my.contract.AddressContract;
import cn.taltelor.haoyi.newnative.my.presenter.AddressPresenter;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditAddressActivity extends MyBaseActivity<ActivityEditAddressBinding, AddressPresenter> implements View.OnClickListener, AddressContract.View {

    /**
     * Null in add mode; a non-null value means edit mode and makes save call upateAddress with its
     * id.
     */
    AddressInfo addressInfo;
    private List<City> options1Items;
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;

    /**
     * Last indices chosen in the picker; they stay 0 until a pick and are used to look up area
     * codes in options1Items.
     */
    private int moptions1;
    private int moptions2;
    private int moptions3;
    /**
     * Set by any picker selection; once true, the stored codes of an edited address are ignored
     * and every code comes from the indices.
     */
    private boolean areaPicked;

    /**
     * Intent extra key shared by startAction and initData.
     */
    private static String ADDRESSINFO = "AddressInfo";

    public static void startAction(Context context, AddressInfo addressInfo) {
        Intent intent = new Intent(context, EditAddressActivity.class);
        intent.putExtra(ADDRESSINFO, addressInfo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void attachPresenterView() {
        mPresenter = new AddressPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatuBarLight(true);
        setTitle("收货地址");

        vBinding.areaTextView.setOnClickListener(this);
        vBinding.saveTextView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Returns null when the extra was not supplied, which leaves the screen in add mode.
        addressInfo = getIntent().getParcelableExtra(ADDRESSINFO);
        if (addressInfo != null) {
            setData(addressInfo);
        }
        // The area tree is requested in both modes, because save needs it whenever a code has to
        // come from the picker indices.
        mPresenter.areaAll();
    }

    private void setData(AddressInfo addressInfo) {
        vBinding.nameEditText.setText(FormatUtil.checkValue(addressInfo.getDeliveryName()));
        vBinding.deliveryPhoneEditText.setText(FormatUtil.checkValue(addressInfo.getPhone()));
        // Joined with "、", the same separator the picker writes and save splits on.
        vBinding.areaTextView.setText(FormatUtil.checkValue(addressInfo.getProvince()) + "、" + FormatUtil.checkValue(addressInfo.getCity()) + "、" + FormatUtil.checkValue(addressInfo.getArea()));
        vBinding.addressEditText.setText(FormatUtil.checkValue(addressInfo.getAddress()));
        // A stored defaultFlag of 1 turns the toggle on.
        vBinding.defaultToggleButton.setChecked(addressInfo.getDefaultFlag() == 1);
    }

    @Override
    public void userAddress(List<AddressInfo> addressInfos) {

    }

    @Override
    public void refreshAddress(boolean isDelete) {
        // A plain string event is posted before finishing, so any list screen listening for it can
        // reload; isDelete is not used here.
        EventBus.getDefault().post("refresh_address_list_event");
        finish();
    }

    @Override
    public void areaAll(List<City> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        // The lists are stored only if all three are non-empty; otherwise the fields stay null,
        // and both the picker and any save that needs codes show the wait toast.
        if (FormatUtil.isNotEmpty(options1Items) && FormatUtil.isNotEmpty(options2Items) && FormatUtil.isNotEmpty(options3Items)) {
            this.options1Items = options1Items;
            this.options2Items = options2Items;
            this.options3Items = options3Items;
        }
    }

    @Override
    public void showFailed(String errorMsg) {
        ToastUitl.showShort(errorMsg);
    }

    @Override
    public void loadingFinish() {

    }

    @Override
    public void onClick(View view) {
        // The keyboard is closed on every click, even one that the debounce check then drops.
        KeyBoardUtils.closeKeybord(EditAddressActivity.this, vBinding.deliveryPhoneEditText);
        // The check is keyed by view id; a true result drops the click.
        if (AntiShakeUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.area_TextView:
                if (FormatUtil.isNotEmpty(options1Items) && FormatUtil.isNotEmpty(options2Items) && FormatUtil.isNotEmpty(options3Items)) {
                    //条件选择器
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(EditAddressActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            moptions1 = options1;
                            moptions2 = options2;
                            moptions3 = options3;
                            areaPicked = true;

                            String tx = (options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "")
                                    + "、"
                                    + (options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2) : "")
                                    + "、"
                                    + (options2Items.size() > 0 &&
                                    options3Items.get(options1).size() > 0 &&
                                    options3Items.get(options1).get(options2).size() > 0 ? options3Items.get(options1).get(options2).get(options3) : "");
                            // Removes only the last separator, so an entry with an empty third
                            // level ends up as two parts.
                            if (tx.endsWith("、")) {
                                tx = tx.substring(0, tx.lastIndexOf("、"));
                            }
                            vBinding.areaTextView.setText(tx);
                        }
                    }).setDividerColor(Color.parseColor("#DBDBDB")).setLineSpacingMultiplier(2f).setTextColorCenter(Color.BLACK).build();
                    pvOptions.setPicker(options1Items, options2Items, options3Items);
                    pvOptions.show();
                } else {
                    ToastUitl.showShort("正在获取全国地区，请稍后");
                }
                break;
            case R.id.save_TextView:
                String name = vBinding.nameEditText.getText().toString().trim(); //收货人姓名
                if (TextUtils.isEmpty(name)) {
                    ToastUitl.showShort(vBinding.nameEditText.getHint().toString().trim());
                    return;
                }

                String phone = vBinding.deliveryPhoneEditText.getText().toString().trim(); //收货人电话
                if (TextUtils.isEmpty(phone)) {
                    ToastUitl.showShort(vBinding.deliveryPhoneEditText.getHint().toString().trim());
                    return;
                }

                String area = vBinding.areaTextView.getText().toString().trim(); //区域
                if (TextUtils.isEmpty(area)) {
                    ToastUitl.showShort(vBinding.areaTextView.getHint().toString().trim());
                    return;
                }
                // The part count picks the branch below; a count other than 2 or 3 leaves all
                // names and codes empty.
                String[] split = area.split("、"); //区域

                String province = "";
                String provinceCode = "";
                String city = "";
                String areaCode = "";
                String cityCode = "";
                String areaStr = "";
                // When editing without picking a new area, the stored codes are kept and the picker
                // indices are used only for codes that are empty.
                if (addressInfo != null && !areaPicked) {
                    provinceCode = addressInfo.getProvinceCode();
                    cityCode = addressInfo.getCityCode();
                    areaCode = addressInfo.getAreaCode();
                }

                // Codes still missing can only come from the tree, so saving stops until the tree
                // has loaded.
                if ((TextUtils.isEmpty(provinceCode) || TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(areaCode)) && !FormatUtil.isNotEmpty(options1Items)) {
                    ToastUitl.showShort("正在获取全国地区，请稍后");
                    return;
                }
                if (split != null) {
                    // Two parts: province and city both take split[0] and the top-level code, and
                    // area takes the second-level entry. For example, "P、C2" saves province P,
                    // city P, area C2.
                    if (split.length == 2) {
                        province = split[0];
                        if (TextUtils.isEmpty(provinceCode)) {
                            provinceCode = options1Items.get(moptions1).getAreaCode();
                        }

                        city = split[0];
                        if (TextUtils.isEmpty(cityCode)) {
                            cityCode = options1Items.get(moptions1).getAreaCode();
                        }

                        areaStr = split[1];
                        if (TextUtils.isEmpty(areaCode)) {
                            areaCode = options1Items.get(moptions1).getLowerArea().get(moptions2).getAreaCode();
                        }

                    } else if (split.length == 3) {
                        province = split[0];
                        if (TextUtils.isEmpty(provinceCode)) {
                            provinceCode = options1Items.get(moptions1).getAreaCode();
                        }

                        city = split[1];
                        if (TextUtils.isEmpty(cityCode)) {
                            cityCode = options1Items.get(moptions1).getLowerArea().get(moptions2).getAreaCode();
                        }

                        areaStr = split[2];
                        if (TextUtils.isEmpty(areaCode)) {
                            areaCode = options1Items.get(moptions1).getLowerArea().get(moptions2).getLowerArea().get(moptions3).getAreaCode();
                        }

                    }
                }

                String addressStr = vBinding.addressEditText.getText().toString().trim(); //详细地址
                if (TextUtils.isEmpty(addressStr)) {
                    ToastUitl.showShort(vBinding.addressEditText.getHint().toString().trim());
                    return;
                }

                // Map keys become the JSON field names of the add or update body.
                Map<String, Object> param = new HashMap<>();
                param.put("deliveryName", name);
                param.put("phone", phone);
                param.put("province", province);
                param.put("provinceCode", provinceCode);
                param.put("city", city);
                param.put("areaCode", areaCode);
                param.put("cityCode", cityCode);
                param.put("area", areaStr);
                param.put("address", addressStr);
                // The toggle is sent as 1 or 0, matching the defaultFlag read in setData.
                param.put("defaultFlag", (vBinding.defaultToggleButton.isChecked() ? 1 : 0));
                // An expired session goes to the login screen instead of saving.
                if (CachedUserRepository.getInstance().showLoginIfNeeded(this)) {
                    return;
                }
                // userId is added only after the login check has passed, so getLoggedInUser is
                // reached only when that check returns false.
                param.put("userId", CachedUserRepository.getInstance().getLoggedInUser().getId());

                // Edit mode updates the existing record by its id; otherwise a new address is
                // added.
                if (addressInfo != null) {
                    mPresenter.upateAddress(addressInfo.getId(), JsonUtils.toJson(param));
                } else {
                    mPresenter.addAddress(JsonUtils.toJson(param));
                }
                break;
        }
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }
}
