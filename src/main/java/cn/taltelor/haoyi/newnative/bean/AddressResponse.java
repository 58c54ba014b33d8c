package cn.taltelor.haoyi.newnative.bean;

import java.util.List;

/**
 * The user's address list under "list".
 */
public class AddressResponse {

    private List<AddressInfo> list;

    public List<AddressInfo> getList() {
        return list;
    }
}
