/*
 * Loads the user's order list for a fragment. getMyOrder subscribes to netModel.myOrder and turns
 * each outcome into a single onDataSuccess call on the FragmentAbstract passed to the constructor.
 * Subscribers are gathered in a CompositeSubscription so that detachView can cancel them. Because
 * clear() leaves the composite usable, the presenter can still issue requests after detaching. An
 * error, a rejected response and an empty list all arrive as (false, NODATA), so the fragment
 * cannot tell them apart.
 */
package com.dratevex.photoadvert.net.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.base.update.BasePresenter;
import app.base.update.BaseRequest;
import app.base.update.BaseView;

import com.dratevex.photoadvert.bean.BaseReceiveBean;
import com.dratevex.photoadvert.bean.me.OrderInfo;
import com.dratevex.photoadvert.bean.request.MyOrderParameter;
import com.dratevex.photoadvert.bean.request.PresneterDataFail;
import com.dratevex.photoadvert.net.NetModel;
import com.dratevex.photoadvert.net.abstracts.FragmentAbstract;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class FragmentPresenter extends BaseRequest implements BasePresenter {

    private final String TAG = "FragmentPresenter";
    private FragmentAbstract fragmentAbstract;
    private Context context;
    private NetModel netModel;
    private CompositeSubscription compositeSubscription;

    public FragmentPresenter(Context context, FragmentAbstract fragmentAbstract) {
        this.context = context;
        // Each presenter creates its own NetModel and subscription set.
        netModel = new NetModel();
        compositeSubscription = new CompositeSubscription();
        this.fragmentAbstract = fragmentAbstract;
    }

    /**
     * attachView does nothing and detachView cancels pending requests; results reach the fragmentAbstract given to the
     * constructor rather than a BaseView.
     */
    @Override
    public void attachView(@NonNull BaseView view) {

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }


    public void getMyOrder(MyOrderParameter parameter) {
        Subscriber subscriber = new Subscriber<BaseReceiveBean<OrderInfo>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors from the stream are turned into the same no-data result as an empty list,
                // so no exception reaches the fragment.
                fragmentAbstract.onDataSuccess(false, PresneterDataFail.NODATA);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(BaseReceiveBean<OrderInfo> homeInfoBaseReceiveBean) {
                // requestSuccess, inherited from BaseRequest, decides whether the response counts
                // as accepted.
                if (requestSuccess(homeInfoBaseReceiveBean)) {
                    // For example, a total of 0 is reported as (false, NODATA), exactly like a
                    // failed request; only a positive total passes the OrderInfo on.
                    if(homeInfoBaseReceiveBean.getData().getTotal()>0){
                        fragmentAbstract.onDataSuccess(true, homeInfoBaseReceiveBean.getData());
                    }else{
                        fragmentAbstract.onDataSuccess(false, PresneterDataFail.NODATA);
                    }
                }else{
                    fragmentAbstract.onDataSuccess(false, PresneterDataFail.NODATA);
                }
            }
        };
        // No schedulers are set here, so the thread that runs the callbacks depends on the
        // observable that myOrder returns.
        netModel.myOrder(parameter).subscribe(subscriber);
        // Tracking the subscriber lets detachView unsubscribe it, so no callback reaches the
        // fragment after it detaches.
        compositeSubscription.add(subscriber);
    }
}
