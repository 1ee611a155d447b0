/*
 * Review service that forwards filtered listings and review creation, with their listeners, to a
 * ReviewsMapper; Dagger builds it through the @Inject constructor.
 */
package com.caldador.eg.Domain.Model;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Filters;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Mapper.ReviewsMapper;
import com.caldador.eg.Domain.Service.Interfaces.YellowService;

import java.util.ArrayList;

import javax.inject.Inject;

public class ReviewsModel extends AbstractModel implements YellowService {
    @Inject
    public ReviewsModel(ReviewsMapper mapper) {
        super(mapper);
    }

    /**
     * Empty body: a single review lookup is not forwarded and its listener is never called.
     */
    @Override
    public void find(String id, LatLng location, YellowListener<Entity> listener) {

    }

    @Override
    public void findAll(Filters filters, YellowListener<ArrayList<? extends Entity>> listener) {
        ((ReviewsMapper) mapper).findAll(filters, listener);
    }

    /**
     * The entity is handed to the mapper as is; the listener receives whatever the mapper reports.
     */
    @Override
    public void create(Entity entity, YellowListener<Entity> listener) {
       ((ReviewsMapper) mapper).create(entity, listener);
    }
}
