package cn.taltelor.haoyi.newnative.flutter

import android.app.Activity
import cn.taltelor.haoyi.NativeBridgeApi
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugins.GeneratedPluginRegistrant

/**
 * 一个 Flutter 入口（entrypoint）对应的引擎：创建 FlutterEngine 并运行该入口，注册插件，
 * 在引擎的 BinaryMessenger 上挂好 NativeBridge（宿主之后可用自己的 bridge 覆盖）。
 * attach() 订阅 DataModel 并开始收发 "multiple-flutters" 消息，detach() 取消订阅并销毁引擎。
 */
class EngineBindings(activity: Activity, delegate: EngineBindingsDelegate, entrypoint: String) :
    DataModelObserver {
    val engine: FlutterEngine
    val delegate: EngineBindingsDelegate
    private val channel: BasicMessageChannel<Any?>

    init {
        engine = FlutterEngine(activity)
        // The named entrypoint runs first; a later executeDartEntrypoint on this engine is ignored.
        val bundlePath = DartExecutor.DartEntrypoint.createDefault().pathToBundle
        // The bundle path is the default one; only the function name differs per engine.
        engine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint(bundlePath, entrypoint))
        GeneratedPluginRegistrant.registerWith(engine)
        NativeBridgeApi.NativeBridge.setup(
            engine.dartExecutor.binaryMessenger,
            BaseNativeBridge(activity, null, entrypoint)
        )
        this.delegate = delegate
        // The name and codec must match the Dart side's channel, or messages cannot be decoded.
        channel = BasicMessageChannel(engine.dartExecutor.binaryMessenger, "multiple-flutters", StandardMessageCodec.INSTANCE)
    }

    fun attach() {
        // Subscribed before the first send, so a later count change also reaches Dart.
        DataModel.instance.addObserver(this)
        // Sends the current count at once, so the Dart side starts in sync.
        channel.send(DataModel.instance.counter)
        // Dart sends "incrementCount" or "next"; anything else gets an empty reply.
        channel.setMessageHandler { message, reply ->
            when (message) {
                "incrementCount" -> DataModel.instance.counter = DataModel.instance.counter + 1
                "next" -> delegate.onNext()
            }
            // Every message gets a reply, so the Dart side's send always completes.
            reply.reply(null)
        }
    }

    fun detach() {
        engine.destroy()
        DataModel.instance.removeObserver(this)
        channel.setMessageHandler(null)
    }

    /**
     * Called by DataModel on each count change; forwards the new count to Dart.
     */
    override fun onCountUpdate(newCount: Int) {
        channel.send(newCount)
    }
}
