/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player.YouTubeBaseActivity):
 * the YouTube app that hosts the player is absent here. A plain Activity.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
