/*
 * Tree node of goods categories: each node holds its own id, name and image plus child nodes of
 * the same type.
 */
package cn.taltelor.haoyi.newnative.mall.bean;

import java.util.List;

/**
 * A goods category (or home goods group), with its sub-categories.
 */
public class Category {

    private String id;

    private String categoryName;

    private String imageUrl;

    private List<Category> children;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * The name is the only field with a setter, so it alone can change after the node is built.
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<Category> getChildren() {
        return children;
    }
}
