/*
 * Inflates the policy layout through the base fragment and turns its prompt text into clickable
 * policy links. onCreateView lets the base class build the view first, then hands the prompt
 * TextView to PolicyLinkHandler, which restyles that text in place.
 */
package cn.taltelor.haoyi.activity.ui.policy;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.views.BaseFragment;

import java.util.Objects;

public class PolicyFragment extends BaseFragment {


    public PolicyFragment() {
        super(R.layout.fragment_policy);
    }

    public static PolicyFragment newInstance() {
        PolicyFragment fragment = new PolicyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // requireNonNull throws here if the base class returned no view, and the handler below
        // needs the view's context to be an Activity or the cast fails.
        TextView textView = Objects.requireNonNull(root).findViewById(R.id.policyPromptTextView);
        new PolicyLinkHandler((Activity) root.getContext(), textView);
        return root;
    }
}
