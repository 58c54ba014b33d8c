/*
 * Screen for changing the phone number that only loads its layout and sets its title.
 */
package cn.taltelor.haoyi.activity;

import cn.taltelor.haoyi.R;

public class ModifyPhoneActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    public void init() {
        setTitle(getString(R.string.modify_phone_num));
    }
}
