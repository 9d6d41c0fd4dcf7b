package com.dratevex.photoadvert.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dratevex.photoadvert.databinding.ActivityCameraBinding;
import com.dratevex.photoadvert.fragment.CameraPreviewFragment;

/**
 * The camera screen: hosts CameraPreviewFragment with the spec's "iid" from the intent. Back first
 * goes to the fragment, which cancels a running countdown.
 */
public class CameraXActivity extends AppCompatActivity {
    public ActivityCameraBinding binding;
    public CameraPreviewFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState == null) {
            fragment = new CameraPreviewFragment();
            Bundle arguments = new Bundle();
            arguments.putLong("iid", getIntent().getLongExtra("iid", 0L));
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.cameraContainer.getId(), fragment)
                    .commitNow();
        } else {
            fragment = (CameraPreviewFragment) getSupportFragmentManager().findFragmentById(binding.cameraContainer.getId());
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment != null && fragment.handleBack()) {
            return;
        }
        super.onBackPressed();
    }
}
