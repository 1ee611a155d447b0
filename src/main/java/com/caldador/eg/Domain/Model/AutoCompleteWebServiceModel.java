/*
 * Web-service variant of the autocomplete model; only findAll does anything, passing the filters
 * and listener through to the mapper.
 */
package com.caldador.eg.Domain.Model;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Filters;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Mapper.AbstractMapper;
import com.caldador.eg.Domain.Mapper.AutoCompleteWebServiceMapper;
import com.caldador.eg.Domain.Service.Interfaces.YellowService;

import java.util.ArrayList;

public class AutoCompleteWebServiceModel extends AbstractModel implements YellowService {
    /**
     * Accepts any AbstractMapper, but findAll casts it to AutoCompleteWebServiceMapper, so another
     * mapper type here makes findAll throw ClassCastException.
     */
    public AutoCompleteWebServiceModel(AbstractMapper mapper) {
        super(mapper);
    }

    /**
     * Empty body, as is create: neither calls its listener.
     */
    @Override
    public void find(String id, LatLng location, YellowListener<Entity> listener) {

    }

    @Override
    public void findAll(Filters filters, YellowListener<ArrayList<? extends Entity>> listener) {
        ((AutoCompleteWebServiceMapper) mapper).findAll(filters, listener);
    }

    @Override
    public void create(Entity entity, YellowListener<Entity> listener) {

    }
}
