/*
 * Holds paging state: the current page index and page size as strings, and the page count as an
 * int.
 */
package com.ys.yunfan.data.response;

/**
 * 分页信息
 * */
public class PageInfo {

    /**
     * pageIndex and pageSize are strings while pageCount is an int, so arithmetic across them
     * needs a parse first.
     */
    private String pageIndex;
    private String pageSize;
    private int pageCount;

    public int getPageCount() {
        return pageCount;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // Quotes the two string fields but not pageCount, which matches their types.
        return "PageInfo{" +
            "pageIndex='" + pageIndex + '\'' +
            ", pageSize='" + pageSize + '\'' +
            ", pageCount=" + pageCount +
            '}';
    }
}
