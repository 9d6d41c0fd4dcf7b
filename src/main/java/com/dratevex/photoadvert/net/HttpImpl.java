/*
 * Declares the app server's calls for Retrofit. Each method maps to one POST path, sends its
 * argument as the request body, and returns an RxJava 1 Observable that emits the parsed wrapper.
 * Nothing is sent until that Observable is subscribed, and the converter set where the Retrofit
 * instance is built decides how the beans are serialised. Paths have no leading slash, so Retrofit
 * resolves them under the base URL's path; a leading slash would replace that path instead.
 */
package com.dratevex.photoadvert.net;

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

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The app server's API. Every call POSTs one bean as JSON to a path under the base URL (which ends
 * in "api/") and answers a BaseReceiveBean: c 0 = ok, 401 = the token is no longer valid.
 */
public interface HttpImpl {

    /**
     * device/register answers a wrapper typed with DeviceSidBean.
     */
    @POST("device/register")
    Observable<BaseReceiveBean<DeviceSidBean>> getDeviceSerial(@Body DeviceRequestBean bean);

    /**
     * A raw BaseReceiveBean with no type argument: no data type is declared for this reply, only
     * the wrapper itself. The other raw-typed calls below work the same way.
     */
    @POST("device/update")
    Observable<BaseReceiveBean> updateDeviceInfo(@Body DeviceUpdateBean bean);

    /**
     * The two list calls for image styles and serves each answer their own typed data bean.
     */
    @POST("imgstyle/list")
    Observable<BaseReceiveBean<ImageInfoReceiveBean>> getAllImageInfo(@Body ImageInfoRequestBean bean);

    @POST("serve/list")
    Observable<BaseReceiveBean<ServeReceiveBean>> getAllServe(@Body ServeRequestBean bean);

    /**
     * sms/send carries an AuthCodeRequestBean and answers the raw wrapper.
     */
    @POST("sms/send")
    Observable<BaseReceiveBean> getAuthCode(@Body AuthCodeRequestBean bean);

    /**
     * The four login calls all answer LoginReceiveBean and differ in path and request bean. The
     * WeChat and QQ variants share ThirdLoginBean.
     */
    @POST("user/login")
    Observable<BaseReceiveBean<LoginReceiveBean>> login(@Body LoginRequestBean bean);

    @POST("user/loginauth")
    Observable<BaseReceiveBean<LoginReceiveBean>> loginAuth(@Body LoginAuthBean bean);

    @POST("user/loginwechat")
    Observable<BaseReceiveBean<LoginReceiveBean>> loginWechat(@Body ThirdLoginBean bean);

    @POST("user/loginqq")
    Observable<BaseReceiveBean<LoginReceiveBean>> loginQQ(@Body ThirdLoginBean bean);

    /**
     * The bind calls for WeChat, QQ and phone, and the phone reset, each take their own bean and
     * answer the raw wrapper.
     */
    @POST("user/bindwechat")
    Observable<BaseReceiveBean> bindWeChat(@Body BindWeChatBean bean);

    @POST("user/bindqq")
    Observable<BaseReceiveBean> bindQQ(@Body BindQQBean bean);

    @POST("user/bindphone")
    Observable<BaseReceiveBean> bindphone(@Body BindPhoneRequestBean bean);

    @POST("user/resetphone")
    Observable<BaseReceiveBean> resetPhone(@Body ResetPhoneRequestBean bean);

    /**
     * logout and account deletion also take ThirdLoginBean, the same bean as the third-party
     * logins.
     */
    @POST("user/logout")
    Observable<BaseReceiveBean> loginOut(@Body ThirdLoginBean bean);

    @POST("user/delete")
    Observable<BaseReceiveBean> deleteAcc(@Body ThirdLoginBean bean);

    /**
     * type/upload answers the raw wrapper, while type/list answers TypeReceiveBean.
     */
    @POST("type/upload")
    Observable<BaseReceiveBean> uploadType(@Body TypeUploadRequestBean bean);

    @POST("type/list")
    Observable<BaseReceiveBean<TypeReceiveBean>> getAllType(@Body TypeRequestBean bean);

    @POST("advert/add")
    Observable<BaseReceiveBean> addAdvertList(@Body AddAdvertParameter bean);

    /**
     * advert/freecnt and order/count take only a BaseParameter.
     */
    @POST("advert/freecnt")
    Observable<BaseReceiveBean<AdvertFreeNumberInfo>> getFreeCount(@Body BaseParameter bean);

    /**
     * order/price carries an ElectronicsPriceParameter and answers ElectronicsPriceBean.
     */
    @POST("order/price")
    Observable<BaseReceiveBean<ElectronicsPriceBean>> electronicsPrice(@Body ElectronicsPriceParameter bean);

    /**
     * Create, update and pay-type change all answer CreatePhotoPrintingOrderBean. Create and
     * update share CreateElectronicsOrderParameter and differ only in path.
     */
    @POST("order/create")
    Observable<BaseReceiveBean<CreatePhotoPrintingOrderBean>> createElectronicsOrder(@Body CreateElectronicsOrderParameter bean);

    @POST("order/update")
    Observable<BaseReceiveBean<CreatePhotoPrintingOrderBean>> toUpdateElectronicsOrder(@Body CreateElectronicsOrderParameter bean);

    @POST("order/paytype")
    Observable<BaseReceiveBean<CreatePhotoPrintingOrderBean>> toUpdateElectronicsOrderPayType(@Body ToUpdateOrderPayTypeParameter bean);

    /**
     * order/detail answers ElectronicsOrderDetailBean, and order/cancel answers the raw wrapper.
     */
    @POST("order/detail")
    Observable<BaseReceiveBean<ElectronicsOrderDetailBean>> selerctElectronicsDetailOrder(@Body SelectPrintingOrderDetailParameter bean);

    @POST("order/cancel")
    Observable<BaseReceiveBean> cancelOrder(@Body CancelOrderParameter bean);

    /**
     * order/list answers OrderInfo and order/unpay answers UnPayOrderReceiveBean, each from its
     * own request bean.
     */
    @POST("order/list")
    Observable<BaseReceiveBean<OrderInfo>> myOrder(@Body MyOrderParameter bean);

    @POST("order/count")
    Observable<BaseReceiveBean<OrderNumberInfo>> orderNumber(@Body BaseParameter bean);

    @POST("order/unpay")
    Observable<BaseReceiveBean<UnPayOrderReceiveBean>> getUnPayOrder(@Body UnPayOrderRequestBean bean);

    @POST("feedback")
    Observable<BaseReceiveBean> feedBack(@Body FeedBackParam bean);

    /**
     * img/matting sends an ImgMattingRequestBean and answers ImgMattingReceiveBean.
     */
    @POST("img/matting")
    Observable<BaseReceiveBean<ImgMattingReceiveBean>> imgMatting(@Body ImgMattingRequestBean bean);
}
