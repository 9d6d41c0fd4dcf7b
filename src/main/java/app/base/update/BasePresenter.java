/*
 * Contract for a presenter that is bound to a BaseView with attachView and released with
 * detachView.
 */
package app.base.update;

import androidx.annotation.NonNull;

public interface BasePresenter {

    /**
     * 绑定view
     */
    void attachView(@NonNull BaseView view);


    /**
     * 解除view
     */
    void detachView();
}
