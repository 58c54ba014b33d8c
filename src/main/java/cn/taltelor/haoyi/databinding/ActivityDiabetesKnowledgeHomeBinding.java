/*
 * Gives typed access to three views of the activity_diabetes_knowledge_home layout under its
 * LinearLayout root: a SmartRefreshLayout, a TabLayout and a ViewPagerForScrollView. The inflate
 * methods build that layout and pass its root to bind. bind looks the views up by id in order and
 * either constructs the binding or throws a NullPointerException naming the first absent id.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.view.ViewPagerForScrollView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDiabetesKnowledgeHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabKnowledge;

  @NonNull
  public final ViewPagerForScrollView viewpagerKnowledge;

  private ActivityDiabetesKnowledgeHomeBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabKnowledge,
      @NonNull ViewPagerForScrollView viewpagerKnowledge) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.tabKnowledge = tabKnowledge;
    this.viewpagerKnowledge = viewpagerKnowledge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiabetesKnowledgeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiabetesKnowledgeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for the root's layout params. Attachment, when requested, follows
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_diabetes_knowledge_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiabetesKnowledgeHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Checked after refreshLayout, so if both views are absent the message names refreshLayout.
      id = R.id.tab_knowledge;
      TabLayout tabKnowledge = (TabLayout) rootView.findViewById(id);
      if (tabKnowledge == null) {
        break missingId;
      }

      id = R.id.viewpager_knowledge;
      // A view found with this id but of another class throws ClassCastException here rather than
      // failing the null check.
      ViewPagerForScrollView viewpagerKnowledge = (ViewPagerForScrollView) rootView.findViewById(id);
      if (viewpagerKnowledge == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityDiabetesKnowledgeHomeBinding((LinearLayout) rootView, refreshLayout,
          tabKnowledge, viewpagerKnowledge);
    }
    // id still holds the failing lookup's id, because each break follows right after that id was
    // assigned and looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
