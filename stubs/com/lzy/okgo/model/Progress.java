/* Stand-in for OkGo 3.x (com.lzy.net:okgo, not served here): upload progress handed to uploadProgress. */
package com.lzy.okgo.model;

public class Progress {

    /** Bytes written so far. */
    public long currentSize;
    /** Body length in bytes, or -1 when unknown. */
    public long totalSize;
    /** currentSize / totalSize, from 0 to 1. */
    public float fraction;
}
