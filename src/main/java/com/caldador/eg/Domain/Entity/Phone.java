/*
 * Holds one phone number of a company: its kind, an optional area code and the number as text. It
 * is Serializable because Company keeps a list of Phones and is serialized with them.
 */
package com.caldador.eg.Domain.Entity;

import java.io.Serializable;

public class Phone implements Serializable {

    public enum PhoneType {
        SHORT_NUMBER, MOBILE, TEL
    }

    private PhoneType phoneType;
    /**
     * Null when the number has no area code.
     */
    private String area;
    private String number;

    public PhoneType getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(PhoneType phoneType) {
        this.phoneType = phoneType;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
