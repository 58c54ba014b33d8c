package cn.taltelor.haoyi.newnative.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A node of the area tree (province, city, district), also a picker row showing its name.
 */
public class City implements IPickerViewData {

    private String areaName;

    private String areaCode;

    /**
     * 1 marks an entry without a sub-list in the city chooser.
     */
    private int grade;

    private List<City> lowerArea;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public int getGrade() {
        return grade;
    }

    public List<City> getLowerArea() {
        return lowerArea;
    }

    public void setLowerArea(List<City> lowerArea) {
        this.lowerArea = lowerArea;
    }

    @Override
    public String getPickerViewText() {
        return areaName;
    }
}
