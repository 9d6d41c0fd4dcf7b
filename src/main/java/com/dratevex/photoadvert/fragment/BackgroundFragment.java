/*
 * Shows a horizontal strip of background colours for one stored image and passes colour picks on
 * to the host. initViews looks the image up by the id in its arguments and builds colorList with
 * an extra first entry for the original. initData then hands that list to a BackgroundAdapter
 * whose clicks go to a ColorClickListener holding this fragment. The host becomes listener only if
 * it implements ColorSelectListener, and binding and listener are cleared when the view and the
 * host go away.
 */
package com.dratevex.photoadvert.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.update.BasePresenter;
import app.db.DatabaseHolder;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.activity.PreViewActivity;
import com.dratevex.photoadvert.adapter.BackgroundAdapter;
import com.dratevex.photoadvert.base.BaseFragment;
import com.dratevex.photoadvert.bean.ColorBean;
import com.dratevex.photoadvert.bean.ImageInfoBean;
import com.dratevex.photoadvert.dao.ImageInfoBeanDao;
import com.dratevex.photoadvert.databinding.FragmentBackgroundBinding;

import common.helper.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BackgroundFragment extends BaseFragment<BasePresenter> {
    public FragmentBackgroundBinding binding;
    public PreViewActivity activity;
    public List<ColorBean> colorList = new ArrayList<>();
    public ColorSelectListener listener;
    /**
     * Iid of the ImageInfoBean to show, read from the long argument "colors"; it stays 0 when the
     * fragment has no arguments.
     */
    public long imageId = 0;
    public ImageInfoBean imageInfo;
    public BackgroundAdapter adapter;

    @Nullable
    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_background, container, false);
        Objects.requireNonNull(view, "rootView");
        // The cast assumes fragment_background's root is the RecyclerView itself, so the binding
        // uses that one view both as its root and as subRecyclerView.
        RecyclerView recyclerView = (RecyclerView) view;
        binding = new FragmentBackgroundBinding(recyclerView, recyclerView);
        return recyclerView;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            imageId = getArguments().getLong("colors");
            // unique() gives the single matching row or null; on null colorList stays the empty
            // list from the field initialiser.
            imageInfo = DatabaseHolder.getSession().getImageInfoBeanDao().queryBuilder().where(ImageInfoBeanDao.Properties.Iid.eq(imageId)).unique();
            if (imageInfo != null) {
                // Copied into a new ArrayList so the insert below changes only this fragment's
                // list.
                colorList = new ArrayList<>(imageInfo.getBgcolors());
                ColorBean colorBean = StringUtils.createColorBean("原图", "origin");
                // Inserted at index 0, so the original entry is always first and the stored
                // colours shift by one: a bean with 3 colours gives a list of 4, with the stored
                // colours at 1 to 3.
                colorList.add(0, colorBean);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ColorSelectListener) {
            listener = (ColorSelectListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The alternate editor (FilterViewActivity) hosts this page too; activity stays null there.
        if (getActivity() instanceof PreViewActivity) {
            activity = (PreViewActivity) getActivity();
        }
    }

    @Override
    public void initData() {
        // The adapter keeps the list object it is given. initViews replaces colorList with a new
        // list, so it must run before this for the stored colours to appear.
        adapter = new BackgroundAdapter(getContext(), colorList);
        adapter.setOnClick(new ColorClickListener(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.subRecyclerView.setLayoutManager(linearLayoutManager);
        binding.subRecyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view tree is not held; inflateView builds a new binding.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public BasePresenter createPresenter() {
        // This page uses no presenter.
        return null;
    }

    /**
     * The colour strip's click target; BackgroundItemClickListener reaches this fragment (its
     * adapter, host activity and colour listener) through fragment.
     */
    public static class ColorClickListener implements BackgroundAdapter.OnItemClickListener {
        public final BackgroundFragment fragment;

        public ColorClickListener(BackgroundFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * 颜色选择回调
     */
    public interface ColorSelectListener {
        /**
         * 背景颜色选择
         *
         * @param bean 要切换的颜色
         */
        void onColorSelected(ColorBean bean);
    }
}
