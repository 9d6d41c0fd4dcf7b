/*
 * Reports upload progress for a PutObjectRequest to the task's notifier, computing an integer
 * percentage from the byte counts and posting it as both a progress update and a text line.
 */
package app.preview.upload;

import common.helper.StringUtils;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public class UploadProgressCallbackAlt implements OSSProgressCallback<PutObjectRequest> {
    public final UploadTask task;

    public UploadProgressCallbackAlt(UploadTask uploadTask) {
        this.task = uploadTask;
    }

    @Override
    // com.alibaba.sdk.android.oss.callback.OSSProgressCallback
    public void onProgress(PutObjectRequest obj, long currentSize, long totalSize) {
        PutObjectRequest putObjectRequest = (PutObjectRequest) obj;
        // Integer percentage, e.g. 300 of 1200 bytes gives 25; setProgress then clamps it into
        // 0..100, and totalSize must not be zero.
        int progress = (int) ((currentSize * 100) / totalSize);
        UploadNotifier uploadNotifier = task.notifier;
        // Progress is posted before the text, so the handler sees code 5 and then code 7.
        uploadNotifier.setProgress(progress);
        uploadNotifier.sendText(StringUtils.builder("上传进度: ").append(String.valueOf(progress)).append("%").toString());
    }
}
