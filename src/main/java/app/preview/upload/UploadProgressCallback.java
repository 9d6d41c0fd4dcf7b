/*
 * Turns upload byte counts into a percentage and sends it to the task's notifier both as a
 * progress value and as a labelled text line.
 */
package app.preview.upload;

import common.helper.StringUtils;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public class UploadProgressCallback implements OSSProgressCallback<PutObjectRequest> {
    public final UploadTask task;

    public UploadProgressCallback(UploadTask uploadTask) {
        this.task = uploadTask;
    }

    @Override
    // com.alibaba.sdk.android.oss.callback.OSSProgressCallback
    public void onProgress(PutObjectRequest obj, long currentSize, long totalSize) {
        PutObjectRequest putObjectRequest = (PutObjectRequest) obj;
        // Multiplies before dividing so integer math keeps the percent, e.g. 512 of 2048 bytes
        // gives 25; totalSize must be non-zero, since long division by zero throws
        // ArithmeticException.
        int progress = (int) ((currentSize * 100) / totalSize);
        UploadNotifier uploadNotifier = task.notifier;
        uploadNotifier.setProgress(progress);
        // Posts a fixed label, the percentage and a percent sign as code 7 text.
        uploadNotifier.sendText(StringUtils.builder("上传进度: ").append(String.valueOf(progress)).append("%").toString());
    }
}
