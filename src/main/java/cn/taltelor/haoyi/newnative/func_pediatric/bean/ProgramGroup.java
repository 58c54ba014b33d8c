package cn.taltelor.haoyi.newnative.func_pediatric.bean;

import java.util.List;

/**
 * A group of programs on the pediatric home page, with an introduction video.
 */
public class ProgramGroup {

    private String groupName;

    private String videoImageUrl;

    private String videoLink;

    private List<Program> programDataItems;

    public String getGroupName() {
        return groupName;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public String getVideoLink() {
        return videoLink;
    }

    /**
     * Returns the list itself, not a copy; null if the group has no items.
     */
    public List<Program> getProgramDataItems() {
        return programDataItems;
    }
}
