/*
 * Wraps each server endpoint declared on HttpImpl in an RxJava Observable, with the same threading
 * and response handling throughout. Every method gets a service from
 * StringUtils.createService(HttpImpl.class), passes its request object straight to the matching
 * HttpImpl method, and moves subscription and unsubscription onto the io scheduler. It then
 * applies DeviceUtils.responseTransformer() last. The class has no fields, so calls share no state
 * here, and each call asks createService for the service again. Nothing here subscribes: each
 * method only assembles the chain and returns it for the caller to subscribe to.
 */
package com.dratevex.photoadvert.net;

import common.helper.StringUtils;
import app.util.DeviceUtils;

import com.dratevex.photoadvert.bean.AuthCodeRequestBean;
import com.dratevex.photoadvert.bean.BaseReceiveBean;
import com.dratevex.photoadvert.bean.BindPhoneRequestBean;
import com.dratevex.photoadvert.bean.BindQQBean;
import com.dratevex.photoadvert.bean.BindWeChatBean;
import com.dratevex.photoadvert.bean.DeviceRequestBean;
import com.dratevex.photoadvert.bean.DeviceUpdateBean;
import com.dratevex.photoadvert.bean.ImageInfoReceiveBean;
import com.dratevex.photoadvert.bean.ImageInfoRequestBean;
import com.dratevex.photoadvert.bean.ImgMattingReceiveBean;
import com.dratevex.photoadvert.bean.ImgMattingRequestBean;
import com.dratevex.photoadvert.bean.LoginAuthBean;
import com.dratevex.photoadvert.bean.LoginReceiveBean;
import com.dratevex.photoadvert.bean.LoginRequestBean;
import com.dratevex.photoadvert.bean.ResetPhoneRequestBean;
import com.dratevex.photoadvert.bean.ServeReceiveBean;
import com.dratevex.photoadvert.bean.ServeRequestBean;
import com.dratevex.photoadvert.bean.ThirdLoginBean;
import com.dratevex.photoadvert.bean.TypeReceiveBean;
import com.dratevex.photoadvert.bean.TypeRequestBean;
import com.dratevex.photoadvert.bean.TypeUploadRequestBean;
import com.dratevex.photoadvert.bean.UnPayOrderReceiveBean;
import com.dratevex.photoadvert.bean.UnPayOrderRequestBean;
import com.dratevex.photoadvert.bean.me.AdvertFreeNumberInfo;
import com.dratevex.photoadvert.bean.me.DeviceSidBean;
import com.dratevex.photoadvert.bean.me.OrderInfo;
import com.dratevex.photoadvert.bean.me.OrderNumberInfo;
import com.dratevex.photoadvert.bean.order.CreatePhotoPrintingOrderBean;
import com.dratevex.photoadvert.bean.order.ElectronicsOrderDetailBean;
import com.dratevex.photoadvert.bean.order.ElectronicsPriceBean;
import com.dratevex.photoadvert.bean.request.AddAdvertParameter;
import com.dratevex.photoadvert.bean.request.BaseParameter;
import com.dratevex.photoadvert.bean.request.CancelOrderParameter;
import com.dratevex.photoadvert.bean.request.CreateElectronicsOrderParameter;
import com.dratevex.photoadvert.bean.request.ElectronicsPriceParameter;
import com.dratevex.photoadvert.bean.request.FeedBackParam;
import com.dratevex.photoadvert.bean.request.MyOrderParameter;
import com.dratevex.photoadvert.bean.request.SelectPrintingOrderDetailParameter;
import com.dratevex.photoadvert.bean.request.ToUpdateOrderPayTypeParameter;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Stateless, so any number of instances behave the same; each method builds a fresh chain.
 */
public class NetModel {

