/*
 * Describes one filter group: a title, its FilterItem children and the position last clicked, all
 * set by the constructor without a range check. It implements Serializable so it can go into an
 * Intent or Bundle, which succeeds only when the list and its FilterItem entries are serializable
 * too.
 */
package cn.taltelor.haoyi.newnative.bean;

import java.io.Serializable;
import java.util.List;

public class SearchFilter implements Serializable {
    private String title;
    private List<FilterItem> childs;
    private int clickPosition;

    public SearchFilter(String title, List<FilterItem> childs, int clickPosition) {
        this.title = title;
        this.childs = childs;
        this.clickPosition = clickPosition;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FilterItem> getChilds() {
        return childs;
    }

    public void setChilds(List<FilterItem> childs) {
        this.childs = childs;
    }

    public int getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }
}
