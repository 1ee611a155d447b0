/*
 * Supplies a ReviewsService built around a Dagger-injected ReviewsModel, and a ReviewsMapper made
 * from the @ForApplication Context; ReviewsModule$$ModuleAdapter registers both providers under
 * their type keys.
 */
package com.caldador.eg.Domain.Dependencies;

import android.content.Context;

import com.caldador.eg.Domain.Mapper.ReviewsMapper;
import com.caldador.eg.Domain.Model.ReviewsModel;
import com.caldador.eg.Domain.Service.ReviewsService;

import dagger.Provides;

@dagger.Module(complete = false, injects = {
        ReviewsService.class,
        ReviewsModel.class
}, library = true)
public class ReviewsModule {

    @Provides
    ReviewsService provideReviewsService(ReviewsModel model) {
        return new ReviewsService(model);
    }

    @Provides
    ReviewsMapper provideReviewsMapper(@ForApplication Context context) {
        return new ReviewsMapper(context);
    }
}
