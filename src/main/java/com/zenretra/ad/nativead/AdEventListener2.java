/*
 * Declares the video lifecycle callbacks a bound native ad can report, from init and loading
 * through playback to completion, stop, error or click; each has an empty default body, so an
 * implementer overrides only the events it uses.
 */
package com.zenretra.ad.nativead;

/**
 * Video events of a bound native ad.
 */
public interface AdEventListener2 {
    default void onVideoInit() {
    }

    default void onVideoLoading() {
    }

    default void onVideoReady() {
    }

    default void onVideoLoaded(int duration) {
    }

    default void onVideoStart() {
    }

    default void onVideoPause() {
    }

    default void onVideoResume() {
    }

    default void onVideoCompleted() {
    }

    default void onVideoError(String message) {
    }

    default void onVideoStop() {
    }

    default void onVideoClicked() {
    }
}
