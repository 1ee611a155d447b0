/*
 * Collects the fields of one Uber price estimate through setters only. The class has no getters,
 * so its values cannot be read back through its own methods, and each setter stores its value with
 * no checks.
 */
package com.caldador.eg.Domain.Entity.Uber;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;

/**
 * Uber's price estimate of one product for a trip.
 */
public class UberCostEstimate extends Entity {

    private String mProductId;
    /**
     * The high and low estimates are whole numbers, so a caller holding a fractional amount must
     * round or cut it before setting.
     */
    private int mHighEstimate;
    private int mDuration;
    /**
     * This text is kept apart from the two numeric bounds, and no method derives one from the
     * others.
     */
    private String mEstimate;
    private float mDistance;
    private String mDisplayName;
    private int mLowEstimate;
    /**
     * Stored as given; nothing checks it against any range.
     */
    private float mSurgeMultiplier;
    private String mCurrencyCode;

    public void setmProductId(String mProductId) {
        this.mProductId = mProductId;
    }

    public void setmHighEstimate(int mHighEstimate) {
        this.mHighEstimate = mHighEstimate;
    }

    public void setmDuration(int mDuration) {
        this.mDuration = mDuration;
    }

    public void setmEstimate(String mEstimate) {
        this.mEstimate = mEstimate;
    }

    public void setmDistance(float mDistance) {
        this.mDistance = mDistance;
    }

    public void setmDisplayName(String mDisplayName) {
        this.mDisplayName = mDisplayName;
    }

    public void setmLowEstimate(int mLowEstimate) {
        this.mLowEstimate = mLowEstimate;
    }

    public void setmSurgeMultiplier(float mSurgeMultiplier) {
        this.mSurgeMultiplier = mSurgeMultiplier;
    }

    public void setmCurrencyCode(String mCurrencyCode) {
        this.mCurrencyCode = mCurrencyCode;
    }
}
