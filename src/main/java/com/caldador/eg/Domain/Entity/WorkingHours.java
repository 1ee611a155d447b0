/*
 * Stores opening hours as one Interval per weekday plus an always-open flag, each with a getter
 * and a setter. The days run from Saturday to Friday. No method derives the flag from the days or
 * the days from the flag.
 */
package com.caldador.eg.Domain.Entity;

import java.io.Serializable;

/**
 * Opening hours by day. A day left null has no hours given.
 */
public class WorkingHours implements Serializable {

    /**
     * Defaults to false. When it is true the day fields may still hold values, so each reader must
     * decide which one to go by.
     */
    private boolean openAllTime;
    /**
     * Each day is held by reference, so an Interval shared by two days, or changed after it is
     * set, shows through both.
     */
    private Interval saturday;
    private Interval sunday;
    private Interval monday;
    private Interval tuesday;
    private Interval wednesday;
    private Interval thursday;
    private Interval friday;

    public boolean isOpenAllTime() {
        return openAllTime;
    }

    public void setOpenAllTime(boolean openAllTime) {
        this.openAllTime = openAllTime;
    }

    public Interval getSaturday() {
        return saturday;
    }

    public void setSaturday(Interval saturday) {
        this.saturday = saturday;
    }

    public Interval getSunday() {
        return sunday;
    }

    public void setSunday(Interval sunday) {
        this.sunday = sunday;
    }

    public Interval getMonday() {
        return monday;
    }

    public void setMonday(Interval monday) {
        this.monday = monday;
    }

    public Interval getTuesday() {
        return tuesday;
    }

    public void setTuesday(Interval tuesday) {
        this.tuesday = tuesday;
    }

    public Interval getWednesday() {
        return wednesday;
    }

    public void setWednesday(Interval wednesday) {
        this.wednesday = wednesday;
    }

    public Interval getThursday() {
        return thursday;
    }

    public void setThursday(Interval thursday) {
        this.thursday = thursday;
    }

    public Interval getFriday() {
        return friday;
    }

    public void setFriday(Interval friday) {
        this.friday = friday;
    }
}
