package com.caldador.eg.Domain.Service;

import com.caldador.eg.Domain.Model.SearchModel;

/**
 * Passes the calls on to SearchModel.
 */
public class SearchService extends ModelYellowService {

    public SearchService(SearchModel model) {
        super(model);
    }
}
