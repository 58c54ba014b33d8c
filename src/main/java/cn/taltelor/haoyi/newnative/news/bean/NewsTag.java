package cn.taltelor.haoyi.newnative.news.bean;

/**
 * A knowledge category tab; classifyId and toId select the article feed of the tab.
 */
public class NewsTag {

    /**
     * classifyId and toId together select the feed, so keep both when copying a tab.
     */
    private String classifyId;

    private String classifyName;

    private String toId;

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getToId() {
        return toId;
    }
}
