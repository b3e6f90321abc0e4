// Stand-in for HoloAccent's activity: a plain Activity.
package com.negusoft.holoaccent.activity;

import android.app.Activity;

/**
 * Adds nothing to Activity, so none of HoloAccent's accent-colour resource handling takes place.
 */
public class AccentActivity extends Activity {
}
