/*
 * Issues the app's network requests and turns each response into a call on the AllAbstract
 * listener given at construction. Every request method builds an anonymous RxJava Subscriber,
 * subscribes it to the matching NetModel observable and adds it to one CompositeSubscription, so
 * onDestroy can cancel every pending request at once. In onNext, requestSuccess or
 * requestSuccessWithLogin from BaseRequest decides whether a response counts as accepted. Accepted
 * data goes either to a typed listener method or to the shared onDataSuccess(flag, payload).
 * Login, logout, binding and phone changes also write or clear the stored user profile through
 * PrefsUtil; the four login flows call cacheUserData before notifying loginSuccess.
 */
package com.dratevex.photoadvert.net.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.update.BaseRequest;
import app.common.ViewUtils;
import app.util.PrefsUtil;

import com.alibaba.fastjson.JSON;
import com.dratevex.photoadvert.MApplication;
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
import com.dratevex.photoadvert.bean.request.PresneterDataFail;
import com.dratevex.photoadvert.bean.request.SelectPrintingOrderDetailParameter;
import com.dratevex.photoadvert.bean.request.ToUpdateOrderPayTypeParameter;
import com.dratevex.photoadvert.net.NetModel;
import com.dratevex.photoadvert.net.abstracts.AllAbstract;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Extends BaseRequest to reach the requestSuccess and requestSuccessWithLogin checks that every
 * onNext below uses to split accepted responses from rejected ones.
 */
public class AllAbPresenter extends BaseRequest {
    private final String TAG = "FastOrderPresenter";
    /**
     * Used for the PrefsUtil writes in getDeviceSerial, cacheUserData, deleteAcc and loginOut;
     * resetPhone, bindWeChat, bindQQ and bindphone write through MApplication.instance instead.
     */
    private Context context;
    /**
     * Receives every result; set by the constructor and set to null by onDestroy, so callbacks are
     * meant to reach it only while the presenter is live.
     */
    private AllAbstract allAbstract;
    /**
     * Creates the request observables; each request method uses its own NetModel method, except
     * getUnPayOrderFifty, which reuses getUnPayOrder.
     */
    private NetModel netModel;
    /**
     * Holds every subscriber the request methods create; they are added and never removed here, so
     * it keeps one entry per request until onDestroy cancels them together.
     */
    private CompositeSubscription compositeSubscription;

    /**
     * Each presenter gets its own NetModel and composite, so destroying one presenter cancels only
     * the requests it started.
     */
    public AllAbPresenter(Context context, AllAbstract allAbstract) {
        this.context = context;
        this.allAbstract = allAbstract;
        netModel = new NetModel();
        compositeSubscription = new CompositeSubscription();
    }

    public void onDestroy() {
        if (!compositeSubscription.isUnsubscribed()) {
            // Once unsubscribed the composite stays that way, and RxJava unsubscribes any
            // subscriber added to it later as soon as it is added.
            compositeSubscription.unsubscribe();
        }
        // Dropping the reference means the presenter no longer holds the view after it is
        // destroyed.
        if (allAbstract != null) {
            allAbstract = null;
        }
    }

