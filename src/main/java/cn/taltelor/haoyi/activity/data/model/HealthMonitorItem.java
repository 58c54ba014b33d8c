/*
 * Serializable model of one health monitoring entry: a Type plus its own value string and unit
 * string. Each Type constant bundles a display title, a default unit, an icon resource id and the
 * Activity class tied to it. Only BLOOD_PRESSURE points at HealthMonitorDeviceListActivity; every
 * other constant points at EmptyActivity. INTENT_KEY is a constant key string equal to this
 * class's fully qualified name.
 */
package cn.taltelor.haoyi.activity.data.model;

import android.app.Activity;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.ui.health.monitor.EmptyActivity;
import cn.taltelor.haoyi.activity.ui.health.monitor.HealthMonitorDeviceListActivity;

import java.io.Serializable;

/**
 * 健康监测每一项
 */
public class HealthMonitorItem implements Serializable {

    public static final String INTENT_KEY = "cn.taltelor.haoyi.activity.data.model.HealthMonitorItem";

    /**
     * Explicit serial version, so serialized instances stay readable only while this value and the
     * field layout remain compatible.
     */
    private static final long serialVersionUID = 42L;
    /**
     * 类型
     */
    private Type type;
    /**
     * 数值
     */
    private String value;
    /**
     * 单位
     */
    private String unit;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Independent of Type.getUnit(); nothing here copies the type's default unit into this field.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }


    public enum Type implements Serializable {
        BLOOD_PRESSURE("血压", "mmHg", R.mipmap.icon_blood_pressure, HealthMonitorDeviceListActivity.class),
        HEART_RATE("心率", "次/分钟", R.mipmap.icon_heart_rate, EmptyActivity.class),
        BLOOD_SUGAR("血糖", "mmol/L", R.mipmap.icon_blood_sugar, EmptyActivity.class),
        WEIGHT("体重", "kg", R.mipmap.icon_weight, EmptyActivity.class),
        BLOOD_FAT("血脂", "umol/L", R.mipmap.icon_blood_fat, EmptyActivity.class),
        URIC_ACID("尿酸", "umol/L", R.mipmap.icon_uric_acid, EmptyActivity.class),
        /**
         * WHR uses an empty string rather than null as its unit, so getUnit() returns non-null for
         * every constant.
         */
        WHR("腰臀比", "", R.mipmap.icon_whr, EmptyActivity.class);

        private static final long serialVersionUID = 42L;
        private String title;
        private String unit;
        private int iconId;
        /**
         * Restricted to Activity subclasses, so it can be passed wherever an Activity class is
         * expected.
         */
        private Class<? extends Activity> activityClass;

        Type(String title, String unit, int iconId, Class<? extends Activity> activityClass) {
            this.title = title;
            this.unit = unit;
            this.iconId = iconId;
            this.activityClass = activityClass;
        }

        public String getTitle() {
            return title;
        }

        public String getUnit() {
            return unit;
        }

        public int getIconId() {
            return iconId;
        }

        public Class<? extends Activity> getActivityClass() {
            return activityClass;
        }
    }

}
