/*
 * Extends the JPush common service with an empty body, so all its behavior is inherited unchanged.
 */
package cn.taltelor.haoyi.service

import cn.jpush.android.service.JCommonService

class JPushService: JCommonService() {
}
