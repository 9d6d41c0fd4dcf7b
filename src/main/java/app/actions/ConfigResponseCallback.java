/*
 * Handles the OkHttp reply to the configuration request made for WelcomeActivity. A successful
 * body is parsed with fastjson into a ConfigBean. Its values are then written to two
 * SharedPreferences files ("app" and "system_config"), to fields on the activity, and to ad-type
 * fields on the MApplication singleton. Failures and unsuccessful replies only log or close, so
 * every stored value keeps what it held before. OkHttp calls these methods on its own worker
 * thread, and nothing here notifies the activity that the writes are done.
 */
package app.actions;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.common.AdvertUtils;
import app.util.PrefsUtil;

import com.alibaba.fastjson.JSON;
import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.WelcomeActivity;
import com.dratevex.photoadvert.bean.ConfigBean;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ConfigResponseCallback implements Callback {
    /**
     * Receives adertOpen and adertType, and supplies the context for the "system_config"
     * preferences and the manifest metadata lookup.
     */
    public final WelcomeActivity activity;

    public ConfigResponseCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Network or I/O failure: only the stack trace is printed, so no preference or field
        // changes.
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, @NonNull Response response) {
        // isSuccessful is true only for codes 200–299; any other code skips parsing and goes to
        // the close below.
        if (response.isSuccessful()) {
            try {
                // body().string() reads the whole body into memory and closes it; fastjson maps
                // the JSON keys onto ConfigBean's properties.
                ConfigBean any = JSON.parseObject(response.body().string(), ConfigBean.class);
                Intrinsics.checkNotNullParameter(any, "any");
                if (any != null){
                    String hideChannel = any.getHideChannel();
                    // Each value gets its own editor and apply(). apply() updates the in-memory
                    // map at once and writes to disk in the background.
                    SharedPreferences.Editor hideChannelEditor = MApplication.instance.getSharedPreferences("app", Context.MODE_PRIVATE).edit();
                    hideChannelEditor.putString("hidden_channel", hideChannel);
                    hideChannelEditor.apply();
                    int hideVersion = any.getHideVersion();
                    SharedPreferences.Editor hideVersionEditor = MApplication.instance.getSharedPreferences("app", Context.MODE_PRIVATE).edit();
                    hideVersionEditor.putInt("hidden_version", hideVersion);
                    hideVersionEditor.apply();
                    boolean drainageOpen = any.getDrainageOpen();
                    SharedPreferences.Editor drainageOpenEditor = MApplication.instance.getSharedPreferences("app", Context.MODE_PRIVATE).edit();
                    drainageOpenEditor.putBoolean("drainage_open", drainageOpen);
                    drainageOpenEditor.apply();
                    long drainageTimes = any.getDrainageTimes().intValue();
                    SharedPreferences.Editor drainageTimesEditor = MApplication.instance.getSharedPreferences("app", Context.MODE_PRIVATE).edit();
                    drainageTimesEditor.putLong("drainage_open_times", drainageTimes);
                    drainageTimesEditor.apply();
                    String sms = any.getSms1();
                    // The sms1 value and the url go to a separate "system_config" file under the
                    // keys "sign" and "url", opened through the activity rather than the
                    // application.
                    SharedPreferences.Editor signEditor = activity.getSharedPreferences("system_config", Context.MODE_PRIVATE).edit();
                    signEditor.putString("sign", sms);
                    signEditor.apply();
                    String url = any.getUrl();
                    SharedPreferences.Editor urlEditor = activity.getSharedPreferences("system_config", Context.MODE_PRIVATE).edit();
                    urlEditor.putString("url", url);
                    urlEditor.apply();
                    // The UMENG_CHANNEL manifest metadata picks which pair of flags applies: "3"
                    // reads the Ali flags, "9" the XiaoMi flags, "11" the HuaWei flags, and any
                    // other value the generic open flags. For example, channel "9" sets adertOpen
                    // from adConfig.isXiaoMiOpen() and AdvertBtnOpen from adgetfreecnt.isXiaoMi().
                    String s = AdvertUtils.getMetaData(activity, "UMENG_CHANNEL");
                    if (s.equals("3")){
                        activity.adertOpen = any.getAdConfig().isAliOpen();
                        PrefsUtil.setBoolean(activity,"AdvertBtnOpen",any.getAdgetfreecnt().isAli());
                    } else if(s.equals("9")) {
                        activity.adertOpen =any.getAdConfig().isXiaoMiOpen();
                        PrefsUtil.setBoolean(activity,"AdvertBtnOpen",any.getAdgetfreecnt().isXiaoMi());
                    } else if(s.equals("11")) {
                        activity.adertOpen = any.getAdConfig().isHuaWeiOpen();
                        PrefsUtil.setBoolean(activity,"AdvertBtnOpen",any.getAdgetfreecnt().isHuaWei());
                    } else {
                        activity.adertOpen = any.getAdConfig().getOpen();
                        PrefsUtil.setBoolean(activity,"AdvertBtnOpen",any.getAdgetfreecnt().isOpen());
                    }
                    // agreedPrivacy is set to the ad-open flag just chosen, so it holds the same
                    // value as activity.adertOpen.
                    MApplication.instance.agreedPrivacy = activity.adertOpen;
                    // AdvertPlayCount comes from adgetfreecnt.getAdCnt() and is stored in the
                    // "app" file beside the keys above.
                    activity.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putInt("AdvertPlayCount", any.getAdgetfreecnt().getAdCnt()).apply();
                    // Each placement's ad type comes from AdvertUtils.pickAdType, given a GDT
                    // weight and a KS weight from adRate. The guide pair is passed twice, so the
                    // activity and the splash field each get their own pickAdType result.
                    activity.adertType = AdvertUtils.pickAdType(any.getAdRate().getGDTGuide(), any.getAdRate().getKSGuide());
                    MApplication.instance.splashAdType = AdvertUtils.pickAdType(any.getAdRate().getGDTGuide(), any.getAdRate().getKSGuide());
                    // One result from the screen pair is assigned to both screenAdvertType and
                    // bannerAdvertType through chained assignment, so those two always match.
                    MApplication.instance.screenAdvertType = MApplication.instance.bannerAdvertType = AdvertUtils.pickAdType(any.getAdRate().getGDTScreen(), any.getAdRate().getKSScreen());
                    MApplication.instance.accAdvertType = AdvertUtils.pickAdType(any.getAdRate().getGDTAcc(), any.getAdRate().getKSAcc());
                    MApplication.instance.abountAdvertType = AdvertUtils.pickAdType(any.getAdRate().getGDTAbout(), any.getAdRate().getKSAbout());
                    MApplication.instance.rewardAdType = AdvertUtils.pickAdType(any.getAdRate().getGDTLogin(), any.getAdRate().getKSLogin());
                    MApplication.instance.orderAdvertType = AdvertUtils.pickAdType(any.getAdRate().getGDTOrder(), any.getAdRate().getKSOrder());
                    MApplication.instance.orderDetailAdvertType = AdvertUtils.pickAdType(any.getAdRate().getGDTOrderDetail(), any.getAdRate().getKSOrderDetail());
                    MApplication.instance.createOrderAdvertType = AdvertUtils.pickAdType(any.getAdRate().getGDTOrderCreate(), any.getAdRate().getKSOrderCreate());
                    // The submit-order placement uses the Inspire pair of weights.
                    MApplication.instance.submitOrderAdvertType = AdvertUtils.pickAdType(any.getAdRate().getGDTInspire(), any.getAdRate().getKSInspire());
                }
            } catch (Exception e) {
                // Any exception stops the remaining writes, for example a null body, malformed
                // JSON, or a missing adConfig, adgetfreecnt or adRate object. Keys already applied
                // above stay stored.
                e.printStackTrace();
            }
        } else {
            // Unsuccessful responses are closed here to release the connection; on the success
            // path, body().string() does the closing.
            response.close();
        }
    }
}