    /**
     * Sends a matting request and answers through imgMattingSuccess(bean, flag): the response data
     * with true on acceptance, a new empty ImgMattingReceiveBean with false on rejection or
     * transport error.
     */
    public void imgMatting(ImgMattingRequestBean requestBean) {
        ViewUtils.d("vvvv", requestBean);
        // If building the subscriber or subscribing throws, the exception is only printed and
        // imgMattingSuccess is never called for this request.
        try {
            Subscriber<BaseReceiveBean<ImgMattingReceiveBean>> subscriber = new Subscriber<BaseReceiveBean<ImgMattingReceiveBean>>() {
                // Completion needs no handling because every outcome is reported from onNext or
                // onError.
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A fresh empty bean instead of null gives the listener a non-null object even
                    // on failure; the false flag marks it as carrying no result.
                    ImgMattingReceiveBean dataSuccessBean=new ImgMattingReceiveBean();
                    allAbstract.imgMattingSuccess(dataSuccessBean,false);
                }

                @Override
                public void onNext(BaseReceiveBean<ImgMattingReceiveBean> any) {
                    // Catching here stops an exception thrown by the listener from being routed by
                    // RxJava into onError, which would report a second, failed result after a
                    // successful one.
                    try{
                    // The null check comes first, so an empty emission counts as a failure and
                    // never reaches requestSuccess.
                    if(any!=null&& requestSuccess(any)){
                        ViewUtils.d("vvvv",any.getData());
                        allAbstract.imgMattingSuccess(any.getData(),true);
                    }else{
                        ImgMattingReceiveBean dataSuccessBean=new ImgMattingReceiveBean();
                        allAbstract.imgMattingSuccess(dataSuccessBean,false);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                }

                @Override
                public void onStart() {
                    super.onStart();
                }
            };
            // Subscribing starts the request; the subscriber is then added to the composite so
            // onDestroy can cancel it.
            this.netModel.imgMatting(requestBean).subscribe(subscriber);
            compositeSubscription.add(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches a device sid and stores it with PrefsUtil.setSid before calling getSidSuccess, so
     * the listener can already read the stored sid inside that callback.
     */
    public void getDeviceSerial(DeviceRequestBean deviceRequestBean) {
        Subscriber<BaseReceiveBean<DeviceSidBean>> subscriber = new Subscriber<BaseReceiveBean<DeviceSidBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.getMessage();
                // Only a transport error calls getSidFail here.
                allAbstract.getSidFail();
            }

            @Override
            public void onNext(BaseReceiveBean<DeviceSidBean> loginBean) {
                ViewUtils.d("aaaagetSid",loginBean);
                // A response rejected by requestSuccessWithLogin gets no callback from this
                // subscriber; any reaction is left to that helper, which is handed allAbstract.
                if (requestSuccessWithLogin(allAbstract, loginBean)) {
                    // getData() is read without a null check, so an accepted response has to carry
                    // data.
                    PrefsUtil.setSid(context,loginBean.getData().getSid());
                    allAbstract.getSidSuccess();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.getDeviceSerial(deviceRequestBean).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * Reports a device update as one boolean: true only when requestSuccess accepts the response,
     * false for a rejection and a transport error alike.
     */
    public void updateDeviceInfo(DeviceUpdateBean deviceUpdateBean){
        Subscriber<BaseReceiveBean> subscriber = new Subscriber<BaseReceiveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.getMessage();
                allAbstract.updateDeviceSuccess(false);
            }

            @Override
            public void onNext(BaseReceiveBean loginBean) {
                ViewUtils.d("aaaasidn",loginBean);
                if (requestSuccess(loginBean)) {
                    allAbstract.updateDeviceSuccess(true);
                }else{
                    allAbstract.updateDeviceSuccess(false);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.updateDeviceInfo(deviceUpdateBean).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }
    /**
     * Success calls uploadType(true) and a transport error uploadType(false), but a rejected
     * response calls getServeFail instead, so a listener watching only uploadType never sees
     * rejections.
     */
    public void uploadType(TypeUploadRequestBean typeBean) {
        Subscriber<BaseReceiveBean> subscriber = new Subscriber<BaseReceiveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                allAbstract.uploadType(false);
            }

            @Override
            public void onNext(BaseReceiveBean bean) {
                if (requestSuccess(bean)) {
                    allAbstract.uploadType(true);
                } else {
                    allAbstract.getServeFail();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.uploadType(typeBean).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * A transport error shows a fixed toast; feedSuccess follows only when requestSuccessWithLogin
     * accepts the response, and a rejection gets no callback from this subscriber.
     */
    public void feedBack(FeedBackParam feedBackParam) {
        Subscriber<BaseReceiveBean> subscriber = new Subscriber<BaseReceiveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                allAbstract.showToast("提交失败");
            }

            @Override
            public void onNext(BaseReceiveBean loginBean) {
                if (requestSuccessWithLogin(allAbstract, loginBean)) {
                    allAbstract.feedSuccess();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.feedBack(feedBackParam).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * Copies a login response's profile into PrefsUtil and then writes the login type to the "app"
     * SharedPreferences file; bean must be non-null, and the login flows call this before
     * loginSuccess.
     */
    public void cacheUserData(LoginReceiveBean bean) {
        PrefsUtil.setIid(context, bean.getIid());
        PrefsUtil.setToken(context, bean.getToken());
        PrefsUtil.setAccount(context, bean.getAcc());
        PrefsUtil.setNickname(context, bean.getNickname());
        PrefsUtil.setHeadUrl(context, bean.getHeadurl());
        PrefsUtil.setGender(context, bean.getGender());
        PrefsUtil.setBirthday(context, bean.getBirthday());
        // The QQ and WeChat binding flags arrive as numbers; only 1 maps to true, so 0, 2 or any
        // other value is stored as false.
        PrefsUtil.setBindQq(context, bean.getBindqq() == 1);
        PrefsUtil.setBindWechat(context, bean.getBindwechat() == 1);
        PrefsUtil.setPhone(context, bean.getPhoneno());
        // intValue() unboxes the role type, so the response must carry one; a null here throws
        // before the login type below is saved.
        PrefsUtil.setRoleType(context, bean.getRoletype().intValue());
        int loginType=bean.getLogintype();
        // The login type is kept under key "login_type" in its own preferences file instead of
        // through PrefsUtil, and neither deleteAcc nor loginOut resets it.
        SharedPreferences sharedPreferences = context.getSharedPreferences("app", Context.MODE_PRIVATE);       //拿到sharedpre
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("login_type", loginType);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after this already sees the new value.
        editor.apply();
    }

    /**
     * On acceptance, stores the phone number from the request (the response data is not read) as
     * both phone and account, then calls resetPhone(true); a rejection and a transport error both
     * call resetPhone(false).
     */
    public void resetPhone(ResetPhoneRequestBean resetPhoneRequestBean) {
        Subscriber<BaseReceiveBean> subscriber = new Subscriber<BaseReceiveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                allAbstract.resetPhone(false);
            }

            @Override
            public void onNext(BaseReceiveBean loginBean) {
                if (requestSuccess(loginBean)) {
                    // Writing before resetPhone(true) means the listener already sees the new
                    // number when that callback runs.
                    PrefsUtil.setPhone(MApplication.instance, resetPhoneRequestBean.getPhoneno());
                    PrefsUtil.setAccount(MApplication.instance, resetPhoneRequestBean.getPhoneno());
                    allAbstract.resetPhone(true);
                } else {
                    allAbstract.resetPhone(false);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.resetPhone(resetPhoneRequestBean).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * Success records the WeChat binding in PrefsUtil before calling bindWehcat(true); a rejected
     * response shows the server's message instead, so only a transport error calls
     * bindWehcat(false).
     */
    public void bindWeChat(BindWeChatBean bindWeChatBean) {
        Subscriber<BaseReceiveBean> subscriber = new Subscriber<BaseReceiveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                allAbstract.bindWehcat(false);
            }

            @Override
            public void onNext(BaseReceiveBean bean) {
                if (requestSuccess(bean)) {
                    PrefsUtil.setBindWechat(MApplication.instance, true);
                    allAbstract.bindWehcat(true);
                } else {
                    allAbstract.showToast(bean.getMsg());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.bindWeChat(bindWeChatBean).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * Same flow as bindWeChat for the QQ flag: success sets it and calls bindQQ(true), rejection
     * toasts bean.getMsg(), and only a transport error calls bindQQ(false).
     */
    public void bindQQ(BindQQBean bindQQBean) {
        Subscriber<BaseReceiveBean> subscriber = new Subscriber<BaseReceiveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                allAbstract.bindQQ(false);
            }

            @Override
            public void onNext(BaseReceiveBean bean) {
                if (requestSuccess(bean)) {
                    PrefsUtil.setBindQq(MApplication.instance, true);
                    allAbstract.bindQQ(true);
                } else {
                    allAbstract.showToast(bean.getMsg());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.bindQQ(bindQQBean).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * bindPhone is only ever called with true; failures surface as toasts, a fixed text on
     * transport error and the server's message on rejection. As in resetPhone, the requested
     * number becomes both phone and account.
     */
    public void bindphone(BindPhoneRequestBean bindPhoneRequestBean) {
        Subscriber<BaseReceiveBean> subscriber = new Subscriber<BaseReceiveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                allAbstract.showToast("绑定手机号失败");
            }

            @Override
            public void onNext(BaseReceiveBean bean) {
                if (requestSuccess(bean)) {
                    PrefsUtil.setPhone(MApplication.instance, bindPhoneRequestBean.getPhoneno());
                    PrefsUtil.setAccount(MApplication.instance, bindPhoneRequestBean.getPhoneno());
                    allAbstract.bindPhone(true);
                } else {
                    allAbstract.showToast(bean.getMsg());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.bindphone(bindPhoneRequestBean).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * Passes the response data to getAllImageSuccess when accepted; a rejection and a transport
     * error both end in getAllImageFail, so the listener can't tell them apart.
     */
    public void getAllImageInfo(ImageInfoRequestBean imageBean) {
        Subscriber<BaseReceiveBean<ImageInfoReceiveBean>> subscriber = new Subscriber<BaseReceiveBean<ImageInfoReceiveBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                allAbstract.getAllImageFail();
            }

            @Override
            public void onNext(BaseReceiveBean<ImageInfoReceiveBean> bean) {
                if (requestSuccess(bean)) {

                    allAbstract.getAllImageSuccess(bean.getData());
                } else {
                    allAbstract.getAllImageFail();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.getAllImageInfo(imageBean).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * Same split as getAllImageInfo with getAllServeSuccess and getServeFail; uploadType also
     * calls getServeFail on rejection, so one listener may receive it from either request.
     */
    public void getAllServe(ServeRequestBean serveBean) {
        Subscriber<BaseReceiveBean<ServeReceiveBean>> subscriber = new Subscriber<BaseReceiveBean<ServeReceiveBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                allAbstract.getServeFail();
            }

            @Override
            public void onNext(BaseReceiveBean<ServeReceiveBean> bean) {
                if (requestSuccess(bean)) {

                    allAbstract.getAllServeSuccess(bean.getData());
                } else {
                    allAbstract.getServeFail();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.getAllServe(serveBean).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * On acceptance, echoes the phone number from the request through getAuthCodeSuccess, since
     * the response data is not read; a transport error shows a fixed toast and a rejection gets no
     * callback here.
     */
    public void getAuthCode(AuthCodeRequestBean authCodeRequestBean) {
        Subscriber<BaseReceiveBean> subscriber = new Subscriber<BaseReceiveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                allAbstract.showToast("获取验证码失败");
            }

            @Override
            public void onNext(BaseReceiveBean loginBean) {
                if (requestSuccessWithLogin(allAbstract, loginBean)) {
                    allAbstract.getAuthCodeSuccess(authCodeRequestBean.getPhoneno());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.getAuthCode(authCodeRequestBean).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * Delivers the type list through the single callback getAllType(data, flag), where true means
     * the data came from an accepted response.
     */
    public void getAllType(TypeRequestBean typeRequestBean) {
        Subscriber<BaseReceiveBean<TypeReceiveBean>> subscriber = new Subscriber<BaseReceiveBean<TypeReceiveBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                allAbstract.getAllType(null, false);
            }

            @Override
            public void onNext(BaseReceiveBean<TypeReceiveBean> bean) {
                // A rejected response and a transport error both call getAllType with null data
                // and false.
                if (requestSuccess(bean)) {
                    allAbstract.getAllType(bean.getData(), true);
                } else {
                    allAbstract.getAllType(null, false);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.getAllType(typeRequestBean).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * Unpaid orders go to getUnPayOrder(data, true) when accepted and to getUnPayOrder(null,
     * false) otherwise, so the listener checks the flag before using the data.
     */
    public void getUnPayOrder(UnPayOrderRequestBean unPayOrderRequestBean) {
        Subscriber<BaseReceiveBean<UnPayOrderReceiveBean>> subscriber = new Subscriber<BaseReceiveBean<UnPayOrderReceiveBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                allAbstract.getUnPayOrder(null, false);
            }

            @Override
            public void onNext(BaseReceiveBean<UnPayOrderReceiveBean> bean) {
                if (requestSuccess(bean)) {
                    allAbstract.getUnPayOrder(bean.getData(), true);
                } else {
                    allAbstract.getUnPayOrder(null, false);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.getUnPayOrder(unPayOrderRequestBean).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * Sends the same NetModel.getUnPayOrder request as getUnPayOrder and differs only in reporting
     * through getUnPayOrderFifty. Whatever separates the two queries is set in the request bean,
     * and one listener can run both and still tell the answers apart.
     */
    public void getUnPayOrderFifty(UnPayOrderRequestBean unPayOrderRequestBean) {
        Subscriber<BaseReceiveBean<UnPayOrderReceiveBean>> subscriber = new Subscriber<BaseReceiveBean<UnPayOrderReceiveBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                allAbstract.getUnPayOrderFifty(null, false);
            }

            @Override
            public void onNext(BaseReceiveBean<UnPayOrderReceiveBean> bean) {
                if (requestSuccess(bean)) {
                    allAbstract.getUnPayOrderFifty(bean.getData(), true);
                } else {
                    allAbstract.getUnPayOrderFifty(null, false);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.getUnPayOrder(unPayOrderRequestBean).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * Caches the profile with cacheUserData before calling loginSuccess, so the listener reads the
     * new token and account from PrefsUtil; loginQQ, login and loginAuth keep the same order.
     */
    public void loginWechat(ThirdLoginBean wechatLoginBean) {
        Subscriber<BaseReceiveBean<LoginReceiveBean>> subscriber = new Subscriber<BaseReceiveBean<LoginReceiveBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A transport error only shows a fixed toast; a rejected login gets no callback
                // from this subscriber.
                allAbstract.showToast("登录失败");
            }

            @Override
            public void onNext(BaseReceiveBean<LoginReceiveBean> loginBean) {
                if (requestSuccessWithLogin(allAbstract, loginBean)) {
                    cacheUserData(loginBean.getData());
                    allAbstract.loginSuccess();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.loginWechat(wechatLoginBean).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * Once requestSuccessWithLogin accepts the deletion, resets the stored profile and calls
     * deleteAcc; unlike loginOut, it leaves the advert free count as stored.
     */
    public void deleteAcc(ThirdLoginBean wechatLoginBean) {
        Subscriber<BaseReceiveBean> subscriber = new Subscriber<BaseReceiveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                allAbstract.showToast("注销账号失败");
            }

            @Override
            public void onNext(BaseReceiveBean loginBean) {
                if (requestSuccessWithLogin(allAbstract, loginBean)) {
                    // Clears the same eleven PrefsUtil fields cacheUserData writes: -1 for iid,
                    // empty strings for text, 0 for birthday and role type, false for both
                    // bindings.
                    PrefsUtil.setIid(context, -1L);
                    PrefsUtil.setToken(context, "");
                    PrefsUtil.setAccount(context, "");
                    PrefsUtil.setNickname(context, "");
                    PrefsUtil.setHeadUrl(context, "");
                    PrefsUtil.setGender(context, "");
                    PrefsUtil.setBirthday(context, 0L);
                    PrefsUtil.setBindQq(context, false);
                    PrefsUtil.setBindWechat(context, false);
                    PrefsUtil.setPhone(context, "");
                    PrefsUtil.setRoleType(context, 0L);
                    allAbstract.deleteAcc();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.deleteAcc(wechatLoginBean).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * Identical to loginWechat except for the NetModel call, so both third-party logins share
     * cacheUserData and loginSuccess.
     */
    public void loginQQ(ThirdLoginBean qqLoginBean) {
        Subscriber<BaseReceiveBean<LoginReceiveBean>> subscriber = new Subscriber<BaseReceiveBean<LoginReceiveBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                allAbstract.showToast("登录失败");
            }

            @Override
            public void onNext(BaseReceiveBean<LoginReceiveBean> loginBean) {
                if (requestSuccessWithLogin(allAbstract, loginBean)) {
                    cacheUserData(loginBean.getData());
                    allAbstract.loginSuccess();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.loginQQ(qqLoginBean).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * Clears the stored profile only after requestSuccessWithLogin accepts the response, so a
     * failed logout leaves the local login data in place.
     */
    public void loginOut(ThirdLoginBean qqLoginOut) {
        Subscriber<BaseReceiveBean> subscriber = new Subscriber<BaseReceiveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                allAbstract.showToast("退出登录失败");
            }

            @Override
            public void onNext(BaseReceiveBean loginBean) {

                if (requestSuccessWithLogin(allAbstract, loginBean)) {
                    PrefsUtil.setIid(context, -1L);
                    PrefsUtil.setToken(context, "");
                    PrefsUtil.setAccount(context, "");
                    PrefsUtil.setNickname(context, "");
                    PrefsUtil.setHeadUrl(context, "");
                    PrefsUtil.setGender(context, "");
                    PrefsUtil.setBirthday(context, 0L);
                    PrefsUtil.setBindQq(context, false);
                    PrefsUtil.setBindWechat(context, false);
                    PrefsUtil.setPhone(context, "");
                    PrefsUtil.setRoleType(context, 0L);
                    // The advert free count is the one field loginOut resets that deleteAcc does
                    // not.
                    PrefsUtil.setAdvertFreeCount(context,0);
                    allAbstract.loginOut();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.loginOut(qqLoginOut).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * Same flow as the third-party logins, for a login built from LoginRequestBean.
     */
    public void login(LoginRequestBean loginRequestBean) {
        Subscriber<BaseReceiveBean<LoginReceiveBean>> subscriber = new Subscriber<BaseReceiveBean<LoginReceiveBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                allAbstract.showToast("登录失败");
            }

            @Override
            public void onNext(BaseReceiveBean<LoginReceiveBean> loginBean) {
                if (requestSuccessWithLogin(allAbstract, loginBean)) {
                    cacheUserData(loginBean.getData());
                    allAbstract.loginSuccess();
                }

            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.login(loginRequestBean).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * Same as login, except that a transport error also prints its stack trace.
     */
    public void loginAuth(LoginAuthBean loginAuthBean) {
        Subscriber<BaseReceiveBean<LoginReceiveBean>> subscriber = new Subscriber<BaseReceiveBean<LoginReceiveBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                allAbstract.showToast("登录失败");
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseReceiveBean<LoginReceiveBean> loginBean) {
                if (requestSuccessWithLogin(allAbstract, loginBean)) {
                    cacheUserData(loginBean.getData());
                    allAbstract.loginSuccess();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.loginAuth(loginAuthBean).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * From here down, every method reports through the shared onDataSuccess(flag, payload). Here
     * true comes with the order bean, and false with a fixed failure text for both rejection and
     * transport error, so the listener checks the flag before casting the payload.
     */
    public void getUpdateElectronicsPayTypeOrder(ToUpdateOrderPayTypeParameter param) {
        Subscriber<BaseReceiveBean<CreatePhotoPrintingOrderBean>> subscriber = new Subscriber<BaseReceiveBean<CreatePhotoPrintingOrderBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                allAbstract.onDataSuccess(false, "更新订单失败");
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseReceiveBean<CreatePhotoPrintingOrderBean> bean) {
                if (requestSuccess(bean)) {
                    allAbstract.onDataSuccess(true, bean.getData());
                } else {
                    allAbstract.onDataSuccess(false, "更新订单失败");
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.toUpdateElectronicsOrderPayType(param).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * Success passes the ElectronicsOrderDetailBean; a rejection and a transport error both pass
     * PresneterDataFail.NODATA.
     */
    public void getSelectElectronicsOrderDetail(SelectPrintingOrderDetailParameter param) {
        // An exception thrown while building the subscriber or subscribing is printed, and no
        // onDataSuccess follows for this request.
        try {
            JSON.toJSONString(param);
            Subscriber<BaseReceiveBean<ElectronicsOrderDetailBean>> subscriber = new Subscriber<BaseReceiveBean<ElectronicsOrderDetailBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    allAbstract.onDataSuccess(false, PresneterDataFail.NODATA);
                    e.printStackTrace();
                }

                @Override
                public void onNext(BaseReceiveBean<ElectronicsOrderDetailBean> bean) {
                    if (requestSuccess(bean)) {
                        allAbstract.onDataSuccess(true, bean.getData());
                    } else {
                        allAbstract.onDataSuccess(false, PresneterDataFail.NODATA);
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                }
            };
            this.netModel.selectElectronicsDetailOrder(param).subscribe(subscriber);
            compositeSubscription.add(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The failure payload is the string "1" rather than a PresneterDataFail constant, so a
     * listener that shares onDataSuccess across requests has to handle that value too.
     */
    public void getFreeCount(BaseParameter param) {
        try {
            Subscriber<BaseReceiveBean<AdvertFreeNumberInfo>> subscriber = new Subscriber<BaseReceiveBean<AdvertFreeNumberInfo>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    allAbstract.onDataSuccess(false, "1");
                }

                @Override
                public void onNext(BaseReceiveBean<AdvertFreeNumberInfo> bean) {
                    if (requestSuccess(bean)) {
                        allAbstract.onDataSuccess(true, bean.getData());
                    } else {
                        allAbstract.onDataSuccess(false, "1");
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                }
            };
            this.netModel.getFreeCount(param).subscribe(subscriber);
            compositeSubscription.add(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures report PresneterDataFail.OPEN_FAIL; success passes a CreatePhotoPrintingOrderBean,
     * the same type getUpdateElectronicsPayTypeOrder delivers.
     */
    public void getCreateElectronicsOrder(CreateElectronicsOrderParameter param) {
        Subscriber<BaseReceiveBean<CreatePhotoPrintingOrderBean>> subscriber = new Subscriber<BaseReceiveBean<CreatePhotoPrintingOrderBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                allAbstract.onDataSuccess(false, PresneterDataFail.OPEN_FAIL);
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseReceiveBean<CreatePhotoPrintingOrderBean> bean) {
                if (requestSuccess(bean)) {
                    allAbstract.onDataSuccess(true, bean.getData());
                } else {
                    allAbstract.onDataSuccess(false, PresneterDataFail.OPEN_FAIL);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.createElectronicsOrder(param).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * Same handling as getCreateElectronicsOrder but calls NetModel.toUpdateElectronicsOrder, so a
     * listener that starts both can't tell their results apart by payload type.
     */
    public void getToUpdateElectronicsOrder(CreateElectronicsOrderParameter param) {
        Subscriber<BaseReceiveBean<CreatePhotoPrintingOrderBean>> subscriber = new Subscriber<BaseReceiveBean<CreatePhotoPrintingOrderBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                allAbstract.onDataSuccess(false, PresneterDataFail.OPEN_FAIL);
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseReceiveBean<CreatePhotoPrintingOrderBean> bean) {
                if (requestSuccess(bean)) {
                    allAbstract.onDataSuccess(true, bean.getData());
                } else {
                    allAbstract.onDataSuccess(false, PresneterDataFail.OPEN_FAIL);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.toUpdateElectronicsOrder(param).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * The response data is not read, so success passes PresneterDataFail.SUCCESS as the payload
     * and any failure passes OPEN_FAIL.
     */
    public void getCancelOrder(CancelOrderParameter param) {
        try {
            JSON.toJSONString(param);
            Subscriber<BaseReceiveBean> subscriber = new Subscriber<BaseReceiveBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    allAbstract.onDataSuccess(false, PresneterDataFail.OPEN_FAIL);
                    e.printStackTrace();
                }

                @Override
                public void onNext(BaseReceiveBean bean) {
                    if (requestSuccess(bean)) {
                        allAbstract.onDataSuccess(true, PresneterDataFail.SUCCESS);
                    } else {
                        allAbstract.onDataSuccess(false, PresneterDataFail.OPEN_FAIL);
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                }
            };
            this.netModel.cancelOrder(param).subscribe(subscriber);
            compositeSubscription.add(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same payloads as getCancelOrder (SUCCESS or OPEN_FAIL), but a transport error is not
     * printed.
     */
    public void addAdvertList(AddAdvertParameter param) {
        try {
            Subscriber<BaseReceiveBean> subscriber = new Subscriber<BaseReceiveBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    allAbstract.onDataSuccess(false, PresneterDataFail.OPEN_FAIL);
                }

                @Override
                public void onNext(BaseReceiveBean any) {
                    if (requestSuccess(any)) {
                        allAbstract.onDataSuccess(true, PresneterDataFail.SUCCESS);
                    } else {
                        allAbstract.onDataSuccess(false, PresneterDataFail.OPEN_FAIL);
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                }
            };
            netModel.addAdvertList(param).subscribe(subscriber);
            compositeSubscription.add(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors getSelectElectronicsOrderDetail with an OrderNumberInfo payload on success and
     * NODATA on failure.
     */
    public void getOrderNumber(BaseParameter param) {
        try {
            Subscriber<BaseReceiveBean<OrderNumberInfo>> subscriber = new Subscriber<BaseReceiveBean<OrderNumberInfo>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    allAbstract.onDataSuccess(false, PresneterDataFail.NODATA);
                    e.printStackTrace();
                }

                @Override
                public void onNext(BaseReceiveBean<OrderNumberInfo> bean) {
                    if (requestSuccess(bean)) {
                        allAbstract.onDataSuccess(true, bean.getData());
                    } else {
                        allAbstract.onDataSuccess(false, PresneterDataFail.NODATA);
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                }
            };
            this.netModel.orderNumber(param).subscribe(subscriber);
            compositeSubscription.add(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * A rejection passes the server's text from bean.getMsg() as the payload, while a transport
     * error passes NODATA, so the false payload here is either a constant or server text.
     */
    public void getElectronicsPrice(ElectronicsPriceParameter electronicsPriceParameter) {
        Subscriber<BaseReceiveBean<ElectronicsPriceBean>> subscriber = new Subscriber<BaseReceiveBean<ElectronicsPriceBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                allAbstract.onDataSuccess(false, PresneterDataFail.NODATA);
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseReceiveBean<ElectronicsPriceBean> bean) {
                if (requestSuccess(bean)) {
                    allAbstract.onDataSuccess(true, bean.getData());
                } else {
                    allAbstract.onDataSuccess(false, bean.getMsg());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        this.netModel.electronicsPrice(electronicsPriceParameter).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }
}
