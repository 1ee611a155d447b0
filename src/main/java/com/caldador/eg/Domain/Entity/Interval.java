package com.caldador.eg.Domain.Entity;

import java.io.Serializable;

/**
 * Opening and closing time of one day, as the service writes them.
 */
public class Interval implements Serializable {

    private String from;
    private String to;

    public Interval(String from, String to) {
        this.from = from;
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}
