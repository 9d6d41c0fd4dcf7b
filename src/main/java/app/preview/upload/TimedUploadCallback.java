/*
 * Handles an upload outcome the same way as the flagged variant but reports both flags as false,
 * so the notifier's callback sees a non-final, non-matting result. A failure becomes the text of
 * the service exception if present, else the client exception, else an empty string. A success
 * logs the cost in seconds measured from startTime and posts bucket, object key, ETag, request id
 * and server callback body as text.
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

public class TimedUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    public final UploadTask task;
    /**
     * Millis timestamp supplied by the creator; its difference from the completion time is the
     * logged upload cost.
     */
    public final long startTime;

    public TimedUploadCallback(UploadTask uploadTask, long startTime) {
        this.task = uploadTask;
        this.startTime = startTime;
    }

    @Override // com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        PutObjectRequest putObjectRequest = (PutObjectRequest) request;
        String str = "";
        if (clientException != null) {
            clientException.printStackTrace();
            str = clientException.toString();
        }
        // Checked after the client exception, so its text replaces the client's when both are
        // non-null.
        if (serviceException != null) {
            serviceException.getErrorCode();
            serviceException.getRequestId();
            serviceException.getHostId();
            serviceException.getRawMessage();
            str = serviceException.toString();
        }
        UploadNotifier uploadNotifier = task.notifier;
        // Both flags are fixed to false; the notifier stores them in the message bundle and the
        // handler passes them to the callback as isFinal and isImgMatting.
        uploadNotifier.notifyFailure(str, /* isFinal = false, isImgMatting = false */ false, false);
        uploadNotifier.sendText(str);
    }

    @Override // com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        PutObjectRequest putObjectRequest = (PutObjectRequest) request;
        PutObjectResult putObjectResult = (PutObjectResult) result;
        String eTag = putObjectResult.getETag();
        String requestId = putObjectResult.getRequestId();
        long currentTimeMillis = System.currentTimeMillis();
        // Converts the millisecond difference to seconds, e.g. 1200 ms logs 1.2.
        OSSLog.logDebug("upload cost: " + (((float) (currentTimeMillis - startTime)) / 1000.0f));
        UploadNotifier uploadNotifier = task.notifier;
        uploadNotifier.notifySuccess(/* isFinal = false, isImgMatting = false */ false, false);
        // The summary reaches the handler as code 7, after the success message posted just above.
        uploadNotifier.sendText("Bucket: " + task.bucketName + "\nObject: " + putObjectRequest.getObjectKey() + "\nETag: " + eTag + "\nRequestId: " + requestId + "\nCallback: " + putObjectResult.getServerCallbackReturnBody());
    }
}
