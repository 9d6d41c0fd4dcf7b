/*
 * Abstract activity that fixes the full set of result callbacks a subclass must implement; since
 * every member is abstract, a concrete activity has to provide all of them, even ones it never
 * receives. Many report the outcome through a boolean flag, some pass a result bean together with
 * that flag, and a few come as separate success and failure methods.
 */
package com.dratevex.photoadvert.net.abstracts;

import androidx.appcompat.app.AppCompatActivity;

import com.dratevex.photoadvert.bean.ImageInfoReceiveBean;
import com.dratevex.photoadvert.bean.ImgMattingReceiveBean;
import com.dratevex.photoadvert.bean.ServeReceiveBean;
import com.dratevex.photoadvert.bean.TypeReceiveBean;
import com.dratevex.photoadvert.bean.UnPayOrderReceiveBean;

public abstract class AllAbstract extends AppCompatActivity {

    public abstract void onSuccess(boolean isSuccess, String method);

    public abstract void showToast(String content);

    public abstract void updateDeviceSuccess(boolean isSuccess);

    public abstract void loginOut();

    /**
     * The payload is untyped, so implementers must check its runtime type before casting it.
     */
    public abstract void onDataSuccess(boolean isSuccess, Object object);

    public abstract void loginSuccess();

    /**
     * This method and getSidFail form a pair, so the outcome is told by which method is called
     * instead of by a flag.
     */
    public abstract void getSidSuccess();

    public abstract void getSidFail();

    public abstract void getAllType(TypeReceiveBean typeReceiveBean, boolean isSuccess);

    public abstract void getAuthCodeSuccess(String content);

    public abstract void bindWehcat(boolean isSuccess);

    public abstract void bindQQ(boolean isSuccess);

    public abstract void bindPhone(boolean isSuccess);

    public abstract void resetPhone(boolean isSuccess);

    public abstract void deleteAcc();

    public abstract void feedSuccess();

    public abstract void getAllServeSuccess(ServeReceiveBean serveReceiveBeans);

    /**
     * Failure counterpart of getAllServeSuccess; it carries no reason.
     */
    public abstract void getServeFail();

    public abstract void getAllImageSuccess(ImageInfoReceiveBean imgList);

    /**
     * Failure counterpart of getAllImageSuccess; it carries no reason.
     */
    public abstract void getAllImageFail();

    public abstract void goLogin();

    public abstract void getUnPayOrder(UnPayOrderReceiveBean unPayOrderReceiveBean, boolean isSuccess);

    /**
     * The signature is the same as getUnPayOrder, so only the method called tells the two results
     * apart.
     */
    public abstract void getUnPayOrderFifty(UnPayOrderReceiveBean unPayOrderReceiveBean, boolean isSuccess);

    public abstract void imgMattingSuccess(ImgMattingReceiveBean bean, boolean isSuccess);

    public abstract void uploadType(boolean isSuccess);
}
