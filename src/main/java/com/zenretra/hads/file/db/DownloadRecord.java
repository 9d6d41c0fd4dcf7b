/*
 * Mutable row of table_records that RecordDao reads and writes, with progress markers held as
 * strings.
 */
package com.zenretra.hads.file.db;

public final class DownloadRecord {
    public long rowId;
    public String url;
    public String pkgName;
    public String filePath;
    public String downSucc;
    public String installSucc;
    public String downStart;
    public String installStart;
    public String appActive;
    public String appName;
    public int notify;
    public int dayOfYear;
    public String owner;

    @Override
    public final String toString() {
        // Prints the url, package, app name and the five status strings, but leaves out rowId,
        // filePath, notify, dayOfYear and owner.
        return "Record{url='" + this.url + '\'' + ", pkgName='" + this.pkgName + '\'' + ", downsucc='" + this.downSucc + '\'' + ", installsucc='" + this.installSucc + '\'' + ", downstart='" + this.downStart + '\'' + ", installstart='" + this.installStart + '\'' + ", appactive='" + this.appActive + '\'' + ", appname='" + this.appName + '\'' + '}';
    }
}
