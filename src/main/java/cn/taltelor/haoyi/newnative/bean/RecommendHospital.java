package cn.taltelor.haoyi.newnative.bean;

/**
 * A recommended hospital of a city. No field of it is read in the app.
 */
public class RecommendHospital {
}
