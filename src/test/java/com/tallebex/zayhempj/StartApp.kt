/*
 * Holds a test that prints MainActivity's answer, and the shared call helper. That helper builds
 * an activity through Robolectric, takes the handler stored under app_build_info on its messenger
 * and invokes getAppBuildInfo, returning what reached the result callback.
 */
package com.tallebex.zayhempj

import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Starts MainActivity and prints getAppBuildInfo's answer. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() = println(call(MainActivity::class.java))
}

/** Starts a declared [type], asks its channel for getAppBuildInfo. */
fun call(type: Class<out FlutterActivity>): Any? {
    var answer: Any? = null
    val activity = Robolectric.buildActivity(type).setup().get()
    activity.packageManager.getActivityInfo(activity.componentName, 0)
    // getValue throws NoSuchElementException when no plugin registered this channel during setup.
    activity.binaryMessenger.handlers.getValue("app_build_info").onMethodCall(MethodCall("getAppBuildInfo"), object : MethodChannel.Result {
        override fun success(result: Any?) { answer = result }
        // An error yields only its code, so a failing handler shows up as that string in place of
        // the map.
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = errorCode }
        override fun notImplemented() { answer = "notImplemented" }
    })
    // Stays null if the handler replies only after returning.
    return answer
}
