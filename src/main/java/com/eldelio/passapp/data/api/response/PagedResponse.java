/*
 * Generic Gson model for one page of a listing. It holds the page number, the records on that
 * page, the page size and the total record count. shouldLoadMore uses these values to decide
 * whether another page exists.
 */
package com.eldelio.passapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedResponse<T> {
    @Expose
    @SerializedName("page")
    private long page;

    @Expose
    @SerializedName("records")
    private List<T> records;

    @Expose
    @SerializedName("records_per_page")
    private long recordsPerPage;

    @Expose
    @SerializedName("total")
    private long total;

    public long getPage() {
        return page;
    }

    public List<T> getRecords() {
        return records;
    }

    public long getRecordsPerPage() {
        return recordsPerPage;
    }

    public long getTotal() {
        return total;
    }

    public void setPage(long page) {
        this.page = page;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public void setRecordsPerPage(long recordsPerPage) {
        this.recordsPerPage = recordsPerPage;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * Integer division rounds down, for example 25 / 10 gives 2. shouldLoadMore rounds up instead.
     */
    private long getTotalNumberOfPages() {
        if (recordsPerPage == 0)
            return 0;
        return total / recordsPerPage;
    }

    public boolean shouldLoadMore() {
        // A page size of 0 reports no further pages, and it also avoids dividing by zero.
        if (recordsPerPage == 0)
            return false;
        // Rounds the page count up. For example, a total of 25 at 10 per page gives ceil(2.5) = 3,
        // so page 2 still loads more and page 3 stops.
        int total = (int) Math.ceil((float) getTotal() / getRecordsPerPage());
        return page < total;
    }

}
