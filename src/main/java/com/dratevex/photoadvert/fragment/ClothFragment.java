/*
 * Hosts the four clothing category pages in a ViewPager, uses four text labels as tabs, and relays
 * events between the pages and the rest of the screen. Page index and category are the same
 * number, because initData adds newInstance(0) to newInstance(3) in order. A ClothIndexEvent's
 * index therefore picks both the page and the category of the ClothPositionEvent it reposts.
 * selectTab colours the active label and logs an analytics event; frameOne posts a DrawableBean
 * named "原图", and any DrawableBean changes frameOne's background.
 */
package com.dratevex.photoadvert.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base.update.BasePresenter;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.adapter.fragment.FragmentViewAdapter;
import com.dratevex.photoadvert.base.BaseFragment;
import com.dratevex.photoadvert.bean.DrawableBean;
import com.dratevex.photoadvert.bean.event.ClothIndexEvent;
import com.dratevex.photoadvert.bean.event.ClothPositionEvent;
import com.dratevex.photoadvert.databinding.FragmentClothBinding;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ClothFragment extends BaseFragment<BasePresenter> {
    /**
     * The page made current when initData finishes.
     */
    public static final int defaultIndex = 0;
    public FragmentClothBinding binding;
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentViewAdapter adapter;

    @Nullable
    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentClothBinding.inflate(inflater, container, false);
        // Registered along with the view and unregistered in onDestroyView, since both handlers
        // use binding.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DrawableBeanEvent(DrawableBean fent) {
        // Runs for every DrawableBean, whether a child page click or frameOne posted it, and sets
        // the same background resource in both cases.
        binding.frameOne.setBackgroundResource(R.drawable.background_pay_home);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DrawableIndexEvent(ClothIndexEvent event) {
        // Called directly because setCurrentItem on the page already showing does not fire
        // onPageSelected.
        selectTab(event.getIndex());
        binding.viewPager.setCurrentItem(event.getIndex());
        // Reposted so the child page whose category equals the index scrolls to the position; the
        // other pages ignore it.
        ClothPositionEvent position = new ClothPositionEvent(event.getIndex(), event.getPosition());
        EventBus.getDefault().post(position);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        fragments.add(ClothChildFragment.newInstance(0));
        fragments.add(ClothChildFragment.newInstance(1));
        fragments.add(ClothChildFragment.newInstance(2));
        fragments.add(ClothChildFragment.newInstance(3));
        adapter = new FragmentViewAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        // A limit of 4 with only 4 pages keeps every page attached, so no child loses its view,
        // and with it its EventBus subscription, while the user swipes.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.viewPager.setCurrentItem(defaultIndex);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListeners() {
        // Labels map to pages as labelThree 0, labelFour 1, labelOne 2 and labelTwo 3. When a
        // label's page is already current, selectTab is called here because setCurrentItem would
        // not fire onPageSelected.
        binding.labelThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.viewPager.getCurrentItem() == 0) selectTab(0);
                binding.viewPager.setCurrentItem(0);
            }
        });
        binding.labelFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.viewPager.getCurrentItem() == 1) selectTab(1);
                binding.viewPager.setCurrentItem(1);
            }
        });
        binding.labelOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.viewPager.getCurrentItem() == 2) selectTab(2);
                binding.viewPager.setCurrentItem(2);
            }
        });
        binding.labelTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.viewPager.getCurrentItem() == 3) selectTab(3);
                binding.viewPager.setCurrentItem(3);
            }
        });
        binding.frameOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting this bean clears the highlight on every child page and, through
                // DrawableBeanEvent, sets frameOne's background.
                DrawableBean bean = new DrawableBean("原图", R.drawable.img_noclothes);
                EventBus.getDefault().post(bean);
            }
        });
    }

    /**
     * For index 0 to 3, colours one label with color_app, sets the other three to
     * text_black_medium and logs one analytics event; any other value changes nothing.
     */
    public final void selectTab(int inde) {
        if (inde == 0) {
            MobclickAgent.onEvent(MApplication.instance, "PREVIEW_CLICK_CLOTH_MALE");
            binding.labelThree.setTextColor(getResources().getColor(R.color.color_app));
            binding.labelFour.setTextColor(getResources().getColor(R.color.text_black_medium));
            binding.labelOne.setTextColor(getResources().getColor(R.color.text_black_medium));
            binding.labelTwo.setTextColor(getResources().getColor(R.color.text_black_medium));
        } else if (inde == 1) {
            MobclickAgent.onEvent(MApplication.instance, "PREVIEW_CLICK_CLOTH_FEMALE");
            binding.labelThree.setTextColor(getResources().getColor(R.color.text_black_medium));
            binding.labelFour.setTextColor(getResources().getColor(R.color.color_app));
            binding.labelOne.setTextColor(getResources().getColor(R.color.text_black_medium));
            binding.labelTwo.setTextColor(getResources().getColor(R.color.text_black_medium));
        } else if (inde == 2) {
            MobclickAgent.onEvent(MApplication.instance, "PREVIEW_CLICK_CLOTH_BOY");
            binding.labelThree.setTextColor(getResources().getColor(R.color.text_black_medium));
            binding.labelFour.setTextColor(getResources().getColor(R.color.text_black_medium));
            binding.labelOne.setTextColor(getResources().getColor(R.color.color_app));
            binding.labelTwo.setTextColor(getResources().getColor(R.color.text_black_medium));
        } else if (inde == 3) {
            MobclickAgent.onEvent(MApplication.instance, "PREVIEW_CLICK_CLOTH_GIRL");
            binding.labelThree.setTextColor(getResources().getColor(R.color.text_black_medium));
            binding.labelFour.setTextColor(getResources().getColor(R.color.text_black_medium));
            binding.labelOne.setTextColor(getResources().getColor(R.color.text_black_medium));
            binding.labelTwo.setTextColor(getResources().getColor(R.color.color_app));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before binding is nulled, because both handlers dereference it.
        EventBus.getDefault().unregister(this);
        binding = null;
    }
}
