package cn.taltelor.haoyi.newnative.func_pediatric.bean;

/**
 * A pediatric solution program; content is HTML and only comes with the detail request.
 */
public class Program {

    private String programId;

    private String programName;

    private String imageUrl;

    /**
     * Null for a Program from a list; set from the detail request or through setContent.
     */
    private String content;

    public String getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContent() {
        return content;
    }

    /**
     * Puts the detail's HTML on a Program already held from the list.
     */
    public void setContent(String content) {
        this.content = content;
    }
}
