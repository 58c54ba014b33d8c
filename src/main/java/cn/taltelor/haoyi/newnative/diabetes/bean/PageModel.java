package cn.taltelor.haoyi.newnative.diabetes.bean;

/**
 * One page of a paged list: data holds this page's items (e.g. a List), totalCount counts all
 * pages.
 */
public class PageModel<T> {

    private T data;

    private int totalCount;

    public T getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
