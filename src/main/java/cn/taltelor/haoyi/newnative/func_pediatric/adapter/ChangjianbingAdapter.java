/*
 * Binds a list of program groups, each row showing the group name, a rounded cover that plays the
 * group video on tap, and a nested list of the group's programs. FormatUtil.isOuShu on the row
 * position picks one of two colour schemes, and the nested adapters capture that choice so program
 * cards and number images match their row. Each program card carries a digit strip built from its
 * own 1-based position, with one image per digit taken from the lan or hong array. Tapping a
 * program's check button passes the program to the ActionListener set through setActionListener.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.bean.Video;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.Program;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.ProgramGroup;
import cn.taltelor.haoyi.newnative.goodLock.PlayVideoActivity;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Item layout is pediatric_changjianbing_item; each bind creates a new layout manager and nested
 * adapter, so no inner adapter is reused across rows.
 */
public class ChangjianbingAdapter extends BaseQuickAdapter<ProgramGroup, BaseViewHolder> {
    private Context mContext;
    /**
     * Corner radius passed to ImageLoaderUtil.displayRound for the video cover; computed once in
     * the constructor from DisplayUtil.mm2px(10f).
     */
    int round;

    public ChangjianbingAdapter(Context context) {
        super(R.layout.pediatric_changjianbing_item);
        this.mContext = context;
        round = DisplayUtil.mm2px(10f);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProgramGroup group) {
        ImageView title_ImageView = holder.getView(R.id.title_ImageView);
        View lable_View = holder.getView(R.id.lable_View);
        TextView groupName_TextView = holder.getView(R.id.groupName_TextView);
        groupName_TextView.setText(FormatUtil.checkValue(group.getGroupName()));

        ImageView videoImageUrl_ImageView = holder.getView(R.id.videoImageUrl_ImageView);
        ImageLoaderUtil.displayRound(mContext, videoImageUrl_ImageView, group.getVideoImageUrl(), round);


        // Picks the colour scheme for this row; the nested adapters capture this local, so a row's
        // program cards and digit images follow the same choice as its header.
        boolean ouShu = FormatUtil.isOuShu(holder.getAdapterPosition());
        if (ouShu) {
            ImageLoaderUtil.display(mContext, title_ImageView, R.drawable.file_text_full);
            lable_View.setBackgroundResource(R.drawable.fillet21);
            groupName_TextView.setTextColor(Color.parseColor("#406DE8"));
        } else {
            ImageLoaderUtil.display(mContext, title_ImageView, R.drawable.file_text_full_qishu);
            lable_View.setBackgroundResource(R.drawable.fillet32);
            groupName_TextView.setTextColor(Color.parseColor("#F26645"));
        }

        // A tap on the video area plays the group's video link with its cover image; the link is
        // passed as it is, with no empty check.
        holder.getView(R.id.video_RelativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Video video = new Video();
                video.setCoverUrl(group.getVideoImageUrl());
                video.setStandardUrl(group.getVideoLink());
                PlayVideoActivity.startAction(mContext, video);
            }
        });

        RecyclerView recy = holder.getView(R.id.recy);
        recy.setLayoutManager(new LinearLayoutManager(mContext));
        // Adapter for the group's programs; its convert parameter named holder shadows the outer
        // one, so holder inside refers to the program card, not the group row.
        BaseQuickAdapter<Program, BaseViewHolder> adapter = new BaseQuickAdapter<Program, BaseViewHolder>(R.layout.pediatric_changjianbing_item_item) {
            @Override
            protected void convert(BaseViewHolder holder, Program program) {
                RelativeLayout root_RelativeLayout = holder.getView(R.id.root_RelativeLayout);
                holder.setText(R.id.programName_TextView, FormatUtil.checkValue(program.getProgramName()));

                TextView check_TextView = holder.getView(R.id.check_TextView);
                check_TextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only programs with a non-empty id are forwarded, and taps do nothing
                        // until a listener has been set on the outer adapter.
                        if (!TextUtils.isEmpty(program.getProgramId())) {
                            if (ChangjianbingAdapter.this.mActionListener != null) {
                                ChangjianbingAdapter.this.mActionListener.checkSolution(program);
                            }
                        }
                    }
                });


                ImageView pic_ImageView = holder.getView(R.id.pic_ImageView);
                Glide.with(ChangjianbingAdapter.this.mContext).load(program.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).fitCenter().into(pic_ImageView);


                // Same captured flag as the group row, so the card background and check button
                // colours match the group header.
                if (ouShu) {
                    root_RelativeLayout.setBackgroundResource(R.drawable.fillet34);
                    check_TextView.setBackgroundResource(R.drawable.fillet36);
                    check_TextView.setTextColor(Color.parseColor("#406DE8"));
                } else {
                    root_RelativeLayout.setBackgroundResource(R.drawable.fillet35);
                    check_TextView.setBackgroundResource(R.drawable.fillet33);
                    check_TextView.setTextColor(Color.parseColor("#F26645"));
                }


                /* 顺序计数 */
                BaseQuickAdapter<Integer, BaseViewHolder> adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.pediatric_changjianbing_item_item_shuzi) {
                    @Override
                    protected void convert(BaseViewHolder helper, Integer item) {
                        ImageView shuzi_ImageView = helper.getView(R.id.shuzi_ImageView);
                        // item is a single decimal digit from 0 to 9, used directly as an index
                        // into the ten-entry lan or hong drawable array.
                        ImageLoaderUtil.display(ChangjianbingAdapter.this.mContext, shuzi_ImageView, ouShu ? lan[item] : hong[item]);
                    }
                };
                RecyclerView shuzi_RecyclerView = holder.getView(R.id.shuzi_RecyclerView);
                // Number shown is the program's position inside its group plus one, as text; the
                // twelfth program has position 11 and shows "12".
                String num = (holder.getAdapterPosition() + 1) + "";
                // One grid column per digit keeps all digits on a single line, so "12" gives two
                // columns.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, num.length());
                shuzi_RecyclerView.setLayoutManager(gridLayoutManager);
                shuzi_RecyclerView.setAdapter(adapter);

                List<Integer> list = new ArrayList<>();

                // Splits the text into digit values with Character.getNumericValue, so "12"
                // becomes the list [1, 2] and shows lan[1], lan[2] or hong[1], hong[2].
                for (int i = 0; i < num.length(); i++) {
                    list.add(Character.getNumericValue(num.charAt(i)));
                }
                adapter.setList(list);

            }
        };
        recy.setAdapter(adapter);

        List<Program> programDataItems = group.getProgramDataItems();
        // A null program list is replaced by an empty one, leaving the nested list blank rather
        // than failing.
        adapter.setList(programDataItems == null ? new ArrayList<>() : programDataItems);
    }

    /**
     * Ten digit images indexed by digit value, used when the captured flag is true.
     */
    int[] lan = new int[]{R.drawable.pic_shuzi_l0, R.drawable.pic_shuzi_l1, R.drawable.pic_shuzi_l2, R.drawable.pic_shuzi_l3, R.drawable.pic_shuzi_l4, R.drawable.pic_shuzi_l5, R.drawable.pic_shuzi_l6, R.drawable.pic_shuzi_l7, R.drawable.pic_shuzi_l8, R.drawable.pic_shuzi_l9,};

    /**
     * Counterpart of lan used when the flag is false; both arrays must keep exactly ten entries in
     * digit order for the index lookup to hold.
     */
    int[] hong = new int[]{R.drawable.pic_shuzi_h0, R.drawable.pic_shuzi_h1, R.drawable.pic_shuzi_h2, R.drawable.pic_shuzi_h3, R.drawable.pic_shuzi_h4, R.drawable.pic_shuzi_h5, R.drawable.pic_shuzi_h6, R.drawable.pic_shuzi_h7, R.drawable.pic_shuzi_h8, R.drawable.pic_shuzi_h9,};

    /**
     * Callback a host implements to react when a program's check button is tapped.
     */
    public abstract static class ActionListener {
        public abstract void checkSolution(Program program);

    }

    /**
     * Null until setActionListener is called; check taps before that are ignored.
     */
    private ActionListener mActionListener;

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }
}
