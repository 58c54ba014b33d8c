/*
 * Shows a Flutter UI in a fragment whose engine comes from lazily built EngineBindings. A
 * setParameter overload must run first to fill the lateinit fields; onCreate attaches the bindings
 * and registers a BaseNativeBridge, and onDestroy destroys the engine and then detaches.
 */
package cn.taltelor.haoyi.newnative.flutter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import cn.taltelor.haoyi.NativeBridgeApi
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugins.GeneratedPluginRegistrant

/**
 * 承载 Flutter 页面的 Fragment，引擎由 EngineBindings 管理
 */

class FlutterAppFragment : FlutterFragment(), EngineBindingsDelegate {

  /**
   * Built on first access, so mactivity and mentrypoint must already be set, or lateinit throws.
   */
  private val engineBindings: EngineBindings by lazy {
    EngineBindings(mactivity, this, mentrypoint)
  }

  /**
   * Stays null after the two-argument setParameter, and BaseNativeBridge then receives null.
   */
  private var marguments: Map<Any, Any>? = null
  private lateinit var mentrypoint: String
  private lateinit var mactivity: Activity

  fun setParameter(activity: Activity, entrypoint: String) {
    mactivity = activity
    mentrypoint = entrypoint
  }

  fun setParameter(activity: Activity, entrypoint: String, arguments: Map<Any, Any>) {
    mactivity = activity
    mentrypoint = entrypoint
    marguments = arguments
  }

  override fun provideFlutterEngine(context: Context): FlutterEngine {
    val flutterEngine = engineBindings.engine
    // Runs the default Dart entrypoint, main, before plugins are registered.
    flutterEngine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
    GeneratedPluginRegistrant.registerWith(flutterEngine)
    return flutterEngine
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    engineBindings.attach()
    BaseNativeBridge(mactivity, marguments, mentrypoint).let {
      // Registers the bridge on this engine's binary messenger, so NativeBridge messages from Dart
      // reach it.
      NativeBridgeApi.NativeBridge.setup(engineBindings.engine.dartExecutor.binaryMessenger, it)
    }
  }

  override fun onDestroy() {
    engineBindings?.let {
      it.engine.destroy()
      it.detach()
    }
    super.onDestroy()
  }

  override fun shouldAttachEngineToActivity(): Boolean {
    return true
  }

  override fun onNext() {
    TODO("Not yet implemented")
  }
}
