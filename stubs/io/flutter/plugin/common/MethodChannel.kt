// Stand-in for Flutter's method channels.
package io.flutter.plugin.common

/**
 * Here a class with a public handler map, whereas Flutter's BinaryMessenger is an interface.
 */
class BinaryMessenger { val handlers = HashMap<String, MethodChannel.MethodCallHandler>() }

class MethodCall(val method: String)

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun setMethodCallHandler(handler: MethodCallHandler?) {
        if (handler == null) messenger.handlers.remove(name) else messenger.handlers[name] = handler
    }

    interface MethodCallHandler { fun onMethodCall(call: MethodCall, result: Result) }

    interface Result {
        fun success(result: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun notImplemented()
    }
}
