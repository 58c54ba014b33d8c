/*
 * Binds the views of the fragment_home_pager layout to typed fields, so callers reach them without
 * doing their own lookups. A caller gets an instance through either inflate overload, which
 * inflates the layout and passes its root to bind, or calls bind directly on a root that is
 * already inflated. bind finds each required child by its R.id in a fixed order. Only when all are
 * found does it call the private constructor, which stores every reference. The first missing view
 * ends binding with a NullPointerException that names its resource, and the root must itself be a
 * SmartRefreshLayout, which serves as both rootView and refreshLayout.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.view.CarouselViewPager;
import cn.taltelor.haoyi.newnative.view.ViewPagerForScrollView;

import com.google.android.material.tabs.TabLayout;
import com.ns.yc.yccardviewlib.shadow.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances exist only through bind, because the constructor is private, so each public field
 * holds a non-null view from one inflated layout; the object keeps no other state.
 */
public final class FragmentHomePagerBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; bind casts the view it was given to
   * SmartRefreshLayout, so this is the same object as refreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout allGoodLookLinearLayout;

  @NonNull
  public final TabLayout bendijiankangTabLayout;

  @NonNull
  public final ViewPagerForScrollView bendijiankangViewPager;

  @NonNull
  public final TextView benefitPackageExpireTextView;

  @NonNull
  public final LinearLayout buyLinearLayout;

  @NonNull
  public final LinearLayout cityLinearLayout;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final CarouselViewPager cycleViewPager;

  @NonNull
  public final LinearLayout diabetesLinearLayout;

  @NonNull
  public final TabLayout doctorTabLayout;

  @NonNull
  public final LinearLayout enquiryLinearLayout;

  @NonNull
  public final LinearLayout erkeLinearLayout;

  @NonNull
  public final LinearLayout expertAllLinearLayout;

  @NonNull
  public final LinearLayout healthInformationLinearLayout;

  @NonNull
  public final TextView hospitalTextView;

  @NonNull
  public final ViewPagerForScrollView keshiViewPager;

  @NonNull
  public final RecyclerView liriRecyclerView;

  @NonNull
  public final LinearLayout liverDiseaseLinearLayout;

  @NonNull
  public final LinearLayout localHealthAllLinearLayout;

  @NonNull
  public final LinearLayout localHealthLinearLayout;

  @NonNull
  public final RelativeLayout messageView;

  @NonNull
  public final ImageView noPurchasImageView;

  @NonNull
  public final TextView noReadCountTextView;

  @NonNull
  public final ImageView purchasImageView;

  @NonNull
  public final RecyclerView purchasRecyclerView;

  @NonNull
  public final ShadowLayout purchasShadowLayout;

  @NonNull
  public final ImageView purchasZhankaiImageView;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot return
   * one object and calls made through either act on the same view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout riliLinearLayout;

  @NonNull
  public final LinearLayout riliLookAllLinearLayout;

  @NonNull
  public final TextView riliTimeTextView;

  @NonNull
  public final ImageView scanImageView;

  /**
   * Declared as ShadowLayout even though the field name ends in LinearLayout; bind looks it up
   * with this type, so code using it must treat it as a ShadowLayout.
   */
  @NonNull
  public final ShadowLayout search1LinearLayout;

  @NonNull
  public final LinearLayout searchLinearLayout;

  @NonNull
  public final LinearLayout selfCheckLinearLayout;

  @NonNull
  public final LinearLayout selfDiagnosisLinearLayout;

  @NonNull
  public final LinearLayout smartDeviceLinearLayout;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final RecyclerView videoRecyclerView;

  @NonNull
  public final LinearLayout yiyuanLinearLayout;

  @NonNull
  public final TabLayout zixunTabLayout;

  @NonNull
  public final ViewPagerForScrollView zixunViewPager;

  /**
   * Stores each argument unchanged and does no checks of its own, because bind has already stopped
   * on any null lookup before it gets here.
   */
  private FragmentHomePagerBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout allGoodLookLinearLayout, @NonNull TabLayout bendijiankangTabLayout,
      @NonNull ViewPagerForScrollView bendijiankangViewPager,
      @NonNull TextView benefitPackageExpireTextView, @NonNull LinearLayout buyLinearLayout,
      @NonNull LinearLayout cityLinearLayout, @NonNull TextView cityTextView,
      @NonNull CarouselViewPager cycleViewPager, @NonNull LinearLayout diabetesLinearLayout,
      @NonNull TabLayout doctorTabLayout, @NonNull LinearLayout enquiryLinearLayout,
      @NonNull LinearLayout erkeLinearLayout, @NonNull LinearLayout expertAllLinearLayout,
      @NonNull LinearLayout healthInformationLinearLayout, @NonNull TextView hospitalTextView,
      @NonNull ViewPagerForScrollView keshiViewPager, @NonNull RecyclerView liriRecyclerView,
      @NonNull LinearLayout liverDiseaseLinearLayout,
      @NonNull LinearLayout localHealthAllLinearLayout,
      @NonNull LinearLayout localHealthLinearLayout, @NonNull RelativeLayout messageView,
      @NonNull ImageView noPurchasImageView, @NonNull TextView noReadCountTextView,
      @NonNull ImageView purchasImageView, @NonNull RecyclerView purchasRecyclerView,
      @NonNull ShadowLayout purchasShadowLayout, @NonNull ImageView purchasZhankaiImageView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout riliLinearLayout,
      @NonNull LinearLayout riliLookAllLinearLayout, @NonNull TextView riliTimeTextView,
      @NonNull ImageView scanImageView, @NonNull ShadowLayout search1LinearLayout,
      @NonNull LinearLayout searchLinearLayout, @NonNull LinearLayout selfCheckLinearLayout,
      @NonNull LinearLayout selfDiagnosisLinearLayout,
      @NonNull LinearLayout smartDeviceLinearLayout, @NonNull LinearLayout topLinearLayout,
      @NonNull RecyclerView videoRecyclerView, @NonNull LinearLayout yiyuanLinearLayout,
      @NonNull TabLayout zixunTabLayout, @NonNull ViewPagerForScrollView zixunViewPager) {
    this.rootView = rootView;
    this.allGoodLookLinearLayout = allGoodLookLinearLayout;
    this.bendijiankangTabLayout = bendijiankangTabLayout;
    this.bendijiankangViewPager = bendijiankangViewPager;
    this.benefitPackageExpireTextView = benefitPackageExpireTextView;
    this.buyLinearLayout = buyLinearLayout;
    this.cityLinearLayout = cityLinearLayout;
    this.cityTextView = cityTextView;
    this.cycleViewPager = cycleViewPager;
    this.diabetesLinearLayout = diabetesLinearLayout;
    this.doctorTabLayout = doctorTabLayout;
    this.enquiryLinearLayout = enquiryLinearLayout;
    this.erkeLinearLayout = erkeLinearLayout;
    this.expertAllLinearLayout = expertAllLinearLayout;
    this.healthInformationLinearLayout = healthInformationLinearLayout;
    this.hospitalTextView = hospitalTextView;
    this.keshiViewPager = keshiViewPager;
    this.liriRecyclerView = liriRecyclerView;
    this.liverDiseaseLinearLayout = liverDiseaseLinearLayout;
    this.localHealthAllLinearLayout = localHealthAllLinearLayout;
    this.localHealthLinearLayout = localHealthLinearLayout;
    this.messageView = messageView;
    this.noPurchasImageView = noPurchasImageView;
    this.noReadCountTextView = noReadCountTextView;
    this.purchasImageView = purchasImageView;
    this.purchasRecyclerView = purchasRecyclerView;
    this.purchasShadowLayout = purchasShadowLayout;
    this.purchasZhankaiImageView = purchasZhankaiImageView;
    this.refreshLayout = refreshLayout;
    this.riliLinearLayout = riliLinearLayout;
    this.riliLookAllLinearLayout = riliLookAllLinearLayout;
    this.riliTimeTextView = riliTimeTextView;
    this.scanImageView = scanImageView;
    this.search1LinearLayout = search1LinearLayout;
    this.searchLinearLayout = searchLinearLayout;
    this.selfCheckLinearLayout = selfCheckLinearLayout;
    this.selfDiagnosisLinearLayout = selfDiagnosisLinearLayout;
    this.smartDeviceLinearLayout = smartDeviceLinearLayout;
    this.topLinearLayout = topLinearLayout;
    this.videoRecyclerView = videoRecyclerView;
    this.yiyuanLinearLayout = yiyuanLinearLayout;
    this.zixunTabLayout = zixunTabLayout;
    this.zixunViewPager = zixunViewPager;
  }

  /**
   * Returns the view passed to bind, typed as SmartRefreshLayout; it is the same reference as
   * refreshLayout.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is optional for inflation but must be non-null when attachToParent is true, since
   * addView is then called on it.
   */
  @NonNull
  public static FragmentHomePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build layout params
    // and returns the layout root rather than parent, which is what it returns when it attaches;
    // bind needs that root, and the attach is done just below.
    View root = inflater.inflate(R.layout.fragment_home_pager, parent, false);
    // attachToParent decides only whether the root is added; when it is true, the root becomes the
    // last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from fragment_home_pager, including one made by the inflate
   * overloads; the root must be a SmartRefreshLayout, or the cast partway through the lookups
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentHomePagerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, and the error message reports that view.
    int id;
    // Each lookup breaks out of this labeled block on null, which skips the constructor call; the
    // block ends in a return, so the code after it runs only for a missing view. For example, if
    // allGoodLook_LinearLayout is found but bendijiankang_TabLayout is not, id is left at the
    // TabLayout's ID and no later lookup is tried.
    missingId: {
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID; the result is cast to the local's type, so a view of another class under this ID fails
      // with ClassCastException rather than null.
      id = R.id.allGoodLook_LinearLayout;
      LinearLayout allGoodLookLinearLayout = rootView.findViewById(id);
      if (allGoodLookLinearLayout == null) {
        break missingId;
      }

      id = R.id.bendijiankang_TabLayout;
      TabLayout bendijiankangTabLayout = rootView.findViewById(id);
      if (bendijiankangTabLayout == null) {
        break missingId;
      }

      id = R.id.bendijiankang_ViewPager;
      ViewPagerForScrollView bendijiankangViewPager = rootView.findViewById(id);
      if (bendijiankangViewPager == null) {
        break missingId;
      }

      id = R.id.benefitPackageExpire_TextView;
      TextView benefitPackageExpireTextView = rootView.findViewById(id);
      if (benefitPackageExpireTextView == null) {
        break missingId;
      }

      id = R.id.buy_LinearLayout;
      LinearLayout buyLinearLayout = rootView.findViewById(id);
      if (buyLinearLayout == null) {
        break missingId;
      }

      id = R.id.city_LinearLayout;
      LinearLayout cityLinearLayout = rootView.findViewById(id);
      if (cityLinearLayout == null) {
        break missingId;
      }

      id = R.id.city_TextView;
      TextView cityTextView = rootView.findViewById(id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.cycleViewPager;
      CarouselViewPager cycleViewPager = rootView.findViewById(id);
      if (cycleViewPager == null) {
        break missingId;
      }

      id = R.id.diabetes_LinearLayout;
      LinearLayout diabetesLinearLayout = rootView.findViewById(id);
      if (diabetesLinearLayout == null) {
        break missingId;
      }

      id = R.id.doctor_TabLayout;
      TabLayout doctorTabLayout = rootView.findViewById(id);
      if (doctorTabLayout == null) {
        break missingId;
      }

      id = R.id.enquiry_LinearLayout;
      LinearLayout enquiryLinearLayout = rootView.findViewById(id);
      if (enquiryLinearLayout == null) {
        break missingId;
      }

      id = R.id.erke_LinearLayout;
      LinearLayout erkeLinearLayout = rootView.findViewById(id);
      if (erkeLinearLayout == null) {
        break missingId;
      }

      id = R.id.expertAll_LinearLayout;
      LinearLayout expertAllLinearLayout = rootView.findViewById(id);
      if (expertAllLinearLayout == null) {
        break missingId;
      }

      id = R.id.healthInformation_LinearLayout;
      LinearLayout healthInformationLinearLayout = rootView.findViewById(id);
      if (healthInformationLinearLayout == null) {
        break missingId;
      }

      id = R.id.hospital_TextView;
      TextView hospitalTextView = rootView.findViewById(id);
      if (hospitalTextView == null) {
        break missingId;
      }

      id = R.id.keshi_ViewPager;
      ViewPagerForScrollView keshiViewPager = rootView.findViewById(id);
      if (keshiViewPager == null) {
        break missingId;
      }

      id = R.id.liri_RecyclerView;
      RecyclerView liriRecyclerView = rootView.findViewById(id);
      if (liriRecyclerView == null) {
        break missingId;
      }

      id = R.id.liverDisease_LinearLayout;
      LinearLayout liverDiseaseLinearLayout = rootView.findViewById(id);
      if (liverDiseaseLinearLayout == null) {
        break missingId;
      }

      id = R.id.localHealthAll_LinearLayout;
      LinearLayout localHealthAllLinearLayout = rootView.findViewById(id);
      if (localHealthAllLinearLayout == null) {
        break missingId;
      }

      id = R.id.localHealth_LinearLayout;
      LinearLayout localHealthLinearLayout = rootView.findViewById(id);
      if (localHealthLinearLayout == null) {
        break missingId;
      }

      id = R.id.message_View;
      RelativeLayout messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.no_purchas_ImageView;
      ImageView noPurchasImageView = rootView.findViewById(id);
      if (noPurchasImageView == null) {
        break missingId;
      }

      id = R.id.noReadCount_TextView;
      TextView noReadCountTextView = rootView.findViewById(id);
      if (noReadCountTextView == null) {
        break missingId;
      }

      id = R.id.purchas_ImageView;
      ImageView purchasImageView = rootView.findViewById(id);
      if (purchasImageView == null) {
        break missingId;
      }

      id = R.id.purchas_RecyclerView;
      RecyclerView purchasRecyclerView = rootView.findViewById(id);
      if (purchasRecyclerView == null) {
        break missingId;
      }

      id = R.id.purchas_ShadowLayout;
      ShadowLayout purchasShadowLayout = rootView.findViewById(id);
      if (purchasShadowLayout == null) {
        break missingId;
      }

      id = R.id.purchasZhankai_ImageView;
      ImageView purchasZhankaiImageView = rootView.findViewById(id);
      if (purchasZhankaiImageView == null) {
        break missingId;
      }

      // No lookup here: the root itself is this layout, so a root of another class fails at this
      // cast after the lookups above have already succeeded.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rili_LinearLayout;
      LinearLayout riliLinearLayout = rootView.findViewById(id);
      if (riliLinearLayout == null) {
        break missingId;
      }

      id = R.id.riliLookAll_LinearLayout;
      LinearLayout riliLookAllLinearLayout = rootView.findViewById(id);
      if (riliLookAllLinearLayout == null) {
        break missingId;
      }

      id = R.id.riliTime_TextView;
      TextView riliTimeTextView = rootView.findViewById(id);
      if (riliTimeTextView == null) {
        break missingId;
      }

      id = R.id.scan_ImageView;
      ImageView scanImageView = rootView.findViewById(id);
      if (scanImageView == null) {
        break missingId;
      }

      id = R.id.search1_LinearLayout;
      ShadowLayout search1LinearLayout = rootView.findViewById(id);
      if (search1LinearLayout == null) {
        break missingId;
      }

      id = R.id.search_LinearLayout;
      LinearLayout searchLinearLayout = rootView.findViewById(id);
      if (searchLinearLayout == null) {
        break missingId;
      }

      id = R.id.selfCheck_LinearLayout;
      LinearLayout selfCheckLinearLayout = rootView.findViewById(id);
      if (selfCheckLinearLayout == null) {
        break missingId;
      }

      id = R.id.selfDiagnosis_LinearLayout;
      LinearLayout selfDiagnosisLinearLayout = rootView.findViewById(id);
      if (selfDiagnosisLinearLayout == null) {
        break missingId;
      }

      id = R.id.smartDevice_LinearLayout;
      LinearLayout smartDeviceLinearLayout = rootView.findViewById(id);
      if (smartDeviceLinearLayout == null) {
        break missingId;
      }

      id = R.id.top_LinearLayout;
      LinearLayout topLinearLayout = rootView.findViewById(id);
      if (topLinearLayout == null) {
        break missingId;
      }

      id = R.id.video_RecyclerView;
      RecyclerView videoRecyclerView = rootView.findViewById(id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      id = R.id.yiyuan_LinearLayout;
      LinearLayout yiyuanLinearLayout = rootView.findViewById(id);
      if (yiyuanLinearLayout == null) {
        break missingId;
      }

      id = R.id.zixun_TabLayout;
      TabLayout zixunTabLayout = rootView.findViewById(id);
      if (zixunTabLayout == null) {
        break missingId;
      }

      id = R.id.zixun_ViewPager;
      ViewPagerForScrollView zixunViewPager = rootView.findViewById(id);
      if (zixunViewPager == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view. The root is cast again for the rootView
      // argument and also passed as refreshLayout, so both fields hold one object. The argument
      // order must match the parameter order, because many arguments share a type, such as the
      // LinearLayouts, and a swap would still compile.
      return new FragmentHomePagerBinding((SmartRefreshLayout) rootView, allGoodLookLinearLayout,
          bendijiankangTabLayout, bendijiankangViewPager, benefitPackageExpireTextView,
          buyLinearLayout, cityLinearLayout, cityTextView, cycleViewPager, diabetesLinearLayout,
          doctorTabLayout, enquiryLinearLayout, erkeLinearLayout, expertAllLinearLayout,
          healthInformationLinearLayout, hospitalTextView, keshiViewPager, liriRecyclerView,
          liverDiseaseLinearLayout, localHealthAllLinearLayout, localHealthLinearLayout,
          messageView, noPurchasImageView, noReadCountTextView, purchasImageView,
          purchasRecyclerView, purchasShadowLayout, purchasZhankaiImageView, refreshLayout,
          riliLinearLayout, riliLookAllLinearLayout, riliTimeTextView, scanImageView,
          search1LinearLayout, searchLinearLayout, selfCheckLinearLayout,
          selfDiagnosisLinearLayout, smartDeviceLinearLayout, topLinearLayout,
          videoRecyclerView, yiyuanLinearLayout, zixunTabLayout, zixunViewPager);
    }
    // Reached only through a break: resolves the stored ID to its full resource name, in the form
    // package:type/entry, so the message identifies the absent child; getResourceName itself
    // throws if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
