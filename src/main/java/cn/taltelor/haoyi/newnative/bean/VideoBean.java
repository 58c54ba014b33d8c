/*
 * Holds Gson-mapped metadata for one video file: its name, file and upload identifiers, a cover
 * image URL and three video URLs named original, standard and adaption. Each @SerializedName key
 * matches its field name, so renaming a Java field leaves the JSON mapping unchanged, while
 * changing a key breaks it. Nothing parses or validates the values; every field is a string that
 * Gson or the setters may leave null.
 */
package cn.taltelor.haoyi.newnative.bean;

import com.google.gson.annotations.SerializedName;

public class VideoBean {
    @SerializedName("fileName")
    private String fileName;
    @SerializedName("originalUrl")
    private String originalUrl;
    @SerializedName("standardUrl")
    private String standardUrl;
    @SerializedName("adaptionUrl")
    private String adaptionUrl;
    @SerializedName("coverUrl")
    private String coverUrl;
    @SerializedName("fileId")
    private String fileId;
    @SerializedName("uploadId")
    private String uploadId;

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getStandardUrl() {
        return standardUrl;
    }

    public void setStandardUrl(String standardUrl) {
        this.standardUrl = standardUrl;
    }

    public String getAdaptionUrl() {
        return adaptionUrl;
    }

    public void setAdaptionUrl(String adaptionUrl) {
        this.adaptionUrl = adaptionUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
