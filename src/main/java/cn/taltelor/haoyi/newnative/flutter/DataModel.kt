/*
 * Holds a shared counter and notifies weakly held observers whenever it is assigned.
 */
package cn.taltelor.haoyi.newnative.flutter

import java.lang.ref.WeakReference

class DataModel {
  private val observers = mutableListOf<WeakReference<DataModelObserver>>()

  var counter = 0
    // 观察者模式：监听器（目标，发布者）订阅者Observer
    set(value) {
      field = value
      // Collected observers yield null and are skipped; a caller must hold its own strong
      // reference to keep receiving updates.
      observers.forEach { it.get()?.onCountUpdate(value) }
    }

  fun addObserver(observer: DataModelObserver) {
    observers.add(WeakReference(observer))
  }

  fun removeObserver(observer: DataModelObserver) {
    // 同时清理已被回收的弱引用
    observers.removeIf { it.get()?.equals(observer) ?: true }
  }

  companion object {
    val instance = DataModel()
  }
}
