/*
 * Click handler that starts HomeActivity from the camera preview fragment, using the host activity
 * as the intent's context; the current activity is not finished.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.dratevex.photoadvert.activity.home.HomeActivity;
import com.dratevex.photoadvert.fragment.CameraPreviewFragment;

public class CameraHomeClickListener implements View.OnClickListener {
    public final CameraPreviewFragment fragment;

    public CameraHomeClickListener(CameraPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), HomeActivity.class));
    }
}
