/*
 * Uploads one image file asynchronously to the configured OSS bucket and reports back through the
 * PreviewHandler. uploadImage checks its inputs, then decodes the file to read its size. An image
 * wider or taller than 2000 px is scaled down to 1200 px on that side and sent as in-memory JPEG
 * bytes; any other file is sent from its path. Progress, success and failure are posted as handler
 * messages with what codes 5, 3 and 4, and each is also passed as text to sendMessageText.
 */
package com.dratevex.photoadvert.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Message;

import common.helper.StringUtils;
import app.preview.PreviewHandler;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;

public class OssService {

    /**
     * ossClient
     **/
    public OSS ossClient;
    /**
     * OSS bucketName
     **/
    public String bucketName;

    public PreviewHandler uploadListener;



    public OssService(OSS ossClient, String bucketName,PreviewHandler uploadListener) {
        this.ossClient = ossClient;
        this.bucketName = bucketName;
        this.uploadListener = uploadListener;
    }

    /**
     * objectKey must be non-null because equals is called on it; an empty key or an empty path
     * returns without sending any message.
     */
    public void uploadImage(String objectKey, final String uploadFilePath) {

        final long upload_start = System.currentTimeMillis();
        OSSLog.logDebug("upload start");
        if (objectKey.equals("")) {
            return;
        } else if (!StringUtils.isNotEmpty(uploadFilePath)) {
            return;
        }

        PutObjectRequest put = null;

        // decodeFile gives null for a file it cannot decode, which leads to the plain path upload
        // in the outer else branch.
        Bitmap bmp = BitmapFactory.decodeFile(uploadFilePath);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (bmp != null) {
            int w = bmp.getWidth(),h = bmp.getHeight();
            int nH = 0,nW = 0;

            // Width is checked first, so a 3000x2500 image is scaled by width to 1200x1000, and
            // its height is never tested on its own.
            if (w > 2000) { //宽度大于2000时等比缩放至宽1200
                nW = 1200;
                // For example, 4000x3000 gives nH = 1200*3000/4000 = 900, and both scale factors
                // work out to 0.3.
                nH =  nW * h / w;
                Matrix matrix = new Matrix();
                float scaleWidght = ((float) nW) / w;
                float scaleHeight = ((float) nH) / h;
                matrix.postScale(scaleWidght, scaleHeight);
                Bitmap resizeBitmap = Bitmap.createBitmap(bmp, 0, 0, w,h,matrix, false);
                // Even a PNG or other source format is re-encoded here as JPEG at quality 100.
                resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                put = new PutObjectRequest(bucketName, objectKey, byteArrayOutputStream.toByteArray());
            }else if (h > 2000) {  //高度大于2000时等比缩放至高1200
                nH = 1200;
                // This branch is only reached when the width is 2000 or less; for example,
                // 1500x3000 gives nW = 1200*1500/3000 = 600.
                nW = nH * w / h;
                Matrix matrix = new Matrix();
                float scaleWidght = ((float)nW) / w;
                float scaleHeight =  ((float)nH) / h;
                matrix.postScale(scaleWidght, scaleHeight);
                Bitmap resizeBitmap = Bitmap.createBitmap(bmp, 0, 0,w, h, matrix, false);
                resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                put = new PutObjectRequest(bucketName, objectKey, byteArrayOutputStream.toByteArray());
            } else {
                // Images within 2000x2000 are uploaded unchanged, straight from the file.
                put = new PutObjectRequest(bucketName, objectKey, uploadFilePath);
            }
        } else {
            put = new PutObjectRequest(bucketName, objectKey, uploadFilePath);
        }
        OSSLog.logDebug("create PutObjectRequest ");
        // Asks the SDK to check a CRC64 checksum of the sent data against the server's.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // The multiplication happens in long before the cast; for example, 512 of 2048
                // bytes gives 25.
                int curSize = (int) (currentSize * 100 / totalSize);
                //图片上传进度
                int value = curSize>100?100:curSize<0?0:curSize;
                // Progress is posted with what 5, carrying the percentage in both obj and arg1.
                Message msg = uploadListener.handler.obtainMessage(5, value);
                msg.arg1 = value;
                msg.sendToTarget();
                uploadListener.sendMessageText("上传进度: " + "" + curSize + "%");
            }
        });
        OSSLog.logDebug(" asyncPutObject ");
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                String ETag = result.getETag();
                String RequestId = result.getRequestId();
                long upload_end = System.currentTimeMillis();
                OSSLog.logDebug("upload cost: " + (float)(upload_end - upload_start)/1000);
                // Success is signalled with what 3 and no payload, and is sent before the detail
                // text.
                uploadListener.handler.obtainMessage(3).sendToTarget();
                uploadListener.sendMessageText("Bucket: "+bucketName + "\n"
                        + "Object: " + request.getObjectKey() + "\n"
                        + "ETag: " + ETag + "\n"
                        + "RequestId: " + RequestId + "\n"
                        + "Callback: " + result.getServerCallbackReturnBody());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                String info = "";
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    info = clientExcepion.toString();
                }
                // When both exceptions are present, the service exception's text replaces the
                // client one, because it is checked second.
                if (serviceException != null) {
                    // 服务异常
                    serviceException.getErrorCode();
                    serviceException.getRequestId();
                    serviceException.getHostId();
                    serviceException.getRawMessage();
                    info = serviceException.toString();
                }
                // Failure is posted with what 4 and the text in obj; the text stays empty if both
                // exceptions are null.
                uploadListener.handler.obtainMessage(4,info).sendToTarget();
                uploadListener.sendMessageText(info);
            }
        });
    }



}
