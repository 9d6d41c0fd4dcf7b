/*
 * Shows the two angles in each CropEvent as degree text and records in MApplication whether either
 * of them is non-zero. inflateView binds the views by hand and fails fast when a required text
 * view is absent. The fragment is subscribed on the default EventBus from onCreate until
 * onDestroyView. The host is kept as listener only if it implements CropListener.
 */
package com.dratevex.photoadvert.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.update.BasePresenter;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.base.BaseFragment;
import com.dratevex.photoadvert.bean.event.CropEvent;
import com.dratevex.photoadvert.databinding.FragmentCropBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 裁剪
 */
public class CropFragment extends BaseFragment<BasePresenter> {
    public FragmentCropBinding binding;
    public CropListener listener;

    @Nullable
    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_crop, container, false);
        // id of the first required view that is missing
        int missingId = R.id.crop_first_text;
        // Views are checked in the order first, second, third, and missingId is moved on before
        // each lookup, so it names the first view not found.
        TextView firstText = (TextView) view.findViewById(R.id.crop_first_text);
        if (firstText != null) {
            missingId = R.id.crop_second_text;
            TextView secondText = (TextView) view.findViewById(R.id.crop_second_text);
            if (secondText != null) {
                missingId = R.id.crop_third_text;
                TextView thirdText = (TextView) view.findViewById(R.id.crop_third_text);
                if (thirdText != null) {
                    // The cast assumes the layout root is a LinearLayout.
                    LinearLayout rootView = (LinearLayout) view;
                    binding = new FragmentCropBinding(rootView, firstText, secondText, thirdText);
                    // onCreate has usually registered already; the check avoids a second register
                    // call, which EventBus rejects, when the view is inflated again.
                    if (!EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().register(this);
                    }
                    return rootView;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // If crop_second_text is absent, the message carries that id's resource name and
        // crop_third_text is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CropEvent(CropEvent event) {
        // scaleText shows getScale() and pointScaleText shows getPointScale(), each with a degree
        // sign. A scale of 15 shows "15°".
        binding.scaleText.setText(event.getScale() + "°");
        binding.pointScaleText.setText(event.getPointScale() + "°");
        // launchCount becomes 1 only when both values are 0; a scale of 0 with a point scale of 5
        // gives 2.
        if (event.getScale() == 0 && event.getPointScale() == 0) {
            MApplication.instance.launchCount = 1;
        } else {
            MApplication.instance.launchCount = 2;
        }
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            getArguments().getLong("colors");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof CropListener) {
            listener = (CropListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before binding is nulled, since CropEvent dereferences binding.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * 裁剪回调
     */
    public interface CropListener {
    }

}
