package cn.taltelor.haoyi.newnative.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * An ethnic group of the nation list, shown in a picker by its name.
 */
public class Nation implements IPickerViewData {

    private String nationName;

    @Override
    public String getPickerViewText() {
        // The picker labels each row with this; it is null if the name was never set.
        return nationName;
    }
}
