/*
 * Collects one Uber product through setters only, with no getters. The price details are a
 * separate object held by reference, and when no fares are given the setter stores null unchanged
 * because it does no checks.
 */
package com.caldador.eg.Domain.Entity.Uber;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;

/**
 * A kind of Uber ride offered at a place (a "product" of the Uber API).
 */
public class UberProduct extends Entity {

    private String mId;
    private int mCapacity;
    private String mImage;
    /**
     * Defaults to false until the setter runs.
     */
    private boolean mIsShared;
    private String mShortDescription;
    private String mDisplayName;
    private String mDescription;
    /**
     * Held by reference, not copied, so later changes to the passed detail object show here too.
     */
    private UberProductPriceDetail mPriceDetails;

    public void setmId(String mId) {
        this.mId = mId;
    }

    public void setmCapacity(int mCapacity) {
        this.mCapacity = mCapacity;
    }

    public void setmImage(String mImage) {
        this.mImage = mImage;
    }

    public void setmIsShared(boolean mIsShared) {
        this.mIsShared = mIsShared;
    }

    public void setmShortDescription(String mShortDescription) {
        this.mShortDescription = mShortDescription;
    }

    public void setmDisplayName(String mDisplayName) {
        this.mDisplayName = mDisplayName;
    }

    public void setmDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public void setmPriceDetails(UberProductPriceDetail mPriceDetails) {
        this.mPriceDetails = mPriceDetails;
    }
}
