/*
 * Groups the OSS client, target bucket name and notifier; the upload callbacks read the notifier
 * and bucket name through their task field.
 */
package app.preview.upload;

import com.alibaba.sdk.android.oss.OSS;

public class UploadTask {
    public String bucketName;
    public UploadNotifier notifier;
    public OSS ossClient;

    public UploadTask(OSS oss, String str, UploadNotifier uploadNotifier) {
        this.ossClient = oss;
        this.bucketName = str;
        this.notifier = uploadNotifier;
    }
}
