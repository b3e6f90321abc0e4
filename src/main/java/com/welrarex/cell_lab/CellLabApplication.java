/*
 * Gives the app an Application subclass whose initialize method has an empty body.
 */
package com.welrarex.cell_lab;

import android.app.Application;

public class CellLabApplication extends Application {
    public void initialize() {
    }
}
