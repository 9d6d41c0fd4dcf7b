/*
 * Shows a centred seconds countdown and takes a photo when it ends. A Handler does the work: each
 * message with what 1 carries the seconds left in arg1, shows that number with an animation, then
 * posts itself again one second later with one less. At zero it clears the text, plays the shutter
 * sound if voice is on, calls the listener fragment's camera controller, and resets the capturing
 * and counting flags. cancelCountdown drops the pending messages and resets the same flags without
 * taking a photo.
 */
package com.dratevex.photoid.camerax.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.PrefsUtil;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.fragment.CameraPreviewFragment;

import java.lang.ref.WeakReference;

/**
 * 倒计时启动拍照视图
 */
public class RecordCountDownView extends AppCompatTextView {
    public static final int INITIAL_VALUE = 0;
    /**
     * Owns the delayed tick messages, so cancelCountdown can remove them through this handler.
     */
    public final CountDownHandler handler;
    public CountDownListener countDownListener;
    public volatile boolean counting;

    public RecordCountDownView(Context context) {
        this(context, null);
    }

    public RecordCountDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordCountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        PrefsUtil.getDelayTime(MApplication.instance);

        setGravity(Gravity.CENTER);
        handler = new CountDownHandler(this);
    }

    public void setCountDown(int time) {
    }

    public static class CountDownHandler extends Handler {
        /**
         * A weak reference, so pending delayed messages do not keep the view alive.
         */
        public final WeakReference<RecordCountDownView> viewRef;

        public CountDownHandler(@NonNull RecordCountDownView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the view has been collected, the tick is dropped and the chain of messages ends
            // without a capture.
            if (viewRef.get() == null) {
                return;
            }
            RecordCountDownView view = viewRef.get();
            // With arg1 3, the view shows 3, 2 and 1 a second apart, then the arg1 0 message
            // captures about three seconds after the first.
            if (msg.what == 1) {
                int time = msg.arg1;
                if (time > 0) {
                    view.setText(String.valueOf(time));
                    int animStyle = INITIAL_VALUE;
                    Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.alpha_scale);
                    view.startAnimation(animation);
                    // 延迟1秒后发送下一个倒计时消息
                    sendMessageDelayed(obtainMessage(1, msg.arg1 - 1, 0), 1000);
                } else {
                    // 清除倒计时提示
                    view.setText("");
                    // 回调拍照方法
                    CountDownListener listener = view.countDownListener;
                    if (listener != null) {
                        // The listener interface has no methods, so this cast is the only way to
                        // reach the fragment; any other listener type throws ClassCastException.
                        CameraPreviewFragment.CountDownCallback callback = (CameraPreviewFragment.CountDownCallback) listener;
                        // 开启声音时播放快门声
                        if (PrefsUtil.isVoiceCheck(callback.fragment.getContext())) {
                            Context context = callback.fragment.getContext();
                            MediaPlayer player = MediaPlayer.create(context, R.raw.photo);
                            if (player != null) {
                                // The player releases itself when the sound finishes; create
                                // returns null on failure, and the photo is then taken without
                                // sound.
                                player.setOnCompletionListener(MediaPlayer::release);
                                player.start();
                            }
                        }
                        callback.fragment.cameraController.takePhoto();
                        callback.fragment.capturing = false;
                    }
                    // 重置倒计时的标记
                    view.counting = false;
                }
            }
        }
    }

    /**
     * 取消倒计时
     */
    public void cancelCountdown() {
        // A null token removes every pending message, so no queued tick can still trigger a
        // capture.
        handler.removeCallbacksAndMessages(null);
        setText("");
        CountDownListener listener = countDownListener;
        if (listener != null) {
            ((CameraPreviewFragment.CountDownCallback) listener).fragment.capturing = false;
        }
        counting = false;
    }

    /**
     * 设置倒计时回调接口
     *
     * @param countDownListener countDownListener
     */
    public void addOnCountDownListener(CountDownListener countDownListener) {
        // Only one listener is kept; each call replaces the previous one.
        this.countDownListener = countDownListener;
    }

    public interface CountDownListener {
    }
}
