package app.permissions.info;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * The download-confirm listener that the ad screens hold for the Tencent ads.
 */
public class PermissionDescriptions {
    public static final DownloadConfirmListener downloadConfirmListener = new DownloadConfirmListener() {
    };
}
