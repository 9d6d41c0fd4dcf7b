package com.dratevex.photoadvert.activity.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.Screens;
import com.dratevex.photoadvert.Toasts;
import com.dratevex.photoadvert.activity.VideoEditActivity;
import com.dratevex.photoadvert.weight.FllScreenVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** The video screens on the host's media stand-ins (Robolectric's VideoView) and the Kuaishou stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    /** The video plays full screen at once; a tap asks to leave, and confirming closes the screen. */
    @Test
    public void videoPlaysAndLeavesOnConfirm() throws Exception {
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        FllScreenVideoView video = activity.findViewById(R.id.video);
        ShadowVideoView shadow = shadowOf(video);
        assertEquals("http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4", shadow.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        Screens.show(activity);

        video.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(confirm.getWindow().getDecorView()).contains("倒计时结束即可获得免费照片，是否要退出？"));
        confirm.findViewById(R.id.no).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The reward video is loaded and played at once; closing it closes the screen. */
    @Test
    public void advertVideoPlaysRewardAdAndClosesWithIt() {
        AdvertVideoActivity activity = Robolectric.buildActivity(AdvertVideoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad);
        assertEquals("激励视频广告获取激励", Toasts.latestText());
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** The edit screen declares nothing of its own: it opens as an empty screen. */
    @Test
    public void videoEditOpens() {
        VideoEditActivity activity = Robolectric.buildActivity(VideoEditActivity.class).setup().get();
        assertTrue(!activity.isFinishing());
    }
}
