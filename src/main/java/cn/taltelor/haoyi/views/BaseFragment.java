/*
 * Base for fragments whose layout resource id is known before the view is built. onCreateView
 * inflates that id into rootView and then calls the subclass's initView, so subclasses find their
 * widgets through rootView. The class also offers Toast helpers for short messages.
 */
package cn.taltelor.haoyi.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    /**
     * Assigned in onCreateView and null until then, so subclass code that reads it must run after
     * the view has been inflated.
     */
    public View rootView;

    /**
     * Layout resource id used by onCreateView; it must be set through the constructor or
     * setFragmentId before the view is created.
     */
    protected int fragmentId;

    protected BaseFragment() {}

    public BaseFragment(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(this.fragmentId, container, false);
        // Runs only after rootView is assigned, so implementations can look up children of
        // rootView.
        initView(savedInstanceState);
        return rootView;
    }

    /**
     * 初始化视图
     *
     * @param savedInstanceState 状态
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * 设置当前fragment的layout id
     *
     * @param fragmentId fragmentId
     */
    public void setFragmentId(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    /**
     * 提示
     *
     * @param msg 消息
     */
    protected void prompt(String msg) {
        // Without an explicit duration, the long Toast duration is used.
        prompt(msg, Toast.LENGTH_LONG);
    }

    /**
     * 提示
     *
     * @param msg      消息
     * @param duration 时长
     */
    protected void prompt(String msg, int duration) {
        // The Toast is built from the fragment's current context.
        Toast.makeText(getContext(), msg, duration).show();
    }
}
