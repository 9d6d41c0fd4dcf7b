/*
 * OkHttp callback for the update check. A successful response body is parsed as an UpdateBean. If
 * lastVersion is above the installed versionCode, the bean is stored on the activity and an
 * UpdateShowTask is handed to DeviceUtils.subscribeOnIo to show the update dialog.
 */
package app.base.update;

import app.util.DeviceUtils;

import com.alibaba.fastjson.JSON;
import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.base.BaseActivity;
import com.dratevex.photoadvert.bean.UpdateBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UpdateCheckCallback implements Callback {
    public final BaseActivity activity;

    public UpdateCheckCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Network failures are only logged; no dialog or message is shown.
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if(response.isSuccessful()){
            try {
                // string() consumes the body, so it can be read only once.
                String stringBody = response.body().string();
                UpdateBean bean = JSON.parseObject(stringBody, UpdateBean.class);
                // Example: a lastVersion of 12 against a versionCode of 11 shows the dialog, while
                // 11 against 11 does nothing.
                if(bean != null && bean.getLastVersion() > MApplication.versionCode){
                    activity.updateBean = bean;
                    final UpdateShowTask task = new UpdateShowTask(this,bean);
                    DeviceUtils.subscribeOnIo(task);
                }
            } catch (Exception e) {
                // Parse and other errors are only logged, so the user sees nothing.
                e.printStackTrace();
            }
        } else {
            // An unsuccessful response is closed without its body being read.
            response.close();
        }
    }
}
