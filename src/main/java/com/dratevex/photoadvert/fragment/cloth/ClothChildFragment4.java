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

public class ClothChildFragment4 extends BaseFragment<BasePresenter> {

    public PublicRecyclerviewBinding binding;

    public ClothAdapter adapter;
    public int category = 0;
    public List<DrawableBean> drawables = new ArrayList<>();
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DrawableBeanEvent(DrawableBean drawableBean) {
        // Every DrawableBean posted on the bus arrives here, including the ones this fragment
        // posts on click. Only the "原图" item clears the highlight, and no name in these lists
        // matches it.
        if(drawableBean.getName().equals("原图")){
            // Registration happens in onCreate, before the view exists, so an event can come in
            // before initData creates the adapter.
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
        // This local array shadows the list field of the same name for the rest of the method.
        String[] drawables = drawable.split(",");
        if(drawables.length==2){
            // A saved value is restored only when it has exactly two parts and the tab part is
            // "4". A selection saved by another tab therefore leaves this one unhighlighted.
            // Example: "4,4" highlights position 4.
            if(drawables[0].equals("4")){
                adapter.selectedPosition=Integer.valueOf(drawables[1]);
            }
        }
        adapter.setOnClick(new ClothAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, DrawableBean drawableBean) {
                if(adapter!=null){
                    // All tabs share this one preference, so saving "4,<position>" replaces any
                    // selection another tab stored.
                    PrefsUtil.setUserCloth(getContext(),"4,"+position);
                    adapter.selectedPosition=position;
                    adapter.notifyDataSetChanged();
                }
                EventBus.getDefault().post(drawableBean);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // binding exists only between inflateView and onDestroyView, so this must run while the
        // view is alive.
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
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // Cleared first so that a second run does not append the items again.
        drawables.clear();
        // category 0 to 3 gives 13, 9, 9 or 6 items, and any other value gives an empty list. A
        // stored position is an index into this list, so reordering items changes what a saved
        // value points to.
        switch (this.category){
            case 0: //男装
                drawables.add(new DrawableBean("男装1",2131231480));
                drawables.add(new DrawableBean("男装2",2131231485));
                drawables.add(new DrawableBean("男装3",2131231486));
                drawables.add(new DrawableBean("男装4",2131231487));
                drawables.add(new DrawableBean("男装5",2131231488));
                drawables.add(new DrawableBean("男装6",2131231489));
                drawables.add(new DrawableBean("男装7",2131231490));
                drawables.add(new DrawableBean("男装8",2131231491));
                drawables.add(new DrawableBean("男装9",2131231492));
                drawables.add(new DrawableBean("男装10",2131231481));
                drawables.add(new DrawableBean("男装11",2131231482));
                drawables.add(new DrawableBean("男装12",2131231483));
                drawables.add(new DrawableBean("男装13",2131231484));
                break;
            case 1://女装
                drawables.add(new DrawableBean("女装1",2131231471));
                drawables.add(new DrawableBean("女装2",2131231472));
                drawables.add(new DrawableBean("女装3",2131231473));
                drawables.add(new DrawableBean("女装4",2131231474));
                drawables.add(new DrawableBean("女装5",2131231475));
                drawables.add(new DrawableBean("女装6",2131231476));
                drawables.add(new DrawableBean("女装7",2131231477));
                drawables.add(new DrawableBean("女装8",2131231478));
                drawables.add(new DrawableBean("女装9",2131231479));
                break;

            case 2://男童装
                drawables.add(new DrawableBean("男童装1",2131231455));
                drawables.add(new DrawableBean("男童装2",2131231457));
                drawables.add(new DrawableBean("男童装3",2131231458));
                drawables.add(new DrawableBean("男童装4",2131231459));
                drawables.add(new DrawableBean("男童装5",2131231460));
                drawables.add(new DrawableBean("男童装6",2131231461));
                drawables.add(new DrawableBean("男童装7",2131231462));
                drawables.add(new DrawableBean("男童装8",2131231463));
                drawables.add(new DrawableBean("男童装9",2131231464));
                break;
            case 3://女童装
                drawables.add(new DrawableBean("女童装1",2131231465));
                drawables.add(new DrawableBean("女童装2",2131231466));
                drawables.add(new DrawableBean("女童装3",2131231467));
                drawables.add(new DrawableBean("女童装4",2131231468));
                drawables.add(new DrawableBean("女童装5",2131231469));
                drawables.add(new DrawableBean("女童装6",2131231470));
                break;
            default:
                break;

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing, so the case 0 list is the default.
            category = getArguments().getInt("category");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding=null;

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
