/*
 * Reads build metadata and returns it to Dart over the "app_build_info" method channel. On attach,
 * the plugin stores the application context and registers itself as the call handler. A
 * "getAppBuildInfo" call combines three manifest meta-data strings and the VasDolly channel into
 * one map, and any missing value becomes an empty string. Any exception thrown while handling a
 * call goes back to Dart as a channel error.
 */
package com.plugin.app_build_info.app_build_info

import android.content.Context
import android.content.pm.PackageManager

import com.tencent.vasdolly.helper.ChannelReaderUtil

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class AppBuildInfoPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private lateinit var channel: MethodChannel
    private lateinit var appContext: Context

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // The context is set before the handler is registered, so no call can reach readMetaString
        // or readChannel while appContext is still uninitialised.
        appContext = flutterPluginBinding.applicationContext
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "app_build_info")
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        try {
            when (call.method) {
                "getAppBuildInfo" -> result.success(
                    hashMapOf(
                        "appCode" to readMetaString("APP_CODE"),
                        "appNickname" to readMetaString("APP_NICKNAME"),
                        "channel" to readChannel(),
                        "inviteCode" to readMetaString("INVITE_CODE"),
                    ),
                )

                else -> result.notImplemented()
            }
        } catch (error: Throwable) {
            // This catches failures such as getApplicationInfo's NameNotFoundException and reports
            // them under one fixed code; the message may be null.
            result.error("APP_BUILD_INFO_ERROR", error.message, null)
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    private fun readMetaString(key: String): String {
        val appInfo = appContext.packageManager.getApplicationInfo(
            appContext.packageName,
            PackageManager.GET_META_DATA,
        )
        // metaData is null when the manifest declares no meta-data, and getString returns null for
        // an absent or non-string value; either way the result is "".
        return appInfo.metaData?.getString(key).orEmpty()
    }

    private fun readChannel(): String =
        ChannelReaderUtil.getChannel(appContext).orEmpty()
}
