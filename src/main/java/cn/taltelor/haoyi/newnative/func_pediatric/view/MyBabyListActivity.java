/*
 * Lists the user's family members for three entry modes named by memberQueryType: ADULT, CHILD and
 * MY_FAMILY. Both pull-to-refresh and initData's autoRefresh call presenter.childList, and the
 * childList callback fills the adapter and ends the refresh. The mode and an age threshold of 7
 * years decide which rows can be picked, how they are tinted and whether they can become the
 * default. In every mode except MY_FAMILY, tapping an allowed row returns it to the caller as the
 * "memberInfo" result. Row buttons set the default, edit or delete a member through the presenter.
 * updateResule reloads the list and broadcasts a health record change. A "baby_change_event"
 * string received over EventBus also triggers a reload.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.ToastUitl;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.databinding.PediatricActivityMyBabyListBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.bean.Nation;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.BabyInfo;
import cn.taltelor.haoyi.newnative.func_pediatric.contract.BabyContract;
import cn.taltelor.haoyi.newnative.func_pediatric.presenter.BabyPresenter;
import cn.taltelor.haoyi.newnative.func_pediatric.util.FamilyMemberUtil;
import cn.taltelor.haoyi.newnative.utils.ColorUtil;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBabyListActivity extends MyBaseActivity<PediatricActivityMyBabyListBinding, BabyPresenter> implements View.OnClickListener, BabyContract.View {
    /**
     * ADULT     成人
     * CHILD     儿童
     * MY_FAMILY 我的家庭
     */
    private static String MEMBERQUERYTYPE = "memberQueryType";

    /**
     * Read in initData and used by both the row click and convert. When it is null, no mode branch
     * matches: every row tap returns the member and every row uses fillet23.
     */
    String memberQueryType;

    public static void startAction(Context context, String memberQueryType) {
        Intent starter = new Intent(context, MyBabyListActivity.class);
        starter.putExtra(MEMBERQUERYTYPE, memberQueryType);
        context.startActivity(starter);
    }

    /**
     * The cast requires an Activity context, because only an Activity can receive the result.
     */
    public static void startActionForResult(Context context, String memberQueryType, int requestCode) {
        Intent intent = new Intent(context, MyBabyListActivity.class);
        intent.putExtra(MEMBERQUERYTYPE, memberQueryType);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public void attachPresenterView() {
        /**
         * 连接视图和逻辑层的桥梁
         */
        mPresenter = new BabyPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setTitle("家庭成员");

        vBinding.addTextView.setOnClickListener(this);

        // Each refresh reloads the whole list. The spinner is stopped by finishRefresh in
        // childList or showFailed.
        vBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.childList();
            }
        });

        // Paging is off; one childList call delivers every member.
        vBinding.refreshLayout.setEnableLoadMore(false);

        vBinding.recy.setLayoutManager(new LinearLayoutManager(mContext));
        vBinding.recy.setAdapter(adapter);

        // Members under 7 count as children. For example, a 6-year-old tapped in ADULT mode only
        // shows a toast, and a 7-year-old in CHILD mode is likewise refused.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            BabyInfo babyInfo = (BabyInfo) adapter.getItem(position);
            if ("ADULT".equals(memberQueryType)) {
                //成人，只可以选择成人
                if (babyInfo.getCurrentAgeYear() < 7) {
                    ToastUitl.showShort("只可选择成人健康档案");
                    return;
                }
            }

            if ("CHILD".equals(memberQueryType)) {
                //儿童，只可以选择小孩
                if (babyInfo.getCurrentAgeYear() >= 7) {
                    ToastUitl.showShort("只可选择儿童健康档案");
                    return;
                }
            }

            // The family-management entry only browses, so the tap ends here with no result set.
            if ("MY_FAMILY".equals(memberQueryType)) {
                //我的家庭入口，不需要返回对应的值给前端
                return;
            }
            //非我的家庭入口，返回选中的成员
            Intent intent = new Intent();
            // The caller of startActionForResult reads the selected member back under the
            // "memberInfo" key.
            intent.putExtra("memberInfo", babyInfo);
            setResult(Activity.RESULT_OK, intent);
            finish();

        });

        // Registration lets onEventMainThread receive posted strings while this screen exists.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initData() {
        memberQueryType = getIntent().getStringExtra(MEMBERQUERYTYPE);
        // Starting the refresh fires the OnRefreshListener, so the first load goes through the
        // same path as a manual pull.
        vBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.add_TextView) {
            startActivity(BasicInfoActivity.class);
        }
    }

    /**
     * The adapter is created with the field, so it is already non-null when initView attaches it
     * and sets its click listener.
     */
    BaseQuickAdapter<BabyInfo, BaseViewHolder> adapter = new BaseQuickAdapter<BabyInfo, BaseViewHolder>(R.layout.pediatric_my_baby_list_item) {
        @Override
        protected void convert(BaseViewHolder holder, BabyInfo item) {

            View rootView = holder.getView(R.id.rootView);

            //区分是从儿童健康档案进，还是成人健康档案进，背景颜色需要不一样
            if ("CHILD".equals(memberQueryType)) {
                if (item.getCurrentAgeYear() >= 7) {
                    rootView.setBackgroundResource(R.drawable.fillet52);
                } else {
                    rootView.setBackgroundResource(R.drawable.fillet23);
                }
            } else if ("ADULT".equals(memberQueryType)) {
                if (item.getCurrentAgeYear() < 7) {
                    rootView.setBackgroundResource(R.drawable.fillet52);
                } else {
                    rootView.setBackgroundResource(R.drawable.fillet23);
                }
            } else {
                //全部则使用主流的
                rootView.setBackgroundResource(R.drawable.fillet23);
            }

            //头像
            ImageView pic_ImageView = holder.getView(R.id.pic_ImageView);
            // With no portrait, members under 7 get a child image (sex 1 gives baby, any other
            // value gives baby_girl) and older members get the generic head. Otherwise the
            // portrait is loaded cropped to a circle.
            if (TextUtils.isEmpty(item.getPortrait())) {
                if (item.getCurrentAgeYear() < 7) {
                    ImageLoaderUtil.display(mContext, pic_ImageView, item.getSex() == 1 ? R.drawable.baby : R.drawable.baby_girl);
                } else {
                    ImageLoaderUtil.display(mContext, pic_ImageView, R.drawable.icon_user_head);
                }
            } else {
                ImageLoaderUtil.displayCircle(mContext, pic_ImageView, item.getPortrait());
            }

            holder.setText(R.id.name_TextView, FormatUtil.checkValue(item.getName())).
                    setText(R.id.age_TextView, FormatUtil.checkValue(item.getCurrentAge())).
                    setText(R.id.relationType_TextView, FamilyMemberUtil.getRelationTextByTextType(item.getRelationType()));


            LinearLayout delete_LinearLayout = holder.getView(R.id.delete_LinearLayout);

            CheckBox current_CheckBox = holder.getView(R.id.current_CheckBox);
            TextView current_TextView = holder.getView(R.id.current_TextView);

            // Both branches set the visibility, checkbox and colour, so a recycled row never keeps
            // another member's state. The current member cannot be deleted.
            if (item.isCurrent()) {
                //默认的，不能删除
                delete_LinearLayout.setVisibility(View.GONE);
                current_CheckBox.setChecked(true);
                current_TextView.setTextColor(ColorUtil.setColor(R.color.colorGreen));
            } else {
                //不是默认的，可以删除，也可以设置为默认的健康档案
                current_CheckBox.setChecked(false);
                delete_LinearLayout.setVisibility(View.VISIBLE);
                current_TextView.setTextColor(ColorUtil.setColor(R.color.color9));
            }


            holder.getView(R.id.current_LinearLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The same age rule as the row click: a member outside the mode's range cannot
                    // become the default, and the tap is silently ignored. MY_FAMILY and a null
                    // mode allow any member.
                    if ("CHILD".equals(memberQueryType)) {
                        if (item.getCurrentAgeYear() >= 7) {
                            return;
                        }
                    } else if ("ADULT".equals(memberQueryType)) {
                        if (item.getCurrentAgeYear() < 7) {
                            return;
                        }
                    }

                    DialogUtil.showDoubleDialogCallBack("确定设置为默认健康档案吗", new DialogUtil.MyDialogActionCallback<Integer, String>() {
                        @Override
                        public void onCallBack(Integer aLong, String s) {
                            if (aLong == 1) {
                                // Sent only when the confirmation callback reports 1.
                                mPresenter.setCurrentFamilyMember(item.getId());
                            }
                        }
                    });

                }
            });


            holder.getView(R.id.edit_LinearLayout).setOnClickListener((li) -> {
                //跳转到家庭成员修改个人基本信息
                BasicInfoActivity.startAction(mContext, item.getId());
            });

            //删除当前的家庭成员
            delete_LinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.showDoubleDialogCallBack("确定删除当前家庭成员吗", new DialogUtil.MyDialogActionCallback<Integer, String>() {
                        @Override
                        public void onCallBack(Integer aLong, String s) {
                            if (aLong == 1) {
                                // Delete, like set-default, runs only after the dialog callback
                                // reports 1.
                                mPresenter.deleteFamilyMember(item.getId());
                            }
                        }
                    });
                }
            });

        }
    };

    /**
     * Delivered on the main thread so it can touch the refresh layout. Only "baby_change_event"
     * reloads; any other string, including the health record event this screen posts itself, is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {

        if ("baby_change_event".equals(msg)) {
            vBinding.refreshLayout.autoRefresh();
        }

    }

    @Override
    public void babyInfo(BabyInfo data) {

    }

    @Override
    public void updateResule(BabyInfo data) {
        // Reloads the list so the row states reflect the change, then notifies other screens with
        // the health record change string.
        vBinding.refreshLayout.autoRefresh();

        EventBus.getDefault().post("health_record_change_event");

    }

    @Override
    public void childList(List<BabyInfo> data) {
        // A null result is treated as an empty list, and the shared empty view is shown when
        // nothing remains to display.
        if (data == null) {
            data = new ArrayList<>();
        }
        adapter.setList(data);
        vBinding.refreshLayout.finishRefresh();
        if (adapter.getItemCount() == 0) {
            adapter.setEmptyView(R.layout.base_empty_view);
        }
    }

    @Override
    public void showFailed(String e) {
        DialogUtil.showSingleDialog(this, e);
        // Ends the refresh here too, so a failed load does not leave the spinner running.
        vBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void loadingFinish() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.pediatric_activity_my_baby_list;
    }

    @Override
    public void nationList(List<Nation> data) {

    }

}
