package cn.taltelor.haoyi.newnative.hospital.bean;

/**
 * 科室: a department tab.
 */
public class KeShi {

    private String deptName;

    /**
     * Getter only; the department name is the whole tab.
     */
    public String getDeptName() {
        return deptName;
    }
}
