/*
 * Wraps the list of Healthcompany entries in one public field, data.
 */
package cn.taltelor.haoyi.newnative.localHealth.bean;

import java.util.List;

public class LocalHealthResponse {
    public List<Healthcompany> data;
}
