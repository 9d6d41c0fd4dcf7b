/*
 * Receives the outcome of one object upload and forwards it to the task's notifier, along with two
 * flags fixed when the callback is created. On failure it builds a message from the client
 * exception, then the service exception, reports failure with the flags and posts the message as
 * text. On success it logs the seconds elapsed since startTime, reports success with the flags and
 * posts a summary of bucket, object key, ETag, request id and server callback body.
 */
package app.preview.upload;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class FlaggedUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    public final boolean isImgMatting;
    public final boolean isFinal;
    public final UploadTask task;
    /**
     * Wall-clock millis taken by the creator before the upload; onSuccess subtracts it from the
     * completion time.
     */
    public final long startTime;

    public FlaggedUploadCallback(UploadTask uploadTask, long startTime, boolean isFinal, boolean isImgMatting) {
        this.task = uploadTask;
        this.startTime = startTime;
        this.isFinal = isFinal;
        this.isImgMatting = isImgMatting;
    }

    @Override // com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        PutObjectRequest putObjectRequest = (PutObjectRequest) request;
        // Stays empty when neither exception is given, so the notifier then receives an empty
        // message.
        String str = "";
        if (clientException != null) {
            clientException.printStackTrace();
            str = clientException.toString();
        }
        if (serviceException != null) {
            serviceException.getErrorCode();
            serviceException.getRequestId();
            serviceException.getHostId();
            serviceException.getRawMessage();
            // Overwrites the client text, so the service error is the one reported when both
            // exceptions are present.
            str = serviceException.toString();
        }
        UploadNotifier uploadNotifier = task.notifier;
        // Failure is posted before the text; both go to the same main-looper handler, which
        // handles them in that order.
        uploadNotifier.notifyFailure(str, isFinal, isImgMatting);
        uploadNotifier.sendText(str);
    }

    @Override // com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        PutObjectRequest putObjectRequest = (PutObjectRequest) request;
        PutObjectResult putObjectResult = (PutObjectResult) result;
        String eTag = putObjectResult.getETag();
        String requestId = putObjectResult.getRequestId();
        long currentTimeMillis = System.currentTimeMillis();
        // Converted to float so the division below gives fractional seconds, e.g. 2500 ms logs
        // 2.5.
        float f = (float) (currentTimeMillis - startTime);
        OSSLog.logDebug("upload cost: " + (f / 1000.0f));
        UploadNotifier uploadNotifier = task.notifier;
        uploadNotifier.notifySuccess(isFinal, isImgMatting);
        uploadNotifier.sendText("Bucket: " + task.bucketName + "\nObject: " + putObjectRequest.getObjectKey() + "\nETag: " + eTag + "\nRequestId: " + requestId + "\nCallback: " + putObjectResult.getServerCallbackReturnBody());
    }
}
