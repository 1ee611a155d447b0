/*
 * Collects the fare numbers of one Uber product through setters only. It is Serializable, and each
 * float or String is stored exactly as given.
 */
package com.caldador.eg.Domain.Entity.Uber;

import java.io.Serializable;

/**
 * The fares of an Uber product; null on the product when Uber gives none.
 */
public class UberProductPriceDetail implements Serializable {

    private float mCostPerMinute;
    /**
     * The distance unit is kept as text beside mCostPerDistance, and nothing here converts the
     * cost between units.
     */
    private String mDistanceUnit;
    private float mMinimum;
    private float mCostPerDistance;
    private float mBase;
    private float mCancellationFee;
    /**
     * Its own currency code, separate from the one on a cost estimate; nothing links the two.
     */
    private String mCurrencyCode;

    public void setmCostPerMinute(float mCostPerMinute) {
        this.mCostPerMinute = mCostPerMinute;
    }

    public void setmDistanceUnit(String mDistanceUnit) {
        this.mDistanceUnit = mDistanceUnit;
    }

    public void setmMinimum(float mMinimum) {
        this.mMinimum = mMinimum;
    }

    public void setmCostPerDistance(float mCostPerDistance) {
        this.mCostPerDistance = mCostPerDistance;
    }

    public void setmBase(float mBase) {
        this.mBase = mBase;
    }

    public void setmCancellationFee(float mCancellationFee) {
        this.mCancellationFee = mCancellationFee;
    }

    public void setmCurrencyCode(String mCurrencyCode) {
        this.mCurrencyCode = mCurrencyCode;
    }
}
