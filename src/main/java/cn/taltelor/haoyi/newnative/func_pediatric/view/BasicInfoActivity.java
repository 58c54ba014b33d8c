/*
 * Edits the basic profile of a family member (portrait, name, ID number, sex, nation, birthday,
 * relation, caregiver education, mobile, default flag) and saves it through BabyPresenter.
 * initData picks the mode from the intent's id: with an id it loads the record, and babyInfo then
 * setDate fill the form; without one the form starts empty. The save button runs checkcValidity,
 * which copies the form into fields and asks for confirmation. A newly picked photo is uploaded
 * through FilePresenter first, and uploadFileResult then calls submit with the returned id.
 * Otherwise submit runs at once, and updateResule broadcasts change events and closes the screen.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.KeyBoardUtils;
import cn.taltelor.baselibrary.utils.TimeUtil;
import cn.taltelor.baselibrary.utils.ToastUitl;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.databinding.PresenterActivityBasicInfoBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.bean.Nation;
import cn.taltelor.haoyi.newnative.bean.UploadFileResponse;
import cn.taltelor.haoyi.newnative.contract.FileContract;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.BabyInfo;
import cn.taltelor.haoyi.newnative.func_pediatric.contract.BabyContract;
import cn.taltelor.haoyi.newnative.func_pediatric.presenter.BabyPresenter;
import cn.taltelor.haoyi.newnative.func_pediatric.util.FamilyMemberUtil;
import cn.taltelor.haoyi.newnative.presenter.FilePresenter;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;
import cn.taltelor.haoyi.newnative.utils.GetLocalMediaUtil;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;
import cn.taltelor.haoyi.newnative.utils.PickerViewUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both presenter contracts: mPresenter, a BabyPresenter, drives record load, nation
 * list and save, while filePresenter handles only the photo upload.
 */
