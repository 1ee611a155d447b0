package com.caldador.eg.Domain.Entity;

import java.io.Serializable;

/**
 * The banner shown over a result list for the first company of a page, with the advert it logs
 * clicks against.
 */
public class FloatingBanner implements Serializable {

    private int id;
    private int adId;
    private String bannerImage;
    private Company company;

    public void setId(int id) {
        this.id = id;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }
}
