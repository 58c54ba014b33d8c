/*
 * Immutable title-and-text pair; as a data class it gets value equality, hashCode and copy for
 * free.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

data class AbnormalWarningInfo(val title: String, val context: String)
