package com.caldador.eg.Domain.Entity;

import java.io.Serializable;

public class Address implements Serializable {

    private String city;
    private String area;
    private String street;
    private String landMark;
    private String displayAddress;

    public Address(String city, String area, String street, String landMark, String displayAddress) {
        this.city = city;
        this.area = area;
        this.street = street;
        this.landMark = landMark;
        this.displayAddress = displayAddress;
    }

    /**
     * The address as the service words it for display (it may hold HTML). Null when the service
     * sent none; callers then fall back to street and city.
     */
    public String getShortAddress() {
        return displayAddress;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }
}
