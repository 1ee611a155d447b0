package com.caldador.eg.Core.Entity.Abstract;

/**
 * Base of the core log entities. It holds no state; subclasses keep their own fields.
 */
public abstract class AbstractEntity {

    /* Advanced Initializers */

    public AbstractEntity() {
    }

}
