// Stand-in for the Tencent GDT ad SDK (not served here): the app only passes it on (no app ads are downloaded here).
package com.qq.e.comm.compliance;

public interface DownloadConfirmListener {
}
