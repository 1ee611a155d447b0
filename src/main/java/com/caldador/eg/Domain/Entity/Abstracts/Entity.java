package com.caldador.eg.Domain.Entity.Abstracts;

import java.io.Serializable;

/**
 * Base of every domain entity. Serializable, because entities travel in Bundles and Intents and
 * a company is stored serialized in the favourites table.
 */
public abstract class Entity implements Serializable {
}
