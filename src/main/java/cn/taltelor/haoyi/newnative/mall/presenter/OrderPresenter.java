/*
 * Handles the network work for the order screens: one order's detail, a filtered page of orders,
 * and the cancel, delete and confirm actions, each sent through OkGo with the view object as the
 * request tag. Results go back through view callbacks. Cancel and confirm ask the view to refresh
 * through orderRefresh, while delete reports only through orderDeleteReSult. Cancelling takes two
 * steps: a bottom dialog lists fixed reasons, the user's pick is kept in clickPosition, and only
 * the confirm button sends the PUT with the chosen reason text. The write calls build JsonCallback
 * with true, and the reads use the no-argument form.
 */
package cn.taltelor.haoyi.newnative.mall.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.mall.bean.Order;
import cn.taltelor.haoyi.newnative.mall.bean.OrderListResponse;
import cn.taltelor.haoyi.newnative.mall.contract.OrderContract;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.JsonCallback;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.Arrays;
import java.util.List;

public class OrderPresenter extends OrderContract.Presenter {
    /**
     * Fills the {id} placeholder by plain string replacement, so the order id goes into the path
     * exactly as given. A null data payload leaves the view untouched, and unlike the list call no
     * loadingFinish is sent on either path.
     */
    public void orderDetail(String orderId) {

        OkGo.<BaseResponse<Order>>get("https://mall.example/api/v2/mall-app/user/order/{id}".replace("{id}", orderId))
                .tag(mViewRef.get())
                .execute(new JsonCallback<BaseResponse<Order>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<Order>> response) {
                        BaseResponse<Order> res = response.body();
                        Order order = res.data;
                        if (order != null) {
                            mViewRef.get().orderDetail(order);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<Order>> response) {
                        super.onError(response);
                        // Only the exception's message reaches the view. No loadingFinish call is
                        // made here, matching the success path of this request.
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });

    }

