/*
 * Binds each Order to a mall_my_order_item row: the order number, the status text, the action
 * buttons chosen by getOrderStatus, the goods count, the paid amount and a nested list of its
 * OrderGoods. Each bind first hides all five buttons and resets the status colour, and then the
 * status chain shows only the buttons that apply, so a recycled row never keeps buttons from its
 * previous order. Button taps go to the ActionListener set through setActionListener, and delete
 * and confirm first ask the user in a two-button dialog. The nested goods list gets a new adapter
 * and layout manager on every bind and passes its touches to the order row.
 */
package cn.taltelor.haoyi.newnative.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.baselibrary.utils.BigDecimalUtils;
import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.mall.bean.Order;
import cn.taltelor.haoyi.newnative.mall.bean.OrderGoods;
import cn.taltelor.haoyi.newnative.mall.utils.MallUtil;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.math.BigDecimal;

/**
 * Row adapter for Order items; the Context is used for the status colour, the goods layout manager
 * and image loading.
 */
public class MyOrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {
    private Context context;
    /**
     * Read when a button is tapped, not at bind time, so a listener set after rows are bound still
     * gets taps; while it is null, taps do nothing.
     */
    private ActionListener mActionListener;

    public MyOrderAdapter(Context context) {
        super(R.layout.mall_my_order_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Order order) {
        holder.setText(R.id.orderNo_TextView, "订单号：" + FormatUtil.checkValue(order.getOrderNo()));
        TextView statusTextView = holder.getView(R.id.status_TextView);
        // Reset on every bind because only SHIPPED recolours the status below; without this, a
        // recycled row could keep the SHIPPED colour.
        statusTextView.setTextColor(Color.parseColor("#ffff3d00"));
        statusTextView.setText(FormatUtil.checkValue(order.getOrderStatusDesc()));
        TextView cancleTextView = holder.getView(R.id.cancel_TextView);
        // All five buttons start hidden, and the status chain below makes visible only those that
        // fit the order's state.
        cancleTextView.setVisibility(View.GONE);
        TextView deleteTextView = holder.getView(R.id.delete_TextView);
        deleteTextView.setVisibility(View.GONE);
        TextView payTextView = holder.getView(R.id.pay_TextView);
        payTextView.setVisibility(View.GONE);
        TextView confirmTextView = holder.getView(R.id.confirm_TextView);
        confirmTextView.setVisibility(View.GONE);
        TextView logisticsTextView = holder.getView(R.id.logistics_TextView);
        logisticsTextView.setVisibility(View.GONE);
        // Listeners are replaced on each bind, so the order they capture is the one this row now
        // shows.
        cancleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActionListener != null) {
                    mActionListener.cancle(order);
                }
            }
        });
        deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prompt is built from the button's current label, and delete reaches the
                // listener only when the dialog reports 1.
                DialogUtil.showDoubleDialogCallBack("确定" + deleteTextView.getText().toString().trim() + "吗",
                        new DialogUtil.MyDialogActionCallback<Integer, String>() {
                    @Override
                    public void onCallBack(Integer integer, String s) {
                        if (integer == 1) {
                            if (mActionListener != null) {
                                mActionListener.delete(order);
                            }
                        }
                    }
                });
            }
        });
        payTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActionListener != null) {
                    mActionListener.pay(order);
                }
            }
        });
        logisticsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActionListener != null) {
                    mActionListener.logistics(order);
                }
            }
        });
        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same confirmation flow as delete: confirm is forwarded only when the dialog
                // returns 1.
                DialogUtil.showDoubleDialogCallBack("确定" + confirmTextView.getText().toString().trim() + "吗",
                        new DialogUtil.MyDialogActionCallback<Integer, String>() {
                    @Override
                    public void onCallBack(Integer integer, String s) {
                        if (integer == 1) {
                            if (mActionListener != null) {
                                mActionListener.confirm(order);
                            }
                        }
                    }
                });
            }
        });
        // INIT shows cancel and pay, PAID shows none, SHIPPED turns the status green and shows
        // logistics and confirm, CANCEL shows delete, and FINISH shows delete and logistics; any
        // other or null status leaves every button hidden, since equals is called on the literal.
        if ("INIT".equals(order.getOrderStatus())) {
            cancleTextView.setVisibility(View.VISIBLE);
            payTextView.setVisibility(View.VISIBLE);
        } else if ("PAID".equals(order.getOrderStatus())) {
            // paid orders offer no actions
        } else if ("SHIPPED".equals(order.getOrderStatus())) {
            statusTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreen));
            logisticsTextView.setVisibility(View.VISIBLE);
            confirmTextView.setVisibility(View.VISIBLE);
        } else if ("CANCEL".equals(order.getOrderStatus())) {
            deleteTextView.setVisibility(View.VISIBLE);
        }
        else if ("FINISH".equals(order.getOrderStatus())) {
            deleteTextView.setVisibility(View.VISIBLE);
            logisticsTextView.setVisibility(View.VISIBLE);
        }
        // Counts goods lines, not summed quantities: an order with 3 OrderGoods of 2 units each
        // shows 共 3件, and a null goods list shows 0.
        holder.setText(R.id.count_TextView, "共 " + (order.getGoods() != null ? order.getGoods().size() : "0") + "件  合计");
        holder.setText(R.id.payPrice_TextView, BigDecimalUtils.getMyPrice(order.getActualAmount()));
        RecyclerView recyclerView = holder.getView(R.id.recy);
        // forward touches on the goods list to the order item
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns the row's own result, so the goods list consumes a touch only when the
                // row does, and taps on the goods act like taps on the order.
                return holder.itemView.onTouchEvent(event);
            }
        });
        // A new layout manager and adapter are built on every bind, so nothing from a recycled
        // row's goods carries over.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter<OrderGoods, BaseViewHolder> ordeAdapter = new BaseQuickAdapter<OrderGoods, BaseViewHolder>(R.layout.mall_order_commodity_item) {

            @Override
            protected void convert(BaseViewHolder helper, OrderGoods item) {
                ImageView imageView = helper.getView(R.id.pic_ImageView);
                // Shows the image MallUtil.getFirstImage picks from imageUrls, with the zhanweitu
                // drawable as placeholder and a corner size from DisplayUtil.mm2px(3.56f).
                ImageLoaderUtil.displayRound(MyOrderAdapter.this.context, imageView, MallUtil.getFirstImage(item.getImageUrls()), R.drawable.zhanweitu, DisplayUtil.mm2px(3.56f));
                helper.setText(R.id.title_TextView, FormatUtil.checkValue(item.getGoodsName()));
                helper.setText(R.id.specTitle_TextView, "规格：" + FormatUtil.checkValue(item.getGoodsSpecifications()));
                // Quantity and unit are joined with no space, so quantity 2 and unit 盒 give x 2盒.
                helper.setText(R.id.quantity_TextView, "x " + item.getQuantity() + FormatUtil.checkValue(item.getUnit()));
                // goodsPrice is divided by 1000, with scale 2 and ROUND_DOWN passed in, so a
                // goodsPrice of 12345 shows as ¥12.34 rather than rounding up to 12.35.
                helper.setText(R.id.price_TextView, "¥" + BigDecimalUtils.divide(new BigDecimal(item.getGoodsPrice()), new BigDecimal(1000), 2, BigDecimal.ROUND_DOWN));
            }
        };
        recyclerView.setAdapter(ordeAdapter);
        ordeAdapter.setList(order.getGoods());
    }

    /**
     * Replaces any earlier listener; passing null makes every button tap a no-op.
     */
    public void setActionListener(ActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    /**
     * Callbacks for the five row buttons, each given the Order of the tapped row; delete and
     * confirm are called only after the user agrees in the dialog.
     */
    public static abstract class ActionListener {

        public abstract void cancle(Order order);

        public abstract void delete(Order order);

        public abstract void pay(Order order);

        public abstract void logistics(Order order);

        public abstract void confirm(Order order);
    }
}
