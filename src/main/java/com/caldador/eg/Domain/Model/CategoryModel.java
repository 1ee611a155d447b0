/*
 * Category service that passes lookups and filtered listings straight to a CategoryMapper; Dagger
 * builds it through the @Inject constructor.
 */
package com.caldador.eg.Domain.Model;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Filters;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Mapper.CategoryMapper;
import com.caldador.eg.Domain.Service.Interfaces.YellowService;

import java.util.ArrayList;

import javax.inject.Inject;

public class CategoryModel extends AbstractModel implements YellowService {
    @Inject
    public CategoryModel(CategoryMapper mapper) {
        super(mapper);
    }

    /**
     * The location argument is ignored and null is passed to the mapper instead.
     */
    @Override
    public void find(String id, LatLng location, YellowListener<Entity> listener) {
        ((CategoryMapper) mapper).find(id, null, listener);
    }

    @Override
    public void findAll(Filters filters, YellowListener<ArrayList<? extends Entity>> listener) {
        ((CategoryMapper) mapper).findAll(filters, listener);
    }

    /**
     * Empty body; creating a category is not forwarded and the listener is never called.
     */
    @Override
    public void create(Entity entity, YellowListener<Entity> listener) {

    }
}
