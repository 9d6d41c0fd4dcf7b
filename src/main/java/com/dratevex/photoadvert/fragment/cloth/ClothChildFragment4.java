/*
 * Presents one clothing category as a horizontal RecyclerView list; tapping an item highlights it,
 * saves it and posts it on EventBus. onCreate reads the category and registers, inflateView
 * inflates the binding and re-registers when needed, initViews fills the list for the category and
 * initData creates the adapter on it, restores the saved pick and attaches it. The saved pick is a
 * preference string shared with the sibling cloth fragments, tagged "4" for this one.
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

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.adapter.ClothAdapter;
import com.dratevex.photoadvert.base.BaseFragment;
import com.dratevex.photoadvert.bean.DrawableBean;
import com.dratevex.photoadvert.databinding.PublicRecyclerviewBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClothChildFragment4 extends BaseFragment<BasePresenter> {

    /**
     * Non-null only from inflateView until onDestroyView; initData dereferences it directly.
     */
    public PublicRecyclerviewBinding binding;

    public ClothAdapter adapter;
    /**
     * Taken from the "category" argument; without that key Bundle.getInt returns 0, selecting case
     * 0 in initViews.
     */
    public int category = 0;
    public List<DrawableBean> drawables = new ArrayList<>();
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Delivered on the main thread for every posted DrawableBean, clicks from this fragment too;
     * only the name "原图" resets selectedPosition to -1 and removes the highlight. The adapter null
     * check guards events that arrive after onCreate registered but before initData built the
     * adapter.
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
        // drawables now names this split array, shadowing the list field that was passed to the
        // adapter just above. An empty preference yields a single element and restores nothing.
        String[] drawables = drawable.split(",");
        if(drawables.length==2){
            // "4,2" selects position 2 here; a value written by another tab, such as "1,2", is
            // skipped. A non-numeric position throws NumberFormatException from Integer.valueOf.
            if(drawables[0].equals("4")){
                adapter.selectedPosition=Integer.valueOf(drawables[1]);
            }
        }
        adapter.setOnClick(new ClothAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, DrawableBean drawableBean) {
                if(adapter!=null){
                    // One shared preference holds the pick for all tabs, so this replaces any
                    // other tab's saved pick.
                    PrefsUtil.setUserCloth(getContext(),"4,"+position);
                    adapter.selectedPosition=position;
                    adapter.notifyDataSetChanged();
                }
                // Posted whether or not the adapter exists; all registered subscribers get it,
                // this one included.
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
        // A view recreated after onDestroyView needs a new registration, while on first inflation
        // onCreate has already registered; the check avoids the exception EventBus throws on a
        // duplicate register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // Clearing prevents repeat calls from adding the items twice.
        drawables.clear();
        // Case 0 adds 13 items, cases 1 and 2 add 9 each, case 3 adds 6; any other value leaves
        // the list empty.
        switch (this.category){
            case 0: //男装
                drawables.add(new DrawableBean("男装1",R.drawable.nz_1));
                drawables.add(new DrawableBean("男装2",R.drawable.nz_2));
                drawables.add(new DrawableBean("男装3",R.drawable.nz_3));
                drawables.add(new DrawableBean("男装4",R.drawable.nz_4));
                drawables.add(new DrawableBean("男装5",R.drawable.nz_5));
                drawables.add(new DrawableBean("男装6",R.drawable.nz_6));
                drawables.add(new DrawableBean("男装7",R.drawable.nz_7));
                drawables.add(new DrawableBean("男装8",R.drawable.nz_8));
                drawables.add(new DrawableBean("男装9",R.drawable.nz_9));
                drawables.add(new DrawableBean("男装10",R.drawable.nz_10));
                drawables.add(new DrawableBean("男装11",R.drawable.nz_11));
                drawables.add(new DrawableBean("男装12",R.drawable.nz_12));
                drawables.add(new DrawableBean("男装13",R.drawable.nz_13));
                break;
            case 1://女装
                drawables.add(new DrawableBean("女装1",R.drawable.nvz_1));
                drawables.add(new DrawableBean("女装2",R.drawable.nvz_2));
                drawables.add(new DrawableBean("女装3",R.drawable.nvz_3));
                drawables.add(new DrawableBean("女装4",R.drawable.nvz_4));
                drawables.add(new DrawableBean("女装5",R.drawable.nvz_5));
                drawables.add(new DrawableBean("女装6",R.drawable.nvz_6));
                drawables.add(new DrawableBean("女装7",R.drawable.nvz_7));
                drawables.add(new DrawableBean("女装8",R.drawable.nvz_8));
                drawables.add(new DrawableBean("女装9",R.drawable.nvz_9));
                break;

            case 2://男童装
                drawables.add(new DrawableBean("男童装1",R.drawable.nt_1));
                drawables.add(new DrawableBean("男童装2",R.drawable.nt_2));
                drawables.add(new DrawableBean("男童装3",R.drawable.nt_3));
                drawables.add(new DrawableBean("男童装4",R.drawable.nt_4));
                drawables.add(new DrawableBean("男童装5",R.drawable.nt_5));
                drawables.add(new DrawableBean("男童装6",R.drawable.nt_6));
                drawables.add(new DrawableBean("男童装7",R.drawable.nt_7));
                drawables.add(new DrawableBean("男童装8",R.drawable.nt_8));
                drawables.add(new DrawableBean("男童装9",R.drawable.nt_9));
                break;
            case 3://女童装
                drawables.add(new DrawableBean("女童装1",R.drawable.nvt_1));
                drawables.add(new DrawableBean("女童装2",R.drawable.nvt_2));
                drawables.add(new DrawableBean("女童装3",R.drawable.nvt_3));
                drawables.add(new DrawableBean("女童装4",R.drawable.nvt_4));
                drawables.add(new DrawableBean("女童装5",R.drawable.nvt_5));
                drawables.add(new DrawableBean("女童装6",R.drawable.nvt_6));
                break;
            default:
                break;

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Happens once per instance; later views register through the check in inflateView.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            category = getArguments().getInt("category");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops events together with the view; inflateView re-registers for a new view.
        EventBus.getDefault().unregister(this);
        binding=null;

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
