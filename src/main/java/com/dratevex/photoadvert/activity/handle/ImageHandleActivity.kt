/*
 * Takes an image path from the launching intent, wires a MattingPresenter to an UploadTask that
 * wraps an OSS client, and uploads the image as a JPEG object. initData must run before fillData,
 * because fillData reads the lateinit presenter and the UploadTask stored in its mService. An
 * image is downscaled in memory and sent as bytes when its width, or else its height, exceeds 2000
 * px; every other image is sent straight from its file path. Progress and completion go to
 * UploadProgressCallback and TimedUploadCallback, which share the same UploadTask.
 */
package com.dratevex.photoadvert.activity.handle

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.common.ViewUtils
import app.filter.handle.MattingPresenter
import app.preview.upload.TimedUploadCallback
import app.preview.upload.UploadNotifier
import app.preview.upload.UploadProgressCallback
import app.preview.upload.UploadTask
import app.util.DeviceUtils
import common.helper.StringUtils
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.bean.ImgMattingReceiveBean
import com.dratevex.photoadvert.databinding.ActivityImageHandleBinding
import me.jessyan.autosize.internal.CustomAdapt
import java.io.ByteArrayOutputStream

class ImageHandleActivity : BaseActivity(), CustomAdapt {
    /**
     * Set from the "IMG_PATH" extra in initData; fillData reads it back through
     * presenter.activity.
     */
    var imgPath = ""

    /**
     * Assigned only in initData, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageHandlePersenter: MattingPresenter
    val binding by DeviceUtils.lazySync { ActivityImageHandleBinding.inflate(layoutInflater) }

    override fun initData() {
        intent.getIntExtra("PIC_WIDTH", 0)
        intent.getIntExtra("PIC_HEIGHT", 0)
        intent.getLongExtra("DATA_ID", 0)
        // Throws NullPointerException when the launching intent lacks "IMG_PATH".
        imgPath = intent.getStringExtra("IMG_PATH")!!
        imageHandlePersenter = MattingPresenter(this@ImageHandleActivity).also {
            val uploadListener = UploadNotifier(null, it)
            // The provider gets temporary STS credentials from the given token service rather than
            // holding fixed keys.
            val credentialProvider = OSSAuthCredentialsProvider("http://203.0.113.10:9999/api/v1/getststoken")
            val conf = ClientConfiguration()
            // 连接超时
            conf.connectionTimeout = 15 * 1000
            // socket超时
            conf.socketTimeout = 15 * 1000
            // 最大并发请求数
            conf.maxConcurrentRequest = 5
            // 失败后最大重试次数
            conf.maxErrorRetry = 2

            val endpoint = "https://oss-cn-shanghai.aliyuncs.com"

            // Built with the application context, so the client does not hold a reference to this
            // Activity.
            val oss =
                OSSClient(it.activity.applicationContext, endpoint, credentialProvider, conf)

            OSSLog.enableLog()
            // fillData later reads bucketName and ossClient back from this task through
            // presenter.mService.
            val uploadTask = UploadTask(oss, "your-bucket-name", uploadListener)
            it.mService = uploadTask
        }
    }

    override fun fillData() {
        /**
         * 上传图片
         */
        val presenter = imageHandlePersenter
        // The key is the presenter's objectKey under the "ivpdimg/" prefix, so an objectKey of
        // "abc" becomes "ivpdimg/abc.jpg".
        presenter.imageKey = "ivpdimg/" + presenter.objectKey + ".jpg"
        ViewUtils.debugLog("aaauploadImageUrl1", presenter.imageKey)
        val uploadTask = presenter.mService
        val objectKey = presenter.imageKey
        val path = presenter.activity.imgPath
        // Taken before decoding and scaling, so the time reported by TimedUploadCallback also
        // covers that work.
        val startTime = System.currentTimeMillis()
        OSSLog.logDebug("upload start")
        // If the file is missing, no request is made and no callback ever fires.
        if (objectKey != "" && StringUtils.isFileExists(path)) {
            // decodeFile returns null for data it cannot decode, and that case falls through to
            // the plain file upload below.
            val bitmap = BitmapFactory.decodeFile(path)
            val stream = ByteArrayOutputStream()
            val request: PutObjectRequest
            if (bitmap != null) {
                val width = bitmap.width
                val height = bitmap.height
                // 宽或高超过 2000 像素时，按比例缩放到 1200 后再上传
                if (width > 2000) {
                    // Integer math with width scaled to 1200: a 4000x3000 image gives
                    // 3000*1200/4000 = 900, and a scale of 0.3 on both axes yields 1200x900.
                    val scaledHeight = height * 1200 / width
                    val matrix = Matrix()
                    matrix.postScale(1200f / width, scaledHeight.toFloat() / height)
                    // filter=false scales without bilinear filtering, and the result is encoded at
                    // JPEG quality 100 into the byte stream.
                    Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
                        .compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    request = PutObjectRequest(uploadTask.bucketName, objectKey, stream.toByteArray())
                } else if (height > 2000) {
                    // The division happens before the float conversion: 1500x3000 gives
                    // 1500*1200/3000 = 600, then 600/1500 = 0.4, so the output is 600x1200.
                    val scaleX = (width * 1200 / height).toFloat() / width
                    val matrix = Matrix()
                    matrix.postScale(scaleX, 1200f / height)
                    Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
                        .compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    request = PutObjectRequest(uploadTask.bucketName, objectKey, stream.toByteArray())
                } else {
                    // Images inside the limits are sent exactly as stored, without re-encoding.
                    request = PutObjectRequest(uploadTask.bucketName, objectKey, path)
                }
            } else {
                request = PutObjectRequest(uploadTask.bucketName, objectKey, path)
            }
            OSSLog.logDebug("create PutObjectRequest ")
            // Asks the SDK to check the upload with a CRC64 checksum.
            request.setCRC64(OSSRequest.CRC64Config.YES)
            request.setProgressCallback(UploadProgressCallback(uploadTask))
            OSSLog.logDebug(" asyncPutObject ")
            // Returns at once, and the result arrives later on TimedUploadCallback.
            uploadTask.ossClient.asyncPutObject(request, TimedUploadCallback(uploadTask, startTime))
        }
    }

    override fun imgMattingSuccess(
        imgMattingReceiveBean: ImgMattingReceiveBean, issuccess: Boolean
    ) {
        ViewUtils.debugLog("aaaa1", "imgMattingSuccess")
    }

    override fun bindEvents() {
    }

    override fun initView() {
    }

    /**
     * AutoSize settings: adapt on height rather than width, using a design size of 640 dp.
     */
    override fun isBaseOnWidth(): Boolean = false
    override fun isImmersive(): Boolean = true
    override fun isStatusBarEnabled(): Boolean = true
    override fun getSizeInDp(): Float = 640f


}
