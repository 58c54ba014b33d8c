package cn.taltelor.haoyi.newnative.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries the arguments of a Flutter page through an Intent extra. The map's keys and values must
 * be Serializable too.
 */
public class SerializableMap implements Serializable {

    /**
     * Fixed, so a serialized instance still reads back while the fields stay the same.
     */
    private static final long serialVersionUID = 42L;

    private Map<Object, Object> map;

    public Map<Object, Object> getMap() {
        return map;
    }

    /**
     * The map is kept by reference, not copied.
     */
    public void setMap(Map<Object, Object> map) {
        this.map = map;
    }
}
