package app.preview.upload;

import com.alibaba.sdk.android.oss.OSS;

/**
 * Holds the OSS client, the target bucket and the notifier that the upload callbacks share. All
 * fields are public and mutable.
 */
public class UploadTask {
    public String bucket;
    public UploadNotifier notifier;
    public OSS oss;

    public UploadTask(OSS oss, String str, UploadNotifier uploadNotifier) {
        this.oss = oss;
        this.bucket = str;
        this.notifier = uploadNotifier;
    }
}
