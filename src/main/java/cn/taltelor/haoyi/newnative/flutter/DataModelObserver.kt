/*
 * Receives DataModel's counter value after every assignment, even an unchanged one.
 */
package cn.taltelor.haoyi.newnative.flutter

interface DataModelObserver {
  fun onCountUpdate(newCount: Int)
}
