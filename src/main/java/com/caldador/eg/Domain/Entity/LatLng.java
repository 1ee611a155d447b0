package com.caldador.eg.Domain.Entity;

import java.io.Serializable;

/**
 * A position as the web service exchanges it: decimal degrees kept as text. Every part is null
 * until it is set.
 */
public class LatLng implements Serializable {

    private String latitude;
    private String longitude;
    /**
     * Distance from the searcher, as sent by the service.
     */
    private String range;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }
}
