package com.caldador.eg.Domain.Entity;

import java.io.Serializable;

/**
 * What a click on an advert does: call the number, open the URL, or navigate to the place, all
 * given by the value.
 */
public class Action implements Serializable {

    public enum ActionType {
        CALL, URL, NAVIGATE
    }

    private ActionType type;
    private String value;

    public ActionType getType() {
        return type;
    }

    public void setType(ActionType type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
