package com.caldador.eg.Domain.Entity;

import java.io.Serializable;

/**
 * One row of the related-categories card: two categories side by side. The second is null on an
 * odd last row.
 */
public class RelatedCategory implements Serializable {

    private Category category1;
    private Category category2;

    public RelatedCategory(Category category1, Category category2) {
        this.category1 = category1;
        this.category2 = category2;
    }

    public Category getCategory1() {
        return category1;
    }

    public Category getCategory2() {
        return category2;
    }
}
