/*
 * Shows one clothing category as a horizontal RecyclerView of thumbnails and keeps its selection
 * in step with the other category pages over the default EventBus. The category comes from the
 * "category" argument set by newInstance and picks which drawables initData loads. A click marks
 * the item, posts its DrawableBean and a ClothEventFent carrying the category, and saves
 * "category,position" to preferences. Pages of other categories clear their selection on that
 * ClothEventFent, every page clears it when a DrawableBean named "原图" arrives, and a
 * ClothPositionEvent scrolls only the page whose category matches.
 */
package com.dratevex.photoadvert.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.helper.StringUtils;
import app.base.update.BasePresenter;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.adapter.ClothAdapter;
import com.dratevex.photoadvert.base.BaseFragment;
import com.dratevex.photoadvert.bean.DrawableBean;
import com.dratevex.photoadvert.bean.event.ClothEventFent;
import com.dratevex.photoadvert.bean.event.ClothPositionEvent;
import com.dratevex.photoadvert.databinding.FragmentClothChildBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public class ClothChildFragment extends BaseFragment<BasePresenter> {
    public FragmentClothChildBinding binding;
    /**
     * Values 0 to 3 pick the clothing set in initData; any other value leaves the page empty.
     */
    public int category = 0;
    /**
     * Filled by initData and passed by reference to the adapter; initData appends entries and
     * never clears the list.
     */
    public final List<DrawableBean> drawables = new ArrayList<>();
    public ClothAdapter adapter;

    public static ClothChildFragment newInstance(int category) {
        ClothChildFragment fragment = new ClothChildFragment();
        Bundle args = new Bundle();
        // Kept in the arguments bundle so the value survives the system re-creating the fragment;
        // onCreate reads it back.
        args.putInt("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_cloth_child, container, false);
        Objects.requireNonNull(view, "rootView");
        RecyclerView recyclerView = (RecyclerView) view;
        // The root view is the RecyclerView itself and serves both as the binding's root and as
        // subRecyclerView.
        binding = new FragmentClothChildBinding(recyclerView, recyclerView);
        // onCreate has usually registered already. The check stops a second register call, which
        // EventBus rejects with an exception, when the view is inflated again after onDestroyView
        // unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return recyclerView;
    }

    /**
     * EventBus dispatches by parameter type, so this overload receives only ClothPositionEvent.
     * Example: type 2 with position 5 scrolls only the category 2 page to adapter index 5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DrawableClickEvent(ClothPositionEvent fent) {
        if (fent.getType() == category) {
            binding.subRecyclerView.scrollToPosition(fent.getPosition());
        }
    }

    /**
     * Receives the ClothEventFent posted on a click. Pages of another category drop their
     * highlight, and the clicked page keeps its own because its type matches. The redraw is
     * skipped when nothing is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DrawableClickEvent(ClothEventFent fent) {
        if (fent.getType() != category) {
            if (adapter != null && adapter.selectedPosition != RecyclerView.NO_POSITION) {
                adapter.selectedPosition = RecyclerView.NO_POSITION;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Every DrawableBean arrives here, including the one this page posts on a click. Only the name
     * "原图", which ClothFragment posts from frameOne, clears the highlight.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DrawableBeanEvent(DrawableBean fent) {
        if (fent.getName().equals("原图")) {
            if (adapter != null) {
                adapter.selectedPosition = RecyclerView.NO_POSITION;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from creation so events reach the page; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            category = getArguments().getInt("category");
        }
    }

    @Override
    public void initData() {
        // Items loaded per category: 13 for 0, 9 for 1, 9 for 2 and 6 for 3.
        switch (category) {
            case 0:
                StringUtils.addIcons("男装1", R.drawable.male_clothe_1, drawables);
                StringUtils.addIcons("男装2", R.drawable.male_clothe_2, drawables);
                StringUtils.addIcons("男装3", R.drawable.male_clothe_3, drawables);
                StringUtils.addIcons("男装4", R.drawable.male_clothe_4, drawables);
                StringUtils.addIcons("男装5", R.drawable.male_clothe_5, drawables);
                StringUtils.addIcons("男装6", R.drawable.male_clothe_6, drawables);
                StringUtils.addIcons("男装7", R.drawable.male_clothe_7, drawables);
                StringUtils.addIcons("男装8", R.drawable.male_clothe_8, drawables);
                StringUtils.addIcons("男装9", R.drawable.male_clothe_9, drawables);
                StringUtils.addIcons("男装10", R.drawable.male_clothe_10, drawables);
                StringUtils.addIcons("男装11", R.drawable.male_clothe_11, drawables);
                StringUtils.addIcons("男装12", R.drawable.male_clothe_12, drawables);
                StringUtils.addIcons("男装13", R.drawable.male_clothe_13, drawables);
                break;
            case 1:
                StringUtils.addIcons("女装1", R.drawable.female_clothe_1, drawables);
                StringUtils.addIcons("女装2", R.drawable.female_clothe_2, drawables);
                StringUtils.addIcons("女装3", R.drawable.female_clothe_3, drawables);
                StringUtils.addIcons("女装4", R.drawable.female_clothe_4, drawables);
                StringUtils.addIcons("女装5", R.drawable.female_clothe_5, drawables);
                StringUtils.addIcons("女装6", R.drawable.female_clothe_6, drawables);
                StringUtils.addIcons("女装7", R.drawable.female_clothe_7, drawables);
                StringUtils.addIcons("女装8", R.drawable.female_clothe_8, drawables);
                StringUtils.addIcons("女装9", R.drawable.female_clothe_9, drawables);
                break;
            case 2:
                StringUtils.addIcons("男童装1", R.drawable.baby_boy_clothe_1, drawables);
                StringUtils.addIcons("男童装2", R.drawable.baby_boy_clothe_2, drawables);
                StringUtils.addIcons("男童装3", R.drawable.baby_boy_clothe_3, drawables);
                StringUtils.addIcons("男童装4", R.drawable.baby_boy_clothe_4, drawables);
                StringUtils.addIcons("男童装5", R.drawable.baby_boy_clothe_5, drawables);
                StringUtils.addIcons("男童装6", R.drawable.baby_boy_clothe_6, drawables);
                StringUtils.addIcons("男童装7", R.drawable.baby_boy_clothe_7, drawables);
                StringUtils.addIcons("男童装8", R.drawable.baby_boy_clothe_8, drawables);
                StringUtils.addIcons("男童装9", R.drawable.baby_boy_clothe_9, drawables);
                break;
            case 3:
                StringUtils.addIcons("女童装1", R.drawable.baby_girl_clothe_1, drawables);
                StringUtils.addIcons("女童装2", R.drawable.baby_girl_clothe_2, drawables);
                StringUtils.addIcons("女童装3", R.drawable.baby_girl_clothe_3, drawables);
                StringUtils.addIcons("女童装4", R.drawable.baby_girl_clothe_4, drawables);
                StringUtils.addIcons("女童装5", R.drawable.baby_girl_clothe_5, drawables);
                StringUtils.addIcons("女童装6", R.drawable.baby_girl_clothe_6, drawables);
                break;
            default:
                break;
        }
        adapter = new ClothAdapter(getContext(), drawables);
        adapter.setOnClick(new ClothAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, DrawableBean bean) {
                if (adapter != null) {
                    // position is the adapter index. The whole list is redrawn so that the old
                    // highlight goes away and the new one is drawn.
                    adapter.selectedPosition = position;
                    adapter.notifyDataSetChanged();
                }
                // Posted before the ClothEventFent, so subscribers get the chosen bean first; this
                // page receives it too, but ignores it unless its name is "原图".
                EventBus.getDefault().post(bean);
                ClothEventFent fent = new ClothEventFent(category, "1");
                EventBus.getDefault().post(fent);
                // Stored as the text "category,position" under "ClothPosition" in the private
                // preferences file "app"; the fifth item of category 2 gives "2,4".
                StringUtils.putString(getContext(), "app", Context.MODE_PRIVATE, "ClothPosition", category + "," + position);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.subRecyclerView.setLayoutManager(linearLayoutManager);
        binding.subRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before binding is nulled, because the handlers dereference binding.
        EventBus.getDefault().unregister(this);
        binding = null;
    }
}