    //获取图片信息
    public Observable<BaseReceiveBean<ImageInfoReceiveBean>> getAllImageInfo(ImageInfoRequestBean model) {
        // Emits a BaseReceiveBean carrying an ImageInfoReceiveBean. subscribeOn(io) keeps the
        // HttpImpl call off the subscribing thread, and unsubscribeOn(io) runs teardown there as
        // well.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .getAllImageInfo(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }

    //获取类型
    public Observable<BaseReceiveBean<TypeReceiveBean>> getAllType(TypeRequestBean model) {
        // Same chain as getAllImageInfo. The payload type is TypeReceiveBean, and the
        // TypeRequestBean is passed through as given.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .getAllType(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }

    //获取机器的sid
    public Observable<BaseReceiveBean<DeviceSidBean>> getDeviceSerial(DeviceRequestBean bean) {
        // Takes a DeviceRequestBean and yields a DeviceSidBean payload inside BaseReceiveBean.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .getDeviceSerial(bean)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }


    //上传类型
    public Observable<BaseReceiveBean> uploadType(TypeUploadRequestBean model) {
        // Returns the raw BaseReceiveBean type, with no payload type. As in every method, the
        // transformer is applied last, after the scheduler settings.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .uploadType(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }

    //获取服务
    public Observable<BaseReceiveBean<ServeReceiveBean>> getAllServe(ServeRequestBean model) {
        // Wraps a ServeReceiveBean payload. The ServeRequestBean reaches HttpImpl.getAllServe as
        // given.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .getAllServe(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }


    //获取验证码
    public Observable<BaseReceiveBean> getAuthCode(AuthCodeRequestBean model) {
        // Produces a raw BaseReceiveBean. The AuthCodeRequestBean is handed to
        // HttpImpl.getAuthCode as given.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .getAuthCode(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }

    //登录
    public Observable<BaseReceiveBean<LoginReceiveBean>> login(LoginRequestBean model) {
        // One of four methods whose payload is LoginReceiveBean, together with loginWechat,
        // loginQQ and loginAuth. This one takes a LoginRequestBean.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .login(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }

    //微信登录
    public Observable<BaseReceiveBean<LoginReceiveBean>> loginWechat(ThirdLoginBean model) {
        // Takes the ThirdLoginBean type, which loginQQ, loginOut and deleteAcc also use, and
        // passes it to HttpImpl.loginWechat.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .loginWechat(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }

    //QQ登录
    public Observable<BaseReceiveBean<LoginReceiveBean>> loginQQ(ThirdLoginBean model) {
        // Same request and payload types as loginWechat; only the HttpImpl method called, loginQQ,
        // differs.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .loginQQ(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }


    /**
     * Sends a BindWeChatBean to HttpImpl.bindWeChat and emits a raw BaseReceiveBean.
     */
    public Observable<BaseReceiveBean> bindWeChat(BindWeChatBean model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .bindWeChat(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }

    /**
     * Counterpart of bindWeChat for a BindQQBean, and likewise returns a raw BaseReceiveBean.
     */
    public Observable<BaseReceiveBean> bindQQ(BindQQBean model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .bindQQ(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }


    /**
     * Takes a LoginAuthBean and, like login, emits a LoginReceiveBean payload.
     */
    public Observable<BaseReceiveBean<LoginReceiveBean>> loginAuth(LoginAuthBean model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .loginAuth(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }

    //手机绑定
    public Observable<BaseReceiveBean> bindphone(BindPhoneRequestBean model) {
        // Passes the BindPhoneRequestBean to HttpImpl.bindphone. The result is a raw
        // BaseReceiveBean.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .bindphone(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }

    //未支付订单
    public Observable<BaseReceiveBean<UnPayOrderReceiveBean>> getUnPayOrder(UnPayOrderRequestBean model) {
        // The payload is UnPayOrderReceiveBean, requested with an UnPayOrderRequestBean.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .getUnPayOrder(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }

    //广告上传
    public Observable<BaseReceiveBean> addAdvertList(AddAdvertParameter model) {
        // Sends the AddAdvertParameter to HttpImpl.addAdvertList and emits a raw BaseReceiveBean.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .addAdvertList(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }

    //重置手机号
    public Observable<BaseReceiveBean> resetPhone(ResetPhoneRequestBean model) {
        // Takes a ResetPhoneRequestBean and returns a raw BaseReceiveBean, through the same io
        // scheduling and transformer.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .resetPhone(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }

    //更新设备信息
    public Observable<BaseReceiveBean> updateDeviceInfo(DeviceUpdateBean model) {
        // Sends the DeviceUpdateBean to HttpImpl.updateDeviceInfo. No typed payload comes back.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .updateDeviceInfo(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }

    //退出登录
    public Observable<BaseReceiveBean> loginOut(ThirdLoginBean loginOut) {
        // Reuses ThirdLoginBean as its request and passes it to HttpImpl.loginOut. The result is a
        // raw BaseReceiveBean.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .loginOut(loginOut)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }

    //注销账号
    public Observable<BaseReceiveBean> deleteAcc(ThirdLoginBean deleteAcc) {
        // Also takes a ThirdLoginBean, sent to HttpImpl.deleteAcc. The returned Observable emits a
        // raw BaseReceiveBean.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .deleteAcc(deleteAcc)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }


    /**
     * Sends an ImgMattingRequestBean to HttpImpl.imgMatting. The payload is ImgMattingReceiveBean.
     */
    public Observable<BaseReceiveBean<ImgMattingReceiveBean>> imgMatting(ImgMattingRequestBean model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .imgMatting(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }


    /**
     * Takes the same CreateElectronicsOrderParameter type as createElectronicsOrder and yields the
     * same CreatePhotoPrintingOrderBean payload. Only the HttpImpl method it calls,
     * toUpdateElectronicsOrder, differs.
     */
    public Observable<BaseReceiveBean<CreatePhotoPrintingOrderBean>> toUpdateElectronicsOrder(CreateElectronicsOrderParameter model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .toUpdateElectronicsOrder(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }

    //电子商务订单支付方式更换
    public Observable<BaseReceiveBean<CreatePhotoPrintingOrderBean>> toUpdateElectronicsOrderPayType(ToUpdateOrderPayTypeParameter model) {
        // Takes a ToUpdateOrderPayTypeParameter and, like the two order-creating and
        // order-updating methods, emits a CreatePhotoPrintingOrderBean payload.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .toUpdateElectronicsOrderPayType(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }


    //电子商务订单价格
    public Observable<BaseReceiveBean<ElectronicsPriceBean>> electronicsPrice(ElectronicsPriceParameter model) {
        // Takes an ElectronicsPriceParameter and returns an ElectronicsPriceBean payload.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .electronicsPrice(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }

    //电子商务订单详情
    public Observable<BaseReceiveBean<ElectronicsOrderDetailBean>> selectElectronicsDetailOrder(SelectPrintingOrderDetailParameter model) {
        // Calls HttpImpl.selerctElectronicsDetailOrder, whose spelling differs from this method's
        // name, so search for both names when renaming either. The request type is
        // SelectPrintingOrderDetailParameter and the payload is ElectronicsOrderDetailBean.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .selerctElectronicsDetailOrder(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }


    /**
     * Same parameter and payload types as toUpdateElectronicsOrder, but calls
     * HttpImpl.createElectronicsOrder.
     */
    public Observable<BaseReceiveBean<CreatePhotoPrintingOrderBean>> createElectronicsOrder(CreateElectronicsOrderParameter model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .createElectronicsOrder(model)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }

    /**
     * Sends a FeedBackParam to HttpImpl.feedBack. The result carries no typed payload.
     */
    public Observable<BaseReceiveBean> feedBack(FeedBackParam param) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .feedBack(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }

    //获取广告免费次数
    public Observable<BaseReceiveBean<AdvertFreeNumberInfo>> getFreeCount(BaseParameter param) {
        // Takes a BaseParameter request, the same type orderNumber uses. The payload is
        // AdvertFreeNumberInfo.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .getFreeCount(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }

    //获取订单数量
    public Observable<BaseReceiveBean<OrderNumberInfo>> orderNumber(BaseParameter parameter) {
        // Takes the same BaseParameter request type as getFreeCount. The payload is
        // OrderNumberInfo.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .orderNumber(parameter)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }

    //获取我的订单
    public Observable<BaseReceiveBean<OrderInfo>> myOrder(MyOrderParameter parameter) {
        // Takes a MyOrderParameter and returns an OrderInfo payload.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .myOrder(parameter)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }

    //取消订单
    public Observable<BaseReceiveBean> cancelOrder(CancelOrderParameter parameter) {
        // Sends the CancelOrderParameter to HttpImpl.cancelOrder. The result is a raw
        // BaseReceiveBean, like every method here that names no payload type.
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .cancelOrder(parameter)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(DeviceUtils.responseTransformer());
    }



}
