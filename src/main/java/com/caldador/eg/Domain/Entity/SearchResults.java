package com.caldador.eg.Domain.Entity;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;

import java.util.ArrayList;

/**
 * What the search parser builds from one response: the companies in display order, ads included.
 */
public class SearchResults extends Entity {

    public ArrayList<Company> companiesList = new ArrayList<Company>();
}
