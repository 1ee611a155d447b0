/*
 * Stand-in for the Obsalio push SDK (com.obsalio.mobile.ObsalioActivity): the Obsalio push service
 * is not served here. A plain Activity.
 */
package com.obsalio.mobile;

import android.app.Activity;

public class ObsalioActivity extends Activity {
}
