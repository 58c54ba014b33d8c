/*
 * Sends the address-related HTTP requests through OkGo, each tagged with the attached view, and
 * passes results back through that view's AddressContract callbacks. areaAll downloads the nested
 * area tree and flattens it into the three parallel lists that a three-level picker takes.
 * userAddress passes on the address list, or null. Add, update and delete send the change and, on
 * success, ask the view to refresh, with only delete passing true. Errors go to showFailed, except
 * in userAddress, which reports null instead.
 */
package cn.taltelor.haoyi.newnative.my.presenter;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.newnative.bean.AddressResponse;
import cn.taltelor.haoyi.newnative.bean.City;
import cn.taltelor.haoyi.newnative.my.contract.AddressContract;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class AddressPresenter extends AddressContract.Presenter {

    /**
     * Flattens the tree by index. For example, one top-level entry P whose children are C1
     * (districts D1, D2) and C2 (no districts) gives options2Items [[C1, C2]] and options3Items
     * [[[D1, D2], [""]]].
     */
    public void areaAll() {
        OkGo.<BaseResponse<List<City>>>get("https://backend.example/api/v2/ih-base/area/get/all")
                .tag(mViewRef.get())
                .execute(new JsonCallback<BaseResponse<List<City>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<City>>> response) {
                        BaseResponse<List<City>> body = response.body();
                        // FormatUtil.isNotEmpty is used here as "list has items"; an empty or
                        // null area list never reaches the view.
                        if (body != null && FormatUtil.isNotEmpty(body.data)) {
                            ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
                            ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
                            // Each top-level City's lower-area list is read without a null check;
                            // an empty list gives that entry an empty second-level list.
                            for (int i = 0; i < body.data.size(); i++) {
                                ArrayList<String> options2Item = new ArrayList<>();
                                ArrayList<ArrayList<String>> options3Item = new ArrayList<>();
                                for (int m = 0; m < body.data.get(i).getLowerArea().size(); m++) {
                                    options2Item.add(body.data.get(i).getLowerArea().get(m).getAreaName());
                                    ArrayList<String> options3Item3 = new ArrayList<>();
                                    List<City> options3ItemList = body.data.get(i).getLowerArea().get(m).getLowerArea();
                                    // A second-level entry with no lower areas gets a single empty
                                    // string, so every second-level name has a non-empty
                                    // third-level list at the same index.
                                    if (!FormatUtil.isNotEmpty(options3ItemList)) {
                                        options3Item3.add("");
                                    } else {
                                        ArrayList<String> areaNames = new ArrayList<>();
                                        for (City obj : options3ItemList) {
                                            areaNames.add(obj.getAreaName());
                                        }
                                        options3Item3.addAll(areaNames);
                                    }
                                    options3Item.add(options3Item3);
                                }
                                options2Items.add(options2Item);
                                options3Items.add(options3Item);
                            }
                            // The three lists line up by position: options2Items.get(i) belongs to
                            // body.data.get(i), and options3Items.get(i).get(m) belongs to that
                            // entry's m-th child.
                            mViewRef.get().areaAll(body.data, options2Items, options3Items);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<City>>> response) {
                        super.onError(response);
                        // The toast text is the message of the exception carried by the failed
                        // response.
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });
    }

    public void userAddress(String userId) {
        // The user id is put into the path by plain text replacement of the {uId} placeholder.
        OkGo.<BaseResponse<AddressResponse>>get("https://backend.example/api/v2/ih-platuser/addrMgt/get/address/{uId}".replace("{uId}", userId))
                .tag(mViewRef.get())
                .execute(new JsonCallback<BaseResponse<AddressResponse>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<AddressResponse>> response) {
                        AddressResponse body = response.body().data;
                        // A null data object and a null list both become userAddress(null), the
                        // same value the error branch sends, so the view cannot tell "no
                        // addresses" from a failed request.
                        if (body != null && body.getList() != null) {
                            mViewRef.get().userAddress(body.getList());
                        } else {
                            mViewRef.get().userAddress(null);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<AddressResponse>> response) {
                        super.onError(response);
                        mViewRef.get().userAddress(null);
                    }
                });
    }

    public void addAddress(final String parameter) {
        // The caller's prebuilt JSON string is sent unchanged as the request body.
        OkGo.<BaseResponse>post("https://backend.example/api/v2/ih-platuser/addrMgt/add/address")
                .tag(mViewRef.get())
                .upJson(parameter)
                .execute(new JsonCallback<BaseResponse>(true) {
                    @Override
                    public void onSuccess(Response<BaseResponse> response) {
                        // false tells the view that this refresh follows an add, not a delete.
                        mViewRef.get().refreshAddress(false);
                    }

                    @Override
                    public void onError(Response<BaseResponse> response) {
                        super.onError(response);
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });
    }

    public void upateAddress(String id, String parameter) {
        // The address id is substituted into the path; the new field values travel as the JSON
        // body.
        OkGo.<BaseResponse>put("https://backend.example/api/v2/ih-platuser/addrMgt/update/{id}".replace("{id}", id))
                .tag(mViewRef.get())
                .upJson(parameter)
                .execute(new JsonCallback<BaseResponse>(true) {
                    @Override
                    public void onSuccess(Response<BaseResponse> response) {
                        mViewRef.get().refreshAddress(false);
                    }

                    @Override
                    public void onError(Response<BaseResponse> response) {
                        super.onError(response);
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });
    }

    public void deleteAddress(String id) {
        // Unlike add and update, delete sends the id as a request parameter rather than a JSON
        // body.
        OkGo.<BaseResponse>post("https://backend.example/api/v2/ih-platuser/addrMgt/delete")
                .tag(mViewRef.get())
                .params("id", id)
                .execute(new JsonCallback<BaseResponse>(true) {
                    @Override
                    public void onSuccess(Response<BaseResponse> response) {
                        // true marks this refresh as following a delete.
                        mViewRef.get().refreshAddress(true);
                    }

                    @Override
                    public void onError(Response<BaseResponse> response) {
                        super.onError(response);
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });
    }
}
