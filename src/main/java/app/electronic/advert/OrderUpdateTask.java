package app.electronic.advert;

import app.common.ViewUtils;

public final class OrderUpdateTask implements Runnable {
    public final ElectronicsAdPresenter owner;

    public OrderUpdateTask(ElectronicsAdPresenter electronicsAdPresenter) {
        this.owner = electronicsAdPresenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ElectronicsAdPresenter owner = this.owner;
        // With no printingOrder an order is always created. With one, a set pendingFlag still
        // forces createOrder, while a clear pendingFlag calls updateOrder.
        if (owner.printingOrder != null) {
            if (owner.pendingFlag) {
                ViewUtils.d("aaaa",
                        "\u4fee\u6539\u4e86\u4ef7\u683c/\u4fee\u6539\u4e86\u670d\u52a1\uff0c\u9700\u8981\u91cd\u65b0\u521b\u5efa");
                owner.activity.createOrder(5);
            } else {
                ViewUtils.d("aaaa",
                        "\u7b2c\u4e8c\u6b21\u66f4\u6539\u4e86\u5e7f\u544a\u65b9\u5f0f\uff0c\u8c03\u7528\u66f4\u65b0\u8ba2\u5355\u534f\u8bae");
                owner.activity.updateOrder(5);
            }
        } else {
            ViewUtils.d("aaaa", "\u76f4\u63a5\u521b\u5efa");
            owner.activity.createOrder(5);
        }
    }
}
