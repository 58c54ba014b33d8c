package cn.taltelor.haoyi.activity.data.model;

/**
 * 选择文档数据. Nothing in the app reads its fields; it only types SelectDocumentResponse.data.
 */
public class SelectDocument {
}
