package com.caldador.eg.Domain.Service;

import com.caldador.eg.Domain.Model.ReviewsModel;

/**
 * Passes the calls on to ReviewsModel.
 */
public class ReviewsService extends ModelYellowService {

    public ReviewsService(ReviewsModel model) {
        super(model);
    }
}
