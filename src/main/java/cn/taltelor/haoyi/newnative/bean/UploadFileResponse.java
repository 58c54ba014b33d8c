package cn.taltelor.haoyi.newnative.bean;

/**
 * Answer of the image upload, read without the {code, msg, data} wrapper: uploadId is at the top
 * level of the body.
 */
public class UploadFileResponse {

    private String uploadId;

    /**
     * Null until filled; a body without uploadId leaves it null.
     */
    public String getUploadId() {
        return uploadId;
    }
}
