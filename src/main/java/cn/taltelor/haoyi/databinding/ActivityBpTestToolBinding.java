/*
 * Binds the blood pressure test tool screen, rooted in a RelativeLayout, to twenty-four typed
 * fields: eleven TextViews, three EditTexts, three ImageViews, three LinearLayouts, two plain
 * Views, a NestedScrollView and a RelativeLayout. inflate produces the view tree from the layout
 * resource and passes its root to bind. bind checks the ids in a fixed order and builds the
 * instance only when all are present. This binding holds no nested binding objects; every field is
 * a direct view reference.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ActivityBpTestToolBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose return type is narrowed from View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stored as TextView; bind only requires that the view under btn_ask_doctor be a TextView, so
   * any TextView subclass satisfies it.
   */
  @NonNull
  public final TextView btnAskDoctor;

  @NonNull
  public final TextView btnBpTest;

  @NonNull
  public final TextView btnRetest;

  /**
   * The EditText references expose the live input. The binding keeps no copy of entered text, so
   * reading getText returns whatever the field holds at that moment.
   */
  @NonNull
  public final EditText etBmi;

  @NonNull
  public final EditText etUserinfoHeight;

  @NonNull
  public final EditText etUserinfoWeight;

  @NonNull
  public final ImageView fallback;

  @NonNull
  public final ImageView ivLastDate;

  @NonNull
  public final ImageView ivNextDate;

  /**
   * Held as plain View, so its children are not exposed as fields and must be found from this view
   * by the caller.
   */
  @NonNull
  public final View layoutBpResults;

  /**
   * Like layoutBpResults, typed as View; any casting or inner lookup is left to the code that uses
   * it.
   */
  @NonNull
  public final View layoutBpTable;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutTopTips;

  @NonNull
  public final LinearLayout layoutUserinfo;

  @NonNull
  public final TextView monthTextView;

  @NonNull
  public final TextView rightTextView;

  /**
   * NestedScrollView comes from AndroidX core rather than the platform widget set, which is why it
   * has its own import.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleView;

  /**
   * A RelativeLayout inside the tree, distinct from rootView even though both share that type.
   */
  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final TextView tvChangeMember;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvUserinfoAge;

  @NonNull
  public final TextView tvUserinfoName;

  @NonNull
  public final TextView tvUserinfoSex;

  /**
   * The twenty-four views arrive in the order bind finds them. Swapping two parameters of the same
   * type, such as the three EditTexts or the three ImageViews, still compiles but wires a view to
   * the wrong field.
   */
  private ActivityBpTestToolBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAskDoctor, @NonNull TextView btnBpTest, @NonNull TextView btnRetest,
      @NonNull EditText etBmi, @NonNull EditText etUserinfoHeight, @NonNull EditText etUserinfoWeight,
      @NonNull ImageView fallback, @NonNull ImageView ivLastDate, @NonNull ImageView ivNextDate,
      @NonNull View layoutBpResults, @NonNull View layoutBpTable,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutTopTips,
      @NonNull LinearLayout layoutUserinfo, @NonNull TextView monthTextView,
      @NonNull TextView rightTextView, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleView, @NonNull RelativeLayout titlebar,
      @NonNull TextView tvChangeMember, @NonNull TextView tvReference,
      @NonNull TextView tvUserinfoAge, @NonNull TextView tvUserinfoName,
      @NonNull TextView tvUserinfoSex) {
    this.rootView = rootView;
    this.btnAskDoctor = btnAskDoctor;
    this.btnBpTest = btnBpTest;
    this.btnRetest = btnRetest;
    this.etBmi = etBmi;
    this.etUserinfoHeight = etUserinfoHeight;
    this.etUserinfoWeight = etUserinfoWeight;
    this.fallback = fallback;
    this.ivLastDate = ivLastDate;
    this.ivNextDate = ivNextDate;
    this.layoutBpResults = layoutBpResults;
    this.layoutBpTable = layoutBpTable;
    this.layoutMain = layoutMain;
    this.layoutTopTips = layoutTopTips;
    this.layoutUserinfo = layoutUserinfo;
    this.monthTextView = monthTextView;
    this.rightTextView = rightTextView;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.titlebar = titlebar;
    this.tvChangeMember = tvChangeMember;
    this.tvReference = tvReference;
    this.tvUserinfoAge = tvUserinfoAge;
    this.tvUserinfoName = tvUserinfoName;
    this.tvUserinfoSex = tvUserinfoSex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBpTestToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBpTestToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument keeps the inflater from attaching; attaching is done below by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bp_test_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBpTestToolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById checks rootView itself and then its descendants, returning the first match;
      // with duplicate ids, the first view reached in that search wins.
      id = R.id.btn_ask_doctor;
      TextView btnAskDoctor = rootView.findViewById(id);
      if (btnAskDoctor == null) {
        break missingId;
      }

      id = R.id.btn_bp_test;
      TextView btnBpTest = rootView.findViewById(id);
      if (btnBpTest == null) {
        break missingId;
      }

      id = R.id.btn_retest;
      TextView btnRetest = rootView.findViewById(id);
      if (btnRetest == null) {
        break missingId;
      }

      // The generic lookup casts at this assignment, so a view with this id that is not an
      // EditText throws ClassCastException rather than taking the missing-view path.
      id = R.id.et_bmi;
      EditText etBmi = rootView.findViewById(id);
      if (etBmi == null) {
        break missingId;
      }

      id = R.id.et_userinfo_height;
      EditText etUserinfoHeight = rootView.findViewById(id);
      if (etUserinfoHeight == null) {
        break missingId;
      }

      id = R.id.et_userinfo_weight;
      EditText etUserinfoWeight = rootView.findViewById(id);
      if (etUserinfoWeight == null) {
        break missingId;
      }

      id = R.id.fallback;
      ImageView fallback = rootView.findViewById(id);
      if (fallback == null) {
        break missingId;
      }

      id = R.id.iv_last_date;
      ImageView ivLastDate = rootView.findViewById(id);
      if (ivLastDate == null) {
        break missingId;
      }

      id = R.id.iv_next_date;
      ImageView ivNextDate = rootView.findViewById(id);
      if (ivNextDate == null) {
        break missingId;
      }

      // Accepts any view type for this id, so the only failure here is absence.
      id = R.id.layout_bp_results;
      View layoutBpResults = rootView.findViewById(id);
      if (layoutBpResults == null) {
        break missingId;
      }

      id = R.id.layout_bp_table;
      View layoutBpTable = rootView.findViewById(id);
      if (layoutBpTable == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_top_tips;
      LinearLayout layoutTopTips = rootView.findViewById(id);
      if (layoutTopTips == null) {
        break missingId;
      }

      id = R.id.layout_userinfo;
      LinearLayout layoutUserinfo = rootView.findViewById(id);
      if (layoutUserinfo == null) {
        break missingId;
      }

      id = R.id.month_TextView;
      TextView monthTextView = rootView.findViewById(id);
      if (monthTextView == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      TextView rightTextView = rootView.findViewById(id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_change_member;
      TextView tvChangeMember = rootView.findViewById(id);
      if (tvChangeMember == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      TextView tvReference = rootView.findViewById(id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tv_userinfo_age;
      TextView tvUserinfoAge = rootView.findViewById(id);
      if (tvUserinfoAge == null) {
        break missingId;
      }

      id = R.id.tv_userinfo_name;
      TextView tvUserinfoName = rootView.findViewById(id);
      if (tvUserinfoName == null) {
        break missingId;
      }

      id = R.id.tv_userinfo_sex;
      TextView tvUserinfoSex = rootView.findViewById(id);
      if (tvUserinfoSex == null) {
        break missingId;
      }

      // The RelativeLayout cast is attempted only after all twenty-four lookups succeed; a root of
      // another type throws ClassCastException here.
      return new ActivityBpTestToolBinding((RelativeLayout) rootView, btnAskDoctor, btnBpTest,
          btnRetest, etBmi, etUserinfoHeight, etUserinfoWeight, fallback, ivLastDate, ivNextDate,
          layoutBpResults, layoutBpTable, layoutMain, layoutTopTips, layoutUserinfo, monthTextView,
          rightTextView, scrollView, titleView, titlebar, tvChangeMember, tvReference, tvUserinfoAge,
          tvUserinfoName, tvUserinfoSex);
    }
    // Only a break reaches this line, with id set to the failed lookup. If tv_reference is absent,
    // its resource name appears in the message and the three user info labels after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
