package com.caldador.eg.Domain.Entity;

/**
 * What a list request asks for: a category, a search text or a company (0 or null when unused),
 * the page, and the searcher's position for sorting by distance.
 */
public class Filters {

    public int categoryId;
    public int companyId;
    public String searchQuery;
    public Paging pager = new Paging();
    public LatLng latlng;
}
