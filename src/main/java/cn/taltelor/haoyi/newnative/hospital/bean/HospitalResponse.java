/*
 * Wraps a list of RecommendHospital entries under the JSON-style field data.
 */
package cn.taltelor.haoyi.newnative.hospital.bean;

import cn.taltelor.haoyi.newnative.bean.RecommendHospital;

import java.util.List;

public class HospitalResponse {
    public List<RecommendHospital> data;
}
