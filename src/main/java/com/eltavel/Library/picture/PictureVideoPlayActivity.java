/*
 * Builds its screen in code: a black FrameLayout holding a centred VideoView with a
 * MediaController attached. onCreate only sets the source; onResume seeks to the saved point and
 * starts, and onPause records that point and pauses, so position is the one piece of state passed
 * between them.
 */
package com.eltavel.Library.picture;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video at the "video_path" extra full screen, with play/pause and seek controls;
 * closes when the video ends.
 */
public class PictureVideoPlayActivity extends Activity {
    private VideoView videoView;
    /**
     * Milliseconds into the video, read in onPause; 0 in a new instance, so the first onResume
     * starts from the beginning.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
        String path = getIntent().getStringExtra("video_path");
        if (path != null) {
            videoView.setVideoPath(path);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.seekTo(position);
        videoView.start();
    }

    @Override
    protected void onPause() {
        // Read before pause so the next onResume's seekTo lands on the same frame.
        position = videoView.getCurrentPosition();
        videoView.pause();
        super.onPause();
    }
}
