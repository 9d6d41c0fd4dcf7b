/*
 * Starts a matting request when a three-flag callback reports true in its first flag. The
 * constructor reads the saved sid and token and builds a time-based object key. onFlags instead
 * takes sid, token and image key from the activity's imageHandlePersenter and passes the request
 * bean to allAbPresenter.
 */
package app.filter.handle

import b.f.a.callback.TripleFlagCallback
import app.preview.upload.UploadTask
import app.util.DeviceUtils
import app.util.PrefsUtil
import com.dratevex.photoadvert.activity.handle.ImageHandleActivity
import com.dratevex.photoadvert.bean.ImgMattingRequestBean

class MattingPresenter(activity: ImageHandleActivity) : TripleFlagCallback {

    var activity: ImageHandleActivity
    var sid: String // 用户的sid
    var token ="";
    lateinit var mService: UploadTask
    var objectKey = ""
    var imageKey = ""

    init {
        this.activity = activity;
        this.sid = PrefsUtil.getSid(activity)
        this.token = PrefsUtil.getToken(activity)
        // The key has the form yyyyMMdd/Android/advert/z_ followed by epoch milliseconds, and the
        // two currentTimeMillis calls may return slightly different values.
        objectKey = "" + DeviceUtils.formatTime(System.currentTimeMillis(), "yyyyMMdd") + "/Android/advert/" + "z_" + System.currentTimeMillis();
        imageKey = ""
    }

    override fun onFlags(flag: Boolean, flag2: Boolean, flag3: Boolean) {
        if (flag) {
            val presenter = activity.allAbPresenter
            val imagePresenter = activity.imageHandlePersenter
            val bean = ImgMattingRequestBean()
            bean.sid = imagePresenter.sid
            bean.token = imagePresenter.token
            bean.setImgurl("https://images.example/" + imagePresenter.imageKey)
            presenter.imgMatting(bean)
        }
    }


}
