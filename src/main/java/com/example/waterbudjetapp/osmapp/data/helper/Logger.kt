/*
 * Logs debug messages under WMS_TAG, prefixed with the method name read from one stack frame.
 */
package com.example.waterbudjetapp.osmapp.data.helper

import android.util.Log

object Logger {
    fun wmsLogger(message: String) {
        val stackTrace = Thread.currentThread().stackTrace
        // A stack too short for this index prints "null" as the name.
        val callerMethodName = stackTrace.getOrNull(3)?.methodName
        Log.d("WMS_TAG", "$callerMethodName: $message")
    }
}
