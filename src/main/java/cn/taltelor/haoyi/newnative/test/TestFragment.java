/*
 * Shows the settings layout inside a fragment that takes no arguments and keeps no state of its
 * own.
 */
package cn.taltelor.haoyi.newnative.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.taltelor.haoyi.R;

public class TestFragment extends Fragment {
    public TestFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_settings, container, false);
        // The layout was inflated without attaching it to container, because the fragment
        // framework attaches the returned view itself.
        return view;
    }
}
