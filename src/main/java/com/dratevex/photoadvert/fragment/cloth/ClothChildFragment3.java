/*
 * Shows a horizontal RecyclerView holding one fixed clothing entry, remembers a pick under the tag
 * "3" in the preference string shared with the sibling cloth fragments, and posts picks on
 * EventBus. onCreate registers, inflateView builds the binding, initViews fills the list and
 * initData wraps it in an adapter, restores the pick and attaches it.
 */
package com.dratevex.photoadvert.fragment.cloth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.update.BasePresenter;
import app.util.PrefsUtil;

import com.dratevex.photoadvert.adapter.ClothAdapter;
import com.dratevex.photoadvert.base.BaseFragment;
import com.dratevex.photoadvert.bean.DrawableBean;
import com.dratevex.photoadvert.databinding.PublicRecyclerviewBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClothChildFragment3 extends BaseFragment<BasePresenter> {

    /**
     * Valid only between inflateView and onDestroyView; initData uses it unchecked.
     */
    public PublicRecyclerviewBinding binding;

    public ClothAdapter adapter;
    public List<DrawableBean> drawables = new ArrayList<>();
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Runs on the main thread; only a bean named "原图" clears the highlight, setting
     * selectedPosition to -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DrawableBeanEvent(DrawableBean drawableBean) {
        if(drawableBean.getName().equals("原图")){
            if(adapter!=null){
                adapter.selectedPosition=-1;
                adapter.notifyDataSetChanged();
            }
        }


    }

    @Override
    public void initData() {
        adapter = new ClothAdapter(getContext(), drawables);

        // saved selection has the form "<tab>,<position>"
        String drawable = PrefsUtil.getUserCloth(getContext());
        // The array shadows the drawables field here. An empty preference gives one element, so
        // nothing is restored.
        String[] drawables = drawable.split(",");
        if(drawables.length==2){
            // "3,0" selects position 0; values saved by other tabs are ignored. A non-numeric
            // position throws NumberFormatException.
            if(drawables[0].equals("3")){
                adapter.selectedPosition=Integer.valueOf(drawables[1]);
            }
        }
        adapter.setOnClick(new ClothAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, DrawableBean drawableBean) {
                if(adapter!=null){
                    // Overwrites the shared preference, dropping picks saved by other tabs.
                    PrefsUtil.setUserCloth(getContext(),"3,"+position);
                    adapter.selectedPosition=position;
                    adapter.notifyDataSetChanged();
                }
                // Reaches every registered subscriber, this fragment included.
                EventBus.getDefault().post(drawableBean);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.secondaryRecyclerView.setLayoutManager(layoutManager);
        binding.secondaryRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {
    }

    @Override
    public View inflateView(LayoutInflater layoutInflater, ViewGroup parent) {
        binding = PublicRecyclerviewBinding.inflate(
                layoutInflater, parent, false
        );
        // Avoids the exception EventBus throws on a second register, since onCreate already
        // registered and onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // Clearing keeps the list at exactly one item across repeated calls.
        drawables.clear();
        DrawableBean drawableBean = new DrawableBean("男装",1);
        drawables.add(drawableBean);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            int category = getArguments().getInt("category");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // inflateView registers again if the view is recreated.
        EventBus.getDefault().unregister(this);
        binding=null;

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
