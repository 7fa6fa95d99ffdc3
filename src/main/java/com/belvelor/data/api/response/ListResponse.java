/*
 * Gson model for one page of a paged list: the records plus paging metadata (total,
 * records_per_page, page, last_id), each mapped by its JSON key and exposed to Gson.
 */
package com.belvelor.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class ListResponse<T> {
    @SerializedName("total")
    @Expose
    private int total;

    @SerializedName("records_per_page")
    @Expose
    private int recordsPerPage;

    @SerializedName("page")
    @Expose
    private int page;
    @SerializedName("last_id")
    @Expose
    private long lastId;

    @SerializedName("records")
    @Expose
    private List<T> records = null;

    public long getLastId() {
        return lastId;
    }

    public int getPage() {
        return page;
    }

    public List<T> getRecords() {
        return records;
    }

    public int getRecordsPerPage() {
        return recordsPerPage;
    }

    public int getTotal() {
        return total;
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public void setRecordsPerPage(int recordsPerPage) {
        this.recordsPerPage = recordsPerPage;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
