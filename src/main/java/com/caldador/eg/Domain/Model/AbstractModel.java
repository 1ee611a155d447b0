/*
 * Base model holding a mapper that the subclasses here cast to their own mapper type.
 */
package com.caldador.eg.Domain.Model;

import com.caldador.eg.Domain.Mapper.AbstractMapper;

public abstract class AbstractModel {
    protected AbstractMapper mapper;

    public AbstractModel(AbstractMapper mapper) {
        this.mapper = mapper;
    }
}
