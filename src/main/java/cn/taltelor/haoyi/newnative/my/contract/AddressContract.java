/*
 * Defines the view callbacks an address presenter drives, through the project's BaseView and
 * BasePresenter: three-level area picker data, the address list, and a refresh after a change.
 */
package cn.taltelor.haoyi.newnative.my.contract;

import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.BaseView;
import cn.taltelor.haoyi.newnative.bean.AddressInfo;
import cn.taltelor.haoyi.newnative.bean.City;

import java.util.ArrayList;
import java.util.List;

/**
 * Ties the address screens (list, edit, order confirmation) to the address presenter.
 */
public interface AddressContract {

    interface View extends BaseView {
        /**
         * 省市区三级数据：省份对象，以及按省、市分组的城市名和区县名。
         */
        void areaAll(List<City> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items);
        /**
         * 收货地址列表；无数据或请求失败时为null。
         */
        void userAddress(List<AddressInfo> addressInfos);
        /**
         * 新增、修改（false）或删除（true）地址成功后刷新。
         */
        void refreshAddress(boolean isDelete);
    }

    /**
     * Adds nothing to BasePresenter; a concrete subclass supplies the behaviour.
     */
    abstract class Presenter extends BasePresenter<View> {
    }
}
