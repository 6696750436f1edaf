// Stand-in for the YouTube Android Player API (not served: a Google download, not in the registry).
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A platform fragment whose "player" is a plain view showing the cued video id. initialize() may be
 * called before the view exists; the listener is then told once the view is created.
 */
public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {
    private YouTubePlayer.OnInitializedListener listener;
    private TextView videoView;
    private ViewPlayer player;

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        this.listener = listener;
        if (videoView != null) {
            deliver();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        videoView = new TextView(inflater.getContext());
        videoView.setGravity(Gravity.CENTER);
        return videoView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) {
            deliver();
        }
    }

    @Override
    public void onDestroyView() {
        if (player != null) {
            player.release();
        }
        videoView = null;
        super.onDestroyView();
    }

    private void deliver() {
        if (player != null) {
            player.release();
        }
        player = new ViewPlayer(videoView);
        // Always reports success with wasRestored false; the real fragment can report
        // onInitializationFailure or a restored player.
        listener.onInitializationSuccess(this, player, false);
    }

    private static final class ViewPlayer implements YouTubePlayer {
        private TextView view;

        ViewPlayer(TextView view) {
            this.view = view;
        }

        @Override
        public void setFullscreenControlFlags(int flags) {
            // The flags are ignored here; the real player applies them to fullscreen handling.
            checkReleased();
        }

        @Override
        public void cueVideo(String videoId) {
            checkReleased();
            // Only shows the id as text; no thumbnail is loaded.
            view.setText("YouTube: " + videoId);
        }

        @Override
        public void release() {
            view = null;
        }

        private void checkReleased() {
            if (view == null) {
                throw new IllegalStateException("This YouTubePlayer has been released");
            }
        }
    }
}
