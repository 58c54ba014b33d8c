/* Stand-in for appupdate 3.x (not served here): the download listener an update dialog sets. */
package com.azhon.appupdate.listener;

import java.io.File;

/**
 * Called on the main thread as a download of DownloadManager goes on.
 */
public interface OnDownloadListener {

    void start();

    /** max is the size in bytes, -1 when the server does not say; progress the bytes so far. */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
