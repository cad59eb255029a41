/*
 * Logs any uncaught exception at error level with the thread's name and stack trace, and does
 * nothing more.
 */
package com.telneza.smartac.common;

import android.util.Log;

public class MyThreadUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("UncaughtException", "Received exception '" + ex.getMessage() + "' from thread " + thread.getName(), ex);
    }
}
