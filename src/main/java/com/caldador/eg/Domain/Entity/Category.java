/*
 * A category reduced to its id and name, serializable through Entity; the id starts at 0 and the
 * name at null until the setters fill them.
 */
package com.caldador.eg.Domain.Entity;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;

public class Category extends Entity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
