/*
 * Subclasses the JPush message receiver without overriding anything, so every callback keeps the
 * base class behavior.
 */
package cn.taltelor.haoyi.receiver

import cn.jpush.android.service.JPushMessageReceiver

class JPushReceiver: JPushMessageReceiver() {

}
