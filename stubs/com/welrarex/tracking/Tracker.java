// Stand-in for the analytics service: logs each screen.
package com.welrarex.tracking;

import android.content.Context;
import android.util.Log;

public class Tracker {
    public static void trackScreen(String screen, Context context) {
        Log.i("Tracker", screen);
    }
}
