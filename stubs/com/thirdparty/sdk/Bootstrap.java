// Stand-in for the third-party SDK: starts nothing.
package com.thirdparty.sdk;

import android.content.Context;

public class Bootstrap {
    public static void start(Context context) {
    }
}
