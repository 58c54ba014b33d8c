/*
 * Minimal id and form status pair, both empty strings by default.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

class FormStatus {
    var id: String = ""
    var formStatus: String = ""
}
