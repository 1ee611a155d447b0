package com.caldador.eg.Domain.Listeners;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;

/**
 * Turns one raw response element into an entity.
 */
public interface Parser<T> {

    Entity parse(T response);
}
