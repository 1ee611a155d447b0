package com.caldador.eg.Domain.Entity;

import java.io.Serializable;

/**
 * Which page of a list to ask for and in what order. The end offset is the page size (the number
 * of items asked for from the start offset). A new Paging asks for the first page of 20, most
 * popular first.
 */
public class Paging implements Serializable {

    private int startOffset = 0;
    private int endOffset = 20;
    /**
     * "DISTANCE" or "POPULARITY".
     */
    private String sortBy = "POPULARITY";
    /**
     * "ASC" or "DESC".
     */
    private String sortOrder = "DESC";

    public int getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public int getEndOffset() {
        return endOffset;
    }

    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }
}
