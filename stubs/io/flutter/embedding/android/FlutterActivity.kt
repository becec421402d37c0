// Stand-in for Flutter's FlutterActivity; runs no Dart.
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import java.util.ServiceLoader

open class FlutterActivity : Activity() {
    val binaryMessenger = BinaryMessenger()
    /**
     * Plugins come from ServiceLoader here, whereas Flutter's FlutterActivity registers them
     * through its engine.
     */
    private val plugins = ServiceLoader.load(FlutterPlugin::class.java).toList()
    private val binding by lazy { FlutterPlugin.FlutterPluginBinding(applicationContext, binaryMessenger) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        plugins.forEach { it.onAttachedToEngine(binding) }
    }

    override fun onDestroy() {
        plugins.forEach { it.onDetachedFromEngine(binding) }
        super.onDestroy()
    }
}