public class BasicInfoActivity extends
    MyBaseActivity<PresenterActivityBasicInfoBinding, BabyPresenter>
    implements View.OnClickListener, BabyContract.View, FileContract.View {

  /**
   * Intent extra key, written by startAction and read back in initData.
   */
  private static String ID = "id";
  /**
   * Stays null until the nationList callback arrives, so the nation picker does nothing before
   * then.
   */
  private List<Nation> nationList;
  /**
   * Holds the picked photo; it is handed back to the picker as the current selection, and only its
   * first element is uploaded.
   */
  private List<LocalMedia> localMediaList = new ArrayList<>();
  FilePresenter filePresenter;
  private BabyInfo babyInfo;//如果编辑，有这个， 否则添加，为null
  /**
   * These fields are a snapshot of the form taken in checkcValidity; submit reads them later,
   * possibly after the upload callback.
   */
  String name;
  String idCard;
  String sex;
  String nation;
  String birthday;
  String relationType;
  String educationalLevel;
  String mobile;
  boolean isCurrent;


  /**
   * 编辑，需要传id
   */
  public static void startAction(Context context, String id) {
    final Intent intent = new Intent(context, BasicInfoActivity.class);
    // Callers that omit the id, or pass an empty one, get the add mode, because initData checks
    // with TextUtils.isEmpty.
    intent.putExtra(ID, id);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.presenter_activity_basic_info;
  }

  @Override
  public boolean useViewBinding() {
    return true;
  }

  @Override
  public void attachPresenterView() {
    mPresenter = new BabyPresenter();
    mPresenter.attachView(this);

    // filePresenter is detached and cleared in onDestroy.
    filePresenter = new FilePresenter();
    filePresenter.attachView(this);
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    setRightText("保存", true);
    // The right title text is the save button set just above; its click reaches checkcValidity.
    vBinding.titleLinearLayout.rightTextView.setOnClickListener(this);
    vBinding.headerLinearLayout.setOnClickListener(this);
    vBinding.nationTextView.setOnClickListener(this);
    vBinding.birthdayTextView.setOnClickListener(this);
    vBinding.educationalLevelTextView.setOnClickListener(this);
    vBinding.relationTypeTextView.setOnClickListener(this);
  }

  @Override
  public void initData() {
    String id = getIntent().getStringExtra(ID);
    if (!TextUtils.isEmpty(id)) {
      setTitle("基本信息");
      mPresenter.getChildInfo(id);
    } else {
      setTitle("添加家庭成员");
    }
    // The nation list is requested in both modes because the nation picker needs it either way.
    mPresenter.nationList("CHN");
  }

  /**
   * 设置基本信息
   */
  private void setDate(BabyInfo bean) {
    // A null bean leaves babyInfo null, so the screen keeps behaving as an add form.
    if (bean == null) {
      return;
    }
    babyInfo = bean;

    ImageLoaderUtil.displayCircle(mContext, vBinding.headerImageView, bean.getPortrait());

    /** 姓名*/
    vBinding.nameEditText.setText(FormatUtil.checkValue(bean.getName()));
    /** 身份证号*/
    vBinding.idCardEditText.setText(FormatUtil.checkValue(bean.getIdCard()));
    /** 性别*/
    if (bean.getSex() == 1) {
      vBinding.nanRadioButton.setChecked(true);
      vBinding.nvRadioButton.setChecked(false);
    } else if (bean.getSex() == 2) {
      vBinding.nanRadioButton.setChecked(false);
      vBinding.nvRadioButton.setChecked(true);
    }
    /** 民族*/
    vBinding.nationTextView.setText(FormatUtil.checkValue(bean.getNation()));
    /** 出生日期*/
    vBinding.birthdayTextView.setText(FormatUtil.checkValue(bean.getBirthday()));
    // Grey-style colour for an empty birthday, normal colour once a value is shown.
    if (TextUtils.isEmpty(bean.getBirthday())) {
      vBinding.birthdayTextView.setTextColor(getResources().getColor(R.color.color3));
    } else {
      vBinding.birthdayTextView.setTextColor(getResources().getColor(R.color.color9));
    }
    /** 宝宝关系*/
    vBinding.relationTypeTextView.setText(
        FamilyMemberUtil.getRelationTextByTextType(bean.getRelationType()));
    /** 护理者学历*/
    vBinding.educationalLevelTextView.setText(
        FamilyMemberUtil.getEducationaTextByLevel(bean.getEducationalLevel()));
    vBinding.mobileEditText.setText(FormatUtil.checkValue(bean.getMobile()));

    // The default toggle mirrors isCurrent and is sent back unchanged unless the user flips it.
    vBinding.defaultToggleButton.setChecked(bean.isCurrent());

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.header_LinearLayout:
        openPhoto();
        break;
      case R.id.nation_TextView:
        KeyBoardUtils.hideSoftKeyboard(this);
        setNationList(vBinding.nationTextView);
        break;
      case R.id.birthday_TextView://(单选) 出生日期 date
        // A loaded record that already has a birthday cannot change it; new records and records
        // without one can pick.
        if (babyInfo != null &&
            !TextUtils.isEmpty(babyInfo.getBirthday())) {
          ToastUitl.showShort("不可修改");
          return;
        }
        // The picker spans from 100 years ago to today, preselecting the shown date parsed as
        // year-month-day, or today when the field is empty.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -100);
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        String time = vBinding.birthdayTextView.getText().toString().trim();
        if (!TextUtils.isEmpty(time)) {
          Date date = TimeUtil.getDateByFormat(time, TimeUtil.dateFormatYMD);
          selectedDate.setTime(date);
        }
        PickerViewUtil
            .showYMDtime(mContext, selectedDate, startDate, endDate,
                new PickerViewUtil.MyOnTimeSelectListener() {
              @Override
              public void onTimeSelect(Date date) {
                /** 获取选择时间*/
                String time = TimeUtil.getStringByFormat(date, TimeUtil.dateFormatYMD);
                vBinding.birthdayTextView.setText(time);
              }
            });
        break;
      case R.id.relationType_TextView: //(单选) 关系
        // The chosen item is written straight into the text view, which checkcValidity later
        // reads.
        PickerViewUtil.showOneChoose(mContext,
            Arrays.asList(getResources().getStringArray(R.array.RelationTypeArr)),
            vBinding.relationTypeTextView);
        break;
      case R.id.educationalLevel_TextView://(单选) 护理者学历
        PickerViewUtil.showOneChoose(mContext,
            Arrays.asList(getResources().getStringArray(R.array.EducationallevelArr)),
            vBinding.educationalLevelTextView);
        break;
      case R.id.right_TextView:
        checkcValidity();
        break;
      default:
        break;
    }
  }

  /**
   * 民族
   */
  private void setNationList(TextView tv) {
    // Does nothing while the list is null or empty.
    if (FormatUtil.isNotEmpty(nationList)) {
      String fName = vBinding.nationTextView.getText().toString().trim();
      // The picker opens on the entry whose text equals the current field, or on index 0 when none
      // matches.
      int position = 0;
      if (!TextUtils.isEmpty(fName)) {
        for (int i = 0; i < nationList.size(); i++) {
          String value = nationList.get(i).getPickerViewText();
          if (value.equals(fName)) {
            position = i;
            break;
          }
        }
      }
      OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext,
          new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
              // options1 is the picked index into nationList, so the same list must back the
              // picker.
              String name = nationList.get(options1).getPickerViewText();
              tv.setText(name);
            }
          }).setSelectOptions(position).build();
      pvOptions.setPicker(nationList);
      pvOptions.show();
    }
  }

  /**
   * 提交
   */
  private void checkcValidity() {

    // Name, sex, birthday and relation are required, checked in that order, and the first missing
    // one stops the save; for name, birthday and relation the field's hint text is shown as the
    // message.
    name = vBinding.nameEditText.getText().toString().trim();
    if (TextUtils.isEmpty(name)) {
      ToastUitl.showShort(vBinding.nameEditText.getHint().toString().trim());
      return;
    }
    idCard = vBinding.idCardEditText.getText().toString().trim();
    int radioButtonId = vBinding.sexRadioGroup.getCheckedRadioButtonId();
    // With no button checked the group returns -1, findViewById finds nothing and the null check
    // catches it.
    RadioButton viewById = findViewById(radioButtonId);
    if (viewById == null) {
      ToastUitl.showShort("请选择性别");
      return;
    }
    // Sex is sent as the button's label text, not as the numeric code setDate reads.
    sex = viewById.getText().toString().trim();
    nation = vBinding.nationTextView.getText().toString().trim();
    birthday = vBinding.birthdayTextView.getText().toString().trim();
    if (TextUtils.isEmpty(birthday)) {
      ToastUitl.showShort(vBinding.birthdayTextView.getHint().toString().trim());
      return;
    }
    // The displayed year-month-day text is converted to the full date-time format before it is
    // sent.
    birthday = TimeUtil
        .getStringByFormat(birthday, TimeUtil.dateFormatYMD, TimeUtil.dateFormatYMDHMS);

    relationType = vBinding.relationTypeTextView.getText().toString().trim();
    if (TextUtils.isEmpty(relationType)) {
      ToastUitl.showShort(vBinding.relationTypeTextView.getHint().toString().trim());
      return;
    }
    educationalLevel = vBinding.educationalLevelTextView.getText().toString().trim();

    mobile = vBinding.mobileEditText.getText().toString().trim();
    isCurrent = vBinding.defaultToggleButton.isChecked();
    DialogUtil
        .showDoubleDialogCallBack("确定保存吗", new DialogUtil.MyDialogActionCallback<Integer, String>() {
          @Override
          public void onCallBack(Integer code, String content) {
            // Only code 1 continues the save; any other code from the dialog drops it.
            if (code == 1) {
              // The first element is read, so this branch relies on isNotEmpty being true only
              // for a non-empty list. A new photo is uploaded first, and submit runs later from
              // uploadFileResult with the returned uploadId. Without a new photo, submit gets
              // null.
              if (FormatUtil.isNotEmpty(localMediaList)) {
                filePresenter.uploadFile(localMediaList.get(0).getCompressPath(), "PRIVATE");
              } else {
                submit(null);
              }
            }
          }
        });

  }

  private void submit(String uploadId) {
    // The update path takes the record id from the loaded babyInfo, so it exists only in edit
    // mode.
    if (babyInfo == null) {//添加
      mPresenter.addFamilyMember(uploadId, name, idCard, sex, nation, birthday, relationType,
          educationalLevel, mobile, isCurrent);
    } else {//更新
      mPresenter
          .updateFamilyMember(babyInfo.getId(), uploadId, name, idCard, sex, nation, birthday,
              relationType, educationalLevel, mobile, isCurrent);
    }
  }

  /**
   * 拍照，获取照片或从相册选择照片
   */
  private void openPhoto() {
    // Limited to one picture, with the current list passed as the existing selection.
    GetLocalMediaUtil.getLocalPic(this, 1, localMediaList, new OnResultCallbackListener<LocalMedia>() {
      @Override
      public void onResult(List<LocalMedia> result) {
        // A non-empty result replaces the list and shows its compressed file as the circular
        // avatar.
        if (FormatUtil.isNotEmpty(result)) {
          localMediaList = result;
          LocalMedia media = result.get(0);
          ImageLoaderUtil.displayCircle(mContext, vBinding.headerImageView, media.getCompressPath());
        }else {
          vBinding.headerImageView.setImageResource(R.drawable.default_avatar);
        }
      }

      @Override
      public void onCancel() {

      }
    });
  }

  @Override
  public void uploadFileResult(UploadFileResponse result) {
    // A null response leaves the save unsent.
    if (result != null) {
      submit(result.getUploadId());
    }
  }

  @Override
  public void showFailed(String msg) {
    // Closes any loading dialog before showing the error, so failures of the load, nation, upload
    // or save calls all end the same way.
    DialogUtil.DismissLoadingDialog();
    DialogUtil.showSingleDialog(this, msg);
  }

  @Override
  protected void onDestroy() {
    // Cleared after detaching so later callbacks find no file presenter.
    if (filePresenter != null) {
      filePresenter.detachView();
      filePresenter = null;
    }
    super.onDestroy();
  }

  @Override
  public void loadingFinish() {

  }

  @Override
  public void babyInfo(BabyInfo bean) {
    setDate(bean);
  }

  @Override
  public void updateResule(BabyInfo bean) {
    // Two string events let subscribers refresh child and health-record data before this screen
    // closes.
    EventBus.getDefault().post("baby_change_event");
    EventBus.getDefault().post("health_record_change_event");

    finish();
  }

  @Override
  public void childList(List<BabyInfo> bean) {

  }

  @Override
  public void nationList(List<Nation> list) {
    // Cached for setNationList; a later callback simply replaces it.
    nationList = list;
  }
}
