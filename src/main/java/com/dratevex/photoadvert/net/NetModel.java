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

import g.f_2;
import g.u.c_2;

public class NetModel {

    //获取图片信息
    public f_2<BaseReceiveBean<ImageInfoReceiveBean>> getAllImageInfo(ImageInfoRequestBean model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .getAllImageInfo(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }

    //获取类型
    public f_2<BaseReceiveBean<TypeReceiveBean>> getAllType(TypeRequestBean model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .getAllType(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }

    //获取机器的sid
    public f_2<BaseReceiveBean<DeviceSidBean>> getDeviceSerial(DeviceRequestBean bean) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .getDeviceSerial(bean)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }


    //上传类型
    public f_2<BaseReceiveBean> uploadType(TypeUploadRequestBean model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .uploadType(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }

    //获取服务
    public f_2<BaseReceiveBean<ServeReceiveBean>> getAllServe(ServeRequestBean model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .getAllServe(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }


    //获取验证码
    public f_2<BaseReceiveBean> getAuthCode(AuthCodeRequestBean model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .getAuthCode(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }

    //登录
    public f_2<BaseReceiveBean<LoginReceiveBean>> login(LoginRequestBean model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .login(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }

    //微信登录
    public f_2<BaseReceiveBean<LoginReceiveBean>> loginWechat(ThirdLoginBean model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .loginWechat(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }

    //QQ登录
    public f_2<BaseReceiveBean<LoginReceiveBean>> loginQQ(ThirdLoginBean model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .loginQQ(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }


    public f_2<BaseReceiveBean> bindWeChat(BindWeChatBean model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .bindWeChat(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }

    public f_2<BaseReceiveBean> bindQQ(BindQQBean model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .bindQQ(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }


    public f_2<BaseReceiveBean<LoginReceiveBean>> loginAuth(LoginAuthBean model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .loginAuth(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }

    //手机绑定
    public f_2<BaseReceiveBean> bindphone(BindPhoneRequestBean model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .bindphone(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }

    //未支付订单
    public f_2<BaseReceiveBean<UnPayOrderReceiveBean>> getUnPayOrder(UnPayOrderRequestBean model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .getUnPayOrder(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }

    //广告上传
    public f_2<BaseReceiveBean> addAdvertList(AddAdvertParameter model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .addAdvertList(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }

    //重置手机号
    public f_2<BaseReceiveBean> resetPhone(ResetPhoneRequestBean model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .resetPhone(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }

    //更新设备信息
    public f_2<BaseReceiveBean> updateDeviceInfo(DeviceUpdateBean model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .updateDeviceInfo(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }

    //退出登录
    public f_2<BaseReceiveBean> loginOut(ThirdLoginBean loginOut) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .loginOut(loginOut)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }

    //注销账号
    public f_2<BaseReceiveBean> deleteAcc(ThirdLoginBean deleteAcc) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .deleteAcc(deleteAcc)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }


    public f_2<BaseReceiveBean<ImgMattingReceiveBean>> imgMatting(ImgMattingRequestBean model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .imgMatting(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }


    public f_2<BaseReceiveBean<CreatePhotoPrintingOrderBean>> toUpdateElectronicsOrder(CreateElectronicsOrderParameter model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .toUpdateElectronicsOrder(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }

    //电子商务订单支付方式更换
    public f_2<BaseReceiveBean<CreatePhotoPrintingOrderBean>> toUpdateElectronicsOrderPayType(ToUpdateOrderPayTypeParameter model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .toUpdateElectronicsOrderPayType(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }


    //电子商务订单价格
    public f_2<BaseReceiveBean<ElectronicsPriceBean>> electronicsPrice(ElectronicsPriceParameter model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .electronicsPrice(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }

    //电子商务订单详情
    public f_2<BaseReceiveBean<ElectronicsOrderDetailBean>> selectElectronicsDetailOrder(SelectPrintingOrderDetailParameter model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .selerctElectronicsDetailOrder(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }


    public f_2<BaseReceiveBean<CreatePhotoPrintingOrderBean>> createElectronicsOrder(CreateElectronicsOrderParameter model) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .createElectronicsOrder(model)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }

    public f_2<BaseReceiveBean> feedBack(FeedBackParam param) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .feedBack(param)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }

    //获取广告免费次数
    public f_2<BaseReceiveBean<AdvertFreeNumberInfo>> getFreeCount(BaseParameter param) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .getFreeCount(param)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }

    //获取订单数量
    public f_2<BaseReceiveBean<OrderNumberInfo>> orderNumber(BaseParameter parameter) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .orderNumber(parameter)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }

    //获取我的订单
    public f_2<BaseReceiveBean<OrderInfo>> myOrder(MyOrderParameter parameter) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .myOrder(parameter)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }

    //取消订单
    public f_2<BaseReceiveBean> cancelOrder(CancelOrderParameter parameter) {
        return ((HttpImpl) StringUtils.createService(HttpImpl.class))
                .cancelOrder(parameter)
                .e(c_2.c.b)
                .g(c_2.c.b)
                .c(DeviceUtils.responseTransformer());
    }



}
