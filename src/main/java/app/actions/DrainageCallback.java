/*
 * OkHttp callback for the drainage request of a DrainageActivity. A network failure schedules a
 * task that hides the loading indicator and closes the screen. A response first schedules hiding
 * the indicator. On success, it then parses the body with fastjson into a DrainageBean and
 * schedules DrainageBindTask to fill the screen.
 */
package app.actions;

import com.alibaba.fastjson.JSON;
import com.dratevex.photoadvert.activity.DrainageActivity;
import com.dratevex.photoadvert.bean.DrainageBean;

import java.io.IOException;

import app.util.DeviceUtils;
import app.util.OnDismissCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DrainageCallback implements Callback {

    public final DrainageActivity activity;

    public DrainageCallback(DrainageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        DeviceUtils.subscribeOnIo(new CloseDrainageTask(this));
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        DeviceUtils.subscribeOnIo(new OnDismissCallback() {
            @Override
            public void onDismiss() {
                activity.dismissLoading();
            }
        });
        // On a non-2xx status the body is never read, so the response is closed here, and the
        // screen stays open with the loading indicator hidden.
        if (response.isSuccessful()) {
            final String result = response.body().string();
            final DrainageBean bean = JSON.parseObject(result, DrainageBean.class);
            if (bean != null) {
                DeviceUtils.subscribeOnIo(new DrainageBindTask(this, bean));
            }
        } else {
            response.close();
        }
    }

}