    /**
     * Loads one page of orders for the status filter sent as orderStatus. As with the home list,
     * the requested page is passed back to the view along with totalCount.
     */
    public void orderList(String status, int page, int limit) {
        OkGo.<BaseResponse<OrderListResponse>>get("https://mall.example/api/v2/mall-app/user/order")
                .tag(mViewRef.get())
                .params("orderStatus", status)
                .params("page", page)
                .params("pageSize", limit)
                .execute(new JsonCallback<BaseResponse<OrderListResponse>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<OrderListResponse>> response) {
                        mViewRef.get().loadingFinish();
                        BaseResponse<OrderListResponse> res = response.body();
                        OrderListResponse result = res.data;

                        // Both the wrapper and its list must be non-null before the view sees
                        // anything. Otherwise the reply is ignored after loading has been ended.
                        if (result != null) {
                            List<Order> orderList = result.data;
                            if (orderList != null) {
                                mViewRef.get().orderList(orderList, page, result.totalCount);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<OrderListResponse>> response) {
                        super.onError(response);
                        mViewRef.get().loadingFinish();
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });
    }


    /**
     * Index of the cancel reason the user tapped, where -1 means none. It is a field rather than a
     * local because the row binder, the item click listener and the confirm button are separate
     * anonymous classes that all read or write it.
     */
    int clickPosition=-1;

    public void orderCancel(String orderId) {
        // Reset on every opening so a pick made in an earlier dialog is not carried into this one.
        clickPosition=-1;
        // Six fixed reasons. The reason text at the chosen index is what the server receives, not
        // the index itself.
        String[] cancleReasonArr={"不想要了","价格太高","服务态度不好","买错了","未使用优惠券","支付失败"};
        DialogUtil.showBottomDia( R.layout.mall_cancle_order_dia,
                new DialogUtil.MyDialogLifecycleCallback<Object,View>(){
                    @Override
                    public void onBind(Object dialogObject, View v) {
                        BottomDialog dialog = (BottomDialog) dialogObject;
                        RecyclerView recy= v.findViewById(R.id.recy);
                        // The view may be a Fragment or an Activity. For a Fragment, the host
                        // activity supplies the context the layout manager needs. Any other type
                        // leaves context null.
                        Activity context=null;
                        Object obj= mViewRef.get();
                        if(obj instanceof Fragment){
                            context=((Fragment) obj).getActivity();
                        }else  if(obj instanceof Activity){
                            context=(Activity) obj;
                        }

                        recy.setLayoutManager(new LinearLayoutManager(context));
                        BaseQuickAdapter<String,BaseViewHolder>adapter=new BaseQuickAdapter<String, BaseViewHolder>(R.layout.mall_cancel_order_reason_item) {
                            @Override
                            protected void convert(@NonNull BaseViewHolder holder,String s) {
                                holder.setText(R.id.renson_TextView,FormatUtil.checkValue(s));
                                CheckBox checkBox= (CheckBox) holder.getView(R.id.check_CheckBox);
                                // A row's box is checked only when its position equals
                                // clickPosition, so at most one reason shows as selected. With
                                // clickPosition at -1, none is checked.
                                checkBox.setChecked(holder.getAdapterPosition()==clickPosition);

                            }
                        };
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                                clickPosition=position;
                                // Rebinding every row clears the old check and sets the new one in
                                // one pass.
                                adapter.notifyDataSetChanged();
                            }
                        });
                        recy.setAdapter(adapter);
                        adapter.setNewInstance(Arrays.asList(cancleReasonArr));
                        v.findViewById(R.id.sure_TextView).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // no reason selected yet
                                if (clickPosition < 0) return;
                                // Example: tapping the third row sets clickPosition to 2, so the
                                // PUT carries cancleReasonArr[2] as reason. The dialog is
                                // dismissed on success and on failure. On success the view
                                // refreshes its orders first and is then told the cancel finished.
                                OkGo.<BaseResponse>put("https://mall.example/api/v2/mall-app/user/order/{orderId}/status/cancel".replace("{orderId}", orderId))
                                        .tag(mViewRef.get())
                                        .params("reason",cancleReasonArr[clickPosition])
                                        .execute(new JsonCallback<BaseResponse>(true) {
                                            @Override
                                            public void onSuccess(Response<BaseResponse> response) {
                                                dialog.dismiss();
                                                mViewRef.get().orderRefresh();
                                                mViewRef.get().orderCancleReSult();
                                            }

                                            @Override
                                            public void onError(Response<BaseResponse> response) {
                                                super.onError(response);
                                                dialog.dismiss();
                                                mViewRef.get().showFailed(response.getException().getMessage());
                                            }
                                        });
                            }
                        });

                    }
                });


    }

    /**
     * Deletes the order by id. Success is reported only through orderDeleteReSult with no
     * orderRefresh call, so updating the list is up to the view.
     */
    public void orderDelete(String orderId) {

        OkGo.<BaseResponse>delete("https://mall.example/api/v2/mall-app/user/order/{orderId}".replace("{orderId}",orderId))
                .tag(mViewRef.get())
                .execute(new JsonCallback<BaseResponse>(true) {
                    @Override
                    public void onSuccess(Response<BaseResponse> response) {

                        mViewRef.get().orderDeleteReSult();

                    }

                    @Override
                    public void onError(Response<BaseResponse> response) {
                        super.onError(response);
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });

    }

    /**
     * Confirms the order with a PUT whose path puts the id after confirm, unlike the cancel path,
     * which puts it before status. On success the view only reloads through orderRefresh.
     */
    public void orderConfirm(String orderId) {

        OkGo.<BaseResponse>put("https://mall.example/api/v2/mall-app/user/order/confirm/{orderId}".replace("{orderId}", orderId))
                .tag(mViewRef.get())
                .execute(new JsonCallback<BaseResponse>(true) {
                    @Override
                    public void onSuccess(Response<BaseResponse> response) {
                        mViewRef.get().orderRefresh();
                    }

                    @Override
                    public void onError(Response<BaseResponse> response) {
                        super.onError(response);
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });

    }
}
