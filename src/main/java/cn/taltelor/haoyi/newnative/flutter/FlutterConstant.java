/*
 * Holds seven public static final String constants, each an entry point name whose field name ends
 * in ENTRYPOINT and whose Chinese comment labels the screen it belongs to; the class has no
 * methods or state.
 */
package cn.taltelor.haoyi.newnative.flutter;

public class FlutterConstant {
    // 糖尿病监控计划
    public final static String BLOODGLUCOSEMONITORINGPROGRAM_ENTRYPOINT = "bloodGlucoseMonitoringProgram";
    // 糖控达标
    public final static String SUGERCONTROLTARGETPAGE_ENTRYPOINT = "sugerControlTargetPage";
    // 糖控知识
    public final static String SUPERCONTROLKNOWLEDGE_ENTRYPOINT = "superControlKnowledge";
    // 食物指标库
    public final static String FOODKNOWLEDGEBASECATEGORYPAGE_ENTRYPOINT = "foodKnowledgeBaseCategoryPage";
    // 便捷
    public final static String CONVENIENCE_ENTRYPOINT = "convenience";
    //  我的编辑页面
    public final static String MYEDITPAGE_ENTRYPOINT = "myEditPage";

    // 健康资料
    public final static String HEALTHINFOPAGE_ENTRYPOINT = "healthInfoPage";
}
