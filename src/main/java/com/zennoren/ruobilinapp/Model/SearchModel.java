/*
 * Adds a keyword, a page and a page size to the inherited long id. page and limit are boxed, so
 * leaving them unset sends null rather than 0, and no range check is made.
 */
package com.zennoren.ruobilinapp.Model;

/**
 * A search request: community id, keyword and page.
 */
public class SearchModel extends BaseModel {
    private String name;
    private Integer page;
    private Integer limit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }
}
