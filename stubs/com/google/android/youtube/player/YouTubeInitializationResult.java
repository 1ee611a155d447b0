/*
 * Stand-in for the YouTube Android Player API
 * (com.google.android.youtube.player.YouTubeInitializationResult): the YouTube app is absent here.
 * The stand-in views always initialise, so no failure is ever reported.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
