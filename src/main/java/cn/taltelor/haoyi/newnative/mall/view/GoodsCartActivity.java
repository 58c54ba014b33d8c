/*
 * Shows the shopping cart as a list in which each row can be ticked and its quantity stepped
 * between 1 and the item's stock count, while a label keeps the total price of the ticked rows.
 * The presenter loads the cart in onResume and on pull-to-refresh. Its callbacks replace the whole
 * list (cartList), replace one row (updateCartResult) or start a refresh (deleteCartResult). A
 * quantity step edits the row's model, sends the new quantity through the presenter, then rebuilds
 * the total from the adapter's data. A title-bar toggle switches the bottom button between
 * ordering the ticked goods and deleting them after a confirm dialog.
 */
package cn.taltelor.haoyi.newnative.mall.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.taltelor.baselibrary.utils.AntiShakeUtil;
import cn.taltelor.baselibrary.utils.BigDecimalUtils;
import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.JsonUtils;
import cn.taltelor.baselibrary.utils.ToastUitl;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.databinding.ActivityGoodsCartBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.home.HomeActivity;
import cn.taltelor.haoyi.newnative.mall.bean.CartGoods;
import cn.taltelor.haoyi.newnative.mall.contract.CartContract;
import cn.taltelor.haoyi.newnative.mall.presenter.CartPresenter;
import cn.taltelor.haoyi.newnative.mall.utils.MallUtil;
import cn.taltelor.haoyi.newnative.manager.AppManager;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GoodsCartActivity extends MyBaseActivity<ActivityGoodsCartBinding, CartPresenter> implements CartContract.View, View.OnClickListener {
    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        // Returns 0 while useViewBinding() returns true; every view in this class is reached
        // through vBinding.
        return 0;
    }

    View emptyView;
    /**
     * Current page for cartList requests: reset to 1 on refresh and resume, raised by one on
     * load-more.
     */
    int page = 1;
    /**
     * So large that one request asks for the whole cart; cartList() then marks load-more as having
     * no more data after any non-null result.
     */
    int pageSize = 99999999;

    /**
     * Binds each CartGoods to mall_cart_item. The click listeners close over the holder and the
     * model and change the model in place, so the adapter's data list is where the live quantities
     * and check flags are kept.
     */
    BaseQuickAdapter<CartGoods, BaseViewHolder> adapter = new BaseQuickAdapter<CartGoods, BaseViewHolder>(R.layout.mall_cart_item) {
        @Override
        protected void convert(final BaseViewHolder holder, final CartGoods commodity) {
            ImageView photo_ImageView = holder.getView(R.id.photo_ImageView);
            ImageLoaderUtil.displayRound(mContext, photo_ImageView, MallUtil.getFirstImage(commodity.getGoodsImageInfos()), R.drawable.zhanweitu, DisplayUtil.mm2px(3.56f));
            holder.setText(R.id.title_TextView, FormatUtil.checkValue(commodity.getGoodsName()));
            holder.setText(R.id.specTitle_TextView, "规格：" + FormatUtil.checkValue(commodity.getSpecifications()));
            holder.setText(R.id.price_TextView, BigDecimalUtils.getMyPrice(commodity.getPrice()));
            final EditText num_EditText = holder.getView(R.id.num_EditText);
            num_EditText.setText("" + commodity.getQuantity());
            final CheckBox checkCheckBox = holder.getView(R.id.check_CheckBox);
            checkCheckBox.setChecked(commodity.isCheck());
            final ImageView lessImageView = holder.getView(R.id.less_ImageView);
            // balck_less is shown while the quantity can still drop, and less at 1, the lowest
            // allowed count.
            if (commodity.getQuantity() > 1) {
                lessImageView.setImageResource(R.drawable.balck_less);
            } else {
                lessImageView.setImageResource(R.drawable.less);
            }
            final ImageView addImageView = holder.getView(R.id.add_ImageView);
            // gray_add is shown once the quantity reaches getRepertoryCount(), the highest count
            // the add button accepts.
            if (commodity.getQuantity() >= commodity.getRepertoryCount()) {
                addImageView.setImageResource(R.drawable.gray_add);
            } else {
                addImageView.setImageResource(R.drawable.add);
            }
            lessImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the number shown in the EditText rather than the model, so a value the
                    // user typed is the starting point; text that is not an int falls back to the
                    // model's quantity.
                    int nowCount = shownCount(num_EditText, commodity);
                    // At 1 the click does nothing, so the quantity never goes below 1 and no
                    // update is sent.
                    if (nowCount > 1) {
                        nowCount--;
                        commodity.setQuantity(nowCount);
                        num_EditText.setText("" + nowCount);
                        // The label is adjusted here only for ticked rows: for example 30.00 minus
                        // a unit price of 10.00 gives 20.00. calculateTotalPrice() below then
                        // overwrites the label with a total rebuilt from the list.
                        if (commodity.isCheck()) {
                            String price = commodity.getPrice();
                            BigDecimal priceFloat = BigDecimalUtils.sub(vBinding.priceTextView.getText().toString().trim(), price);
                            vBinding.priceTextView.setText(BigDecimalUtils.getMyPrice(priceFloat));
                        }
                        if (nowCount > 1) {
                            lessImageView.setImageResource(R.drawable.balck_less);
                            if (nowCount < commodity.getRepertoryCount()) {
                                addImageView.setImageResource(R.drawable.add);
                            } else {
                                addImageView.setImageResource(R.drawable.gray_add);
                            }
                        } else {
                            lessImageView.setImageResource(R.drawable.less);
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("goodsId", commodity.getGoodsId());
                        map.put("quantity", nowCount);
                        // Sends a body such as {"goodsId":…,"quantity":2}. The adapter position is
                        // passed so that updateCartResult can replace exactly this row when the
                        // reply arrives.
                        mPresenter.updateCart(JsonUtils.toJson(map), holder.getAdapterPosition(), commodity.isCheck());
                        calculateTotalPrice();
                    }
                }
            });
            addImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int nowCount = shownCount(num_EditText, commodity);
                    // getRepertoryCount() is the ceiling. At or above it, the count stays
                    // unchanged and a "库存不足" toast is shown instead of an update.
                    if (nowCount < commodity.getRepertoryCount()) {
                        nowCount++;
                        commodity.setQuantity(nowCount);
                        num_EditText.setText("" + nowCount);
                        if (commodity.isCheck()) {
                            String price = commodity.getPrice().toString();
                            BigDecimal priceFloat = BigDecimalUtils.add(vBinding.priceTextView.getText().toString().trim(), price);
                            vBinding.priceTextView.setText(BigDecimalUtils.getMyPrice(priceFloat));
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("goodsId", commodity.getGoodsId());
                        map.put("quantity", nowCount);
                        mPresenter.updateCart(JsonUtils.toJson(map), holder.getAdapterPosition(), commodity.isCheck());
                        calculateTotalPrice();
                    } else {
                        ToastUitl.showShort("库存不足");
                    }
                    // The icons are refreshed in both branches, so after a refused click they
                    // still match the current count.
                    if (nowCount > 1) {
                        lessImageView.setImageResource(R.drawable.balck_less);
                        if (nowCount < commodity.getRepertoryCount()) {
                            addImageView.setImageResource(R.drawable.add);
                        } else {
                            addImageView.setImageResource(R.drawable.gray_add);
                        }
                    } else {
                        lessImageView.setImageResource(R.drawable.less);
                    }
                }
            });


            holder.getView(R.id.check_LinearLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the box, copies the new state into the model and rebinds the row with
                    // the model as payload. The total is then recomputed, which also keeps
                    // check-all in step.
                    checkCheckBox.setChecked(!checkCheckBox.isChecked());
                    commodity.setCheck(checkCheckBox.isChecked());
                    notifyItemChanged(holder.getLayoutPosition(), commodity);
                    calculateTotalPrice();
                }
            });
        }
    };


    @Override
    public void attachPresenterView() {
        mPresenter = new CartPresenter();
        mPresenter.attachView(this);
    }

    private TextView rightTextView;

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatuBarLight(true);
        setTitle("购物车");
        rightTextView = vBinding.titleLinearLayout.rightTextView;
        rightTextView.setText("管理");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setOnClickListener(this);
        vBinding.checkAllLinearLayout.setOnClickListener(this);
        vBinding.nextTextView.setOnClickListener(this);


        // A refresh always starts again from page 1, which cartList() treats as a full replacement
        // of the list.
        vBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.cartList(page, pageSize);
            }
        });
        vBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.cartList(page, pageSize);
            }
        });

        initEmptyView();

        vBinding.recy.setLayoutManager(new LinearLayoutManager(GoodsCartActivity.this));
        vBinding.recy.setAdapter(adapter);
    }

    private void initEmptyView() {
        // Inflated with no parent. cartList() hands it to the adapter as its empty view once the
        // data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.cart_empty_view, null);
        TextView action_TextView = emptyView.findViewById(R.id.action_TextView);
        action_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the plain string event and then returns the stack to HomeActivity through
                // AppManager.
                EventBus.getDefault().post("return_mall_home_event");
                AppManager.getAppManager().returnToActivity(HomeActivity.class);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * The count typed in the row's EditText, or the model's quantity when the text does not parse
     * as an int.
     */
    private static int shownCount(EditText numEditText, CartGoods commodity) {
        try {
            // Trims before parsing, so "3 " gives 3. An empty field throws NumberFormatException
            // and the model's quantity is used instead.
            return Integer.parseInt(numEditText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return commodity.getQuantity();
        }
    }

    /**
     * Rebuilds the total from scratch over checked items and sets check-all when every item is
     * checked. FormatUtil.isNotEmpty() is true here when the list has items.
     */
    private void calculateTotalPrice() {
        // Two rows, one ticked with quantity 2 at 5.00, give count 10.00 and checkCount 1.
        BigDecimal count = new BigDecimal("0.00");
        int checkCount = 0;
        List<CartGoods> list = adapter.getData();
        if (FormatUtil.isNotEmpty(list)) {
            for (CartGoods commodity : list) {
                if (commodity.isCheck()) {
                    checkCount++;
                    BigDecimal priceFloat = BigDecimalUtils.multiply("" + commodity.getQuantity(), commodity.getPrice());
                    count = BigDecimalUtils.add(count, priceFloat);
                }
            }
        }
        // Check-all is ticked only when every row is ticked. With an empty list both numbers are
        // 0, so the box is set ticked; in the example above, 1 ≠ 2 leaves it unticked.
        if (checkCount == list.size()) {
            vBinding.checkAllCheckBox.setChecked(true);
        } else {
            vBinding.checkAllCheckBox.setChecked(false);
        }
        vBinding.priceTextView.setText(BigDecimalUtils.getMyPrice(count));
    }

    @Override
    public void onClick(View v) {
        // Returns early when AntiShakeUtil.check reports this view id, so a click that it flags is
        // ignored.
        if (AntiShakeUtil.check(v.getId())) return;
        switch (v.getId()) {
            case R.id.right_TextView:
                // The screen's mode is held only in the texts: "管理" means order mode. Switching to
                // "完成" hides the price row and turns the bottom button into "删除". The
                // next_TextView branch reads that button text to choose between ordering and
                // deleting.
                if ("管理".equals(rightTextView.getText().toString().trim())) {
                    rightTextView.setText("完成");
                    rightTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen));
                    vBinding.priceLinearLayout.setVisibility(View.GONE);
                    vBinding.nextTextView.setText("删除");
                    vBinding.nextTextView.setBackgroundColor(Color.parseColor("#F24824"));
                } else {
                    rightTextView.setText("管理");
                    rightTextView.setTextColor(Color.parseColor("#4C4C4C"));
                    vBinding.priceLinearLayout.setVisibility(View.VISIBLE);
                    vBinding.nextTextView.setText("下一步");
                    vBinding.nextTextView.setBackgroundResource(R.drawable.fillet15);
                }
                break;
            case R.id.next_TextView:
                List<CartGoods> list = adapter.getData();
                if (FormatUtil.isNotEmpty(list)) {
                    // goodsList gets one {goodsId, quantity} map per ticked row for the order;
                    // deleteList gets the same rows' ids for a delete.
                    List<Map<String, Object>> goodsList = new ArrayList<>();
                    List<String> deleteList = new ArrayList<>();
                    for (CartGoods commodity : list) {
                        if (commodity.isCheck()) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("goodsId", commodity.getGoodsId());
                            map.put("quantity", commodity.getQuantity());
                            goodsList.add(map);
                            deleteList.add(commodity.getGoodsId());
                        }
                    }
                    // isNotEmpty() is false when nothing is checked, so the user is asked to
                    // pick goods first.
                    if (!FormatUtil.isNotEmpty(goodsList)) {
                        ToastUitl.showShort("请选择商品");
                        return;
                    }

                    // In order mode the ticked rows are wrapped under "orderDetail" and passed as
                    // JSON to ConfirmOrderActivity.startAction; any other button text leads to the
                    // delete dialog.
                    if ("下一步".equals(vBinding.nextTextView.getText().toString().trim())) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderDetail", goodsList);
                        ConfirmOrderActivity.startAction(mContext, JsonUtils.toJson(map));
                    } else {
                        DialogUtil.showDoubleDialogCallBack("确定要删除所选商品吗", new DialogUtil.MyDialogActionCallback<Integer, String>() {
                            @Override
                            public void onCallBack(Integer inputData1, String inputData2) {
                                // Only a callback value of 1 sends the delete; deleteList is sent
                                // as a JSON array of goods ids.
                                if (inputData1 == 1) {
                                    //确定删除
                                    mPresenter.deleteCart(JsonUtils.toJson(deleteList));
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.checkAll_LinearLayout:
                // The check-all box is flipped first, then its new state is written to every row
                // and the ticked rows are summed as quantity × price. notifyDataSetChanged redraws
                // the checkboxes. With an empty list only the box itself flips.
                vBinding.checkAllCheckBox.setChecked(!vBinding.checkAllCheckBox.isChecked());
                List<CartGoods> checkList = adapter.getData();
                if (FormatUtil.isNotEmpty(checkList)) {
                    BigDecimal count = new BigDecimal("0.00");
                    for (CartGoods commodity : checkList) {
                        commodity.setCheck(vBinding.checkAllCheckBox.isChecked());
                        if (commodity.isCheck()) {
                            BigDecimal priceFloat = BigDecimalUtils.multiply("" + commodity.getQuantity(), commodity.getPrice());
                            count = BigDecimalUtils.add(count, priceFloat);
                        }
                    }
                    vBinding.priceTextView.setText(BigDecimalUtils.getMyPrice(count));
                    adapter.notifyDataSetChanged();
                }

                break;
        }
    }

    @Override
    public void showFailed(String errorMessage) {
        ToastUitl.showLong(errorMessage);
    }

    @Override
    public void loadingFinish() {

    }

    @Override
    public void cartList(List<CartGoods> commodityList) {
        // A null list is handled as a failed load: both refresh and load-more animations stop,
        // with load-more marked as not successful.
        if (commodityList != null) {
            // Page 1 replaces the adapter's list; any later page is appended to it.
            if (page == 1) {
                adapter.setList(commodityList);
                vBinding.refreshLayout.finishRefresh();
            } else {
                adapter.addData(commodityList);
            }
            // Every successful load marks load-more as finished with no more data, which matches
            // pageSize fetching the whole cart at once.
            vBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            vBinding.refreshLayout.finishRefresh();
            vBinding.refreshLayout.finishLoadMore(false);
        }
        // An empty cart hides the manage button and the bottom bar and shows emptyView; a
        // non-empty cart shows both again.
        if (!FormatUtil.isNotEmpty(adapter.getData())) {
            adapter.setEmptyView(emptyView);
            rightTextView.setVisibility(View.GONE);
            vBinding.bottomLinearLayout.setVisibility(View.GONE);
        } else {
            rightTextView.setVisibility(View.VISIBLE);
            vBinding.bottomLinearLayout.setVisibility(View.VISIBLE);
        }
        // After each load, check-all is cleared and the total label is reset to 0.00.
        vBinding.checkAllCheckBox.setChecked(false);
        vBinding.priceTextView.setText("0.00");
    }

    @Override
    public void cartCount(Integer count) {

    }

    @Override
    public void addCartResult(CartGoods cartResult, ImageView view) {

    }

    @Override
    public void updateCartResult(CartGoods cartResult, int position) {
        // On success the row at the captured position is replaced by the server's item and the
        // total is rebuilt from it. A null result leaves the model that was changed locally in
        // place.
        if (cartResult != null) {
            adapter.setData(position, cartResult);
            calculateTotalPrice();
        }
    }

    @Override
    public void deleteCartResult() {
        // autoRefresh starts the refresh listener, which reloads page 1 and so drops the deleted
        // rows.
        vBinding.refreshLayout.autoRefresh();
    }


    @Override
    protected void onResume() {
        // The cart is reloaded from page 1 each time the screen resumes. The request goes out
        // before super.onResume() is called.
        page = 1;
        mPresenter.cartList(page, pageSize);
        super.onResume();
    }
}
