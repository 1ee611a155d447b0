/*
 * Collects one pickup-time estimate through setters only, tied to its product by the product id
 * string.
 */
package com.caldador.eg.Domain.Entity.Uber;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;

/**
 * How long a product's car needs to reach the rider.
 */
public class UberTimeEstimate extends Entity {

    private String mProductId;
    private int mEtaSeconds;
    private String mDisplayName;

    public void setmProductId(String mProductId) {
        this.mProductId = mProductId;
    }

    public void setmEtaSeconds(int mEtaSeconds) {
        // Whole seconds, stored with no conversion.
        this.mEtaSeconds = mEtaSeconds;
    }

    public void setmDisplayName(String mDisplayName) {
        this.mDisplayName = mDisplayName;
    }
}
