/*
 * Search hot word with an id and a display name, both set by the constructor and changeable later
 * through setters; HotSearchContract delivers lists of these.
 */
package cn.taltelor.haoyi.newnative.mall.bean;

public class HotWord {
    private String id;
    private String hotWordName;

    public HotWord(String id, String hotWordName) {
        this.id = id;
        this.hotWordName = hotWordName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHotWordName() {
        return hotWordName;
    }

    public void setHotWordName(String hotWordName) {
        this.hotWordName = hotWordName;
    }

}
