package cn.taltelor.haoyi.newnative.bean;

import java.io.Serializable;

/**
 * One option of a search filter group: the text shown and the value sent. Serializable because
 * SearchFilter lists are deep-copied through serialization.
 */
public class FilterItem implements Serializable {

    private static final long serialVersionUID = 42L;

    private String key;

    /**
     * Boolean, String or null ("不限").
     */
    private Object value;

    public FilterItem(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
