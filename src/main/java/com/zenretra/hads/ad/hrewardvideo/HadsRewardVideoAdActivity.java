/*
 * Shows a full-screen house reward video with a close button and forwards its events. The caller
 * sets the static listener first, then starts the activity with intent extras that carry the video
 * URL, the click URL and lists of tracker URLs. onCreate reports the show trackers, plays the
 * video from its cached file when one exists, and wires completion, error and click handlers; each
 * handler reports its trackers and notifies the listener. onDestroy sends onClose and clears the
 * listener.
 */
package com.zenretra.hads.ad.hrewardvideo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.zenretra.common.http.HttpClient;
import com.zenretra.common.util.AdUtils;
import com.zenretra.core.util.DigestUtil;
import com.zenretra.hads.file.ad.HadsKeys;
import com.zenretra.hads.file.ad.ReportCallback;

import java.io.File;
import java.util.ArrayList;

/**
 * Plays a house reward video (from the cache RewardVideoAdLoader filled, else its URL) with a
 * close button, reporting show, start, complete and click trackers to the listener and the service.
 */
public final class HadsRewardVideoAdActivity extends Activity {
    /**
     * Static, so it must be set before the activity starts, and it is shared by every instance of
     * this activity.
     */
    private static HadsRewardVideoListener listener;

    public static void setListener(HadsRewardVideoListener rewardListener) {
        listener = rewardListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        FrameLayout root = new FrameLayout(this);
        VideoView videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        TextView close = new TextView(this);
        close.setText("×");
        close.setTextSize(24);
        close.setPadding(24, 24, 24, 24);
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);

        report(intent.getStringArrayListExtra(new String(HadsKeys.showTrackersKey)));
        if (listener != null) {
            listener.onShow(0);
        }
        String videoUrl = intent.getStringExtra(new String(HadsKeys.videoUrlKey));
        if (!TextUtils.isEmpty(videoUrl)) {
            // The cache file is named by the digest of the video URL plus ".mp4" in the AdUtils
            // cache directory. When that file is absent, the video streams from its URL.
            File cached = new File(AdUtils.getCacheDir(this), DigestUtil.digest(videoUrl.getBytes()) + ".mp4");
            videoView.setVideoURI(cached.exists() ? Uri.fromFile(cached) : Uri.parse(videoUrl));
            videoView.setOnCompletionListener(mp -> {
                // Completion trackers are read from a literal extra name rather than from
                // HadsKeys.
                report(intent.getStringArrayListExtra("video_complete"));
                if (listener != null) {
                    listener.onComplete();
                }
            });
            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // does not call the completion listener.
            videoView.setOnErrorListener((mp, what, extra) -> {
                if (listener != null) {
                    listener.onPlayError(what + "&&" + extra);
                }
                return true;
            });
            videoView.start();
            // Start trackers are sent right after start() is called, not when playback actually
            // begins.
            report(intent.getStringArrayListExtra(new String(HadsKeys.videoStartTrackersKey)));
        }
        videoView.setOnClickListener(v -> {
            report(intent.getStringArrayListExtra(new String(HadsKeys.clickTrackersKey)));
            if (listener != null) {
                listener.onClick();
            }
            String clickUrl = intent.getStringExtra(new String(HadsKeys.clickUrlKey));
            if (!TextUtils.isEmpty(clickUrl)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)));
                } catch (Throwable ignored) {
                }
            }
        });
        close.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.onClose();
        }
        // Clearing the listener keeps a later screen from reporting to a listener it was not
        // given.
        listener = null;
    }

    private static void report(ArrayList<String> urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            HttpClient.report(url, 261, new ReportCallback(), null);
        }
    }
}
