// Stand-in for the YouTube Android Player API (not served: a Google download, not in the registry).
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR,
    NETWORK_ERROR,
    SERVICE_MISSING
}
