/*
 * Shows one of four clothing-category child fragments in a container and keeps four tab labels in
 * step with it. initData builds the four children once, gives each a "category" argument equal to
 * its list index, and shows index 0. Taps on the tab labels and ClothEventFent bus events both go
 * through selectTab, which recolours the labels, logs an analytics event and calls showFragment.
 * Every handler reads the shared binding, so EventBus registration follows the view: it is
 * registered again when the view is inflated and dropped in onDestroyView before binding is set to
 * null.
 */
package com.dratevex.photoadvert.fragment.cloth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.base.update.BasePresenter;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.base.BaseFragment;
import com.dratevex.photoadvert.bean.DrawableBean;
import com.dratevex.photoadvert.bean.event.ClothEventFent;
import com.dratevex.photoadvert.databinding.FragmentClothBinding;
import com.dratevex.photoadvert.fragment.ClothChildFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClothFragment extends BaseFragment<BasePresenter> {

    /**
     * Indexed by tab position. Tab i shows fragments.get(i), so the list must hold four entries,
     * filled by initData, before selectTab or showFragment runs.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<Fragment> childFragments = new ArrayList<>();

    /**
     * Null before inflateView runs and after onDestroyView. Every handler below dereferences it.
     */
    public FragmentClothBinding binding;
    public static final int DEFAULT_INDEX = 0;


    /**
     * Runs on the main thread for any posted DrawableBean, including the one this fragment's own
     * btnOriginal posts. It only resets that button's background and ignores the bean's contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DrawableBeanEvent(DrawableBean drawableBean) {
        binding.btnOriginal.setBackgroundResource(R.drawable.bcf);
    }

    /**
     * Type 1 selects tab 0 and type 2 selects tab 1. Any other type only resets the button
     * background and leaves the current tab unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DrawableEvent(ClothEventFent fent) {
        binding.btnOriginal.setBackgroundResource(R.drawable.bcf);
        if (fent.getType() == 1) {
            selectTab(0);
        } else if (fent.getType() == 2) {
            selectTab(1);
        }
    }


    @Override
    public void initListeners() {
        // Each label maps to a fixed index shared by selectTab and the fragments list: tvMale 0,
        // tvFemale 1, tvBoy 2, tvGirl 3.
        binding.tvMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(0);
            }
        });
        binding.tvFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(1);
            }
        });
        binding.tvBoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(2);
            }
        });
        binding.tvGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectTab(3);
            }
        });

        // 原图
        binding.btnOriginal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted on the default bus, so this fragment's own DrawableBeanEvent also
                // receives it and resets btnOriginal's background, along with any other
                // subscriber.
                EventBus.getDefault().post(new DrawableBean("原图", R.drawable.ian));
            }
        });
    }

    @Override
    public void initData() {

        binding.llClothTabs.setVisibility(View.VISIBLE);
        binding.llOtherTabs.setVisibility(View.GONE);
        Fragment fragment1 = new ClothChildFragment1();
        Bundle bundle = new Bundle();
        // The category value equals the child's position in fragments. For example, fragment3 is
        // added third, sits at index 2 and gets category 2.
        bundle.putInt("category", 0);
        fragment1.setArguments(bundle);
        fragments.add(fragment1);

        Fragment fragment2 = new ClothChildFragment2();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("category", 1);
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);

        Fragment fragment3 = new ClothChildFragment3();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("category", 2);
        fragment3.setArguments(bundle3);
        fragments.add(fragment3);

        Fragment fragment4 = new ClothChildFragment4();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("category", 3);
        fragment4.setArguments(bundle4);
        fragments.add(fragment4);

        childFragments.add(ClothChildFragment.newInstance(2));
        childFragments.add(ClothChildFragment.newInstance(0));
        childFragments.add(ClothChildFragment.newInstance(3));
        childFragments.add(ClothChildFragment.newInstance(1));
        // Calls showFragment directly rather than selectTab, so no analytics event is logged and
        // the label colours stay as the layout sets them.
        showFragment(0);

    }

    @Override
    public void initViews() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passes false for attach because the fragment system adds the returned root view to the
        // container itself.
        binding = FragmentClothBinding.inflate(layoutInflater, viewGroup, false);
        // EventBus rejects a second registration of the same subscriber, so this guard skips
        // registering when onCreate has already done it. It still registers again when the view is
        // recreated after onDestroyView has unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before binding is nulled, so no main-thread event can reach a handler that
        // would dereference a null binding.
        EventBus.getDefault().unregister(this);
        binding = null;
    }


    /**
     * Colours label i with color_blue and the other three with color_3D3E43, logs one
     * MobclickAgent event per tab, then swaps the child. An i outside 0..3 changes no colours and
     * sends no event, and the list lookup in showFragment then throws IndexOutOfBoundsException.
     */
    public final void selectTab(int i) {
        if (i == 0) {
            MobclickAgent.onEvent(MApplication.instance, "PREVIEW_CLICK_CLOTH_MALE");
            binding.tvMale.setTextColor(getResources().getColor(R.color.color_blue));
            binding.tvFemale.setTextColor(getResources().getColor(R.color.color_3D3E43));
            binding.tvBoy.setTextColor(getResources().getColor(R.color.color_3D3E43));
            binding.tvGirl.setTextColor(getResources().getColor(R.color.color_3D3E43));
        } else if (i == 1) {
            MobclickAgent.onEvent(MApplication.instance, "PREVIEW_CLICK_CLOTH_FEMALE");
            binding.tvMale.setTextColor(getResources().getColor(R.color.color_3D3E43));
            binding.tvFemale.setTextColor(getResources().getColor(R.color.color_blue));
            binding.tvBoy.setTextColor(getResources().getColor(R.color.color_3D3E43));
            binding.tvGirl.setTextColor(getResources().getColor(R.color.color_3D3E43));
        } else if (i == 2) {
            MobclickAgent.onEvent(MApplication.instance, "PREVIEW_CLICK_CLOTH_BOY");
            binding.tvMale.setTextColor(getResources().getColor(R.color.color_3D3E43));
            binding.tvFemale.setTextColor(getResources().getColor(R.color.color_3D3E43));
            binding.tvBoy.setTextColor(getResources().getColor(R.color.color_blue));
            binding.tvGirl.setTextColor(getResources().getColor(R.color.color_3D3E43));
        } else if (i == 3) {
            MobclickAgent.onEvent(MApplication.instance, "PREVIEW_CLICK_CLOTH_GIRL");
            binding.tvMale.setTextColor(getResources().getColor(R.color.color_3D3E43));
            binding.tvFemale.setTextColor(getResources().getColor(R.color.color_3D3E43));
            binding.tvBoy.setTextColor(getResources().getColor(R.color.color_3D3E43));
            binding.tvGirl.setTextColor(getResources().getColor(R.color.color_blue));
        }

        showFragment(i);
    }


    /**
     * Replaces whatever child is in fragment_container with the cached instance at index i, so the
     * same four fragment objects are reused on every switch. commit only schedules the
     * transaction; it does not run it immediately.
     */
    public final void showFragment(int i) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragments.get(i))
                .commit();
    }
}
