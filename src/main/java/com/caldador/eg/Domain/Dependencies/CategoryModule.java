/*
 * Supplies the category mapper and the home category mapper. Each is built anew on every request
 * from the @ForApplication Context, which complete = false lets another module provide.
 */
package com.caldador.eg.Domain.Dependencies;

import android.content.Context;

import com.caldador.eg.Domain.Mapper.CategoryMapper;
import com.caldador.eg.Domain.Mapper.HomeCategoryMapper;
import com.caldador.eg.Domain.Model.CategoryModel;
import com.caldador.eg.Domain.Model.HomeCategoryModel;

import dagger.Provides;

/**
 * library = true stops Dagger from reporting these providers as unused.
 */
@dagger.Module(complete = false, injects = {
        CategoryModel.class,
        HomeCategoryModel.class
}, library = true)
public class CategoryModule {

    // The models have @Inject constructors; only their mappers need providers.
    @Provides
    CategoryMapper provideCategoryMapper(@ForApplication Context context) {
        return new CategoryMapper(context);
    }

    @Provides
    HomeCategoryMapper provideHomeCategoryMapper(@ForApplication Context context) {
        return new HomeCategoryMapper(context);
    }
}
