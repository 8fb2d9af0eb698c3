/*
 * Tells whether the app is built debuggable by testing the FLAG_DEBUGGABLE bit of its
 * ApplicationInfo flags.
 */
package com.misarel.mx.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class ContextOps {
    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
