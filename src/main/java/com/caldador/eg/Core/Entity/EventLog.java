/*
 * Holds one logged event as a category, an action, an optional name and a numeric value, with no
 * setters after construction. Every shorter constructor delegates to the four-argument one. The
 * enum overloads convert their arguments through getCategoryValue and getActionValue, and omitted
 * arguments become a null name and a value of -1.
 */
package com.caldador.eg.Core.Entity;

import com.caldador.eg.Core.Entity.Abstract.AbstractEntity;
import com.caldador.eg.Core.Utils.EventLoggerActionType;
import com.caldador.eg.Core.Utils.EventLoggerCategoryType;

public class EventLog extends AbstractEntity {

    private String mEventName;
    private String mCategory;
    private String mAction;
    /**
     * -1 marks that no value was given; every constructor assigns this field, so the initializer
     * is always overwritten.
     */
    private long mEventValue = -1;

    /* Advanced Initializers */

    public EventLog(String category, String action, String eventName, long value) {
        this.mCategory = category;
        this.mAction = action;
        this.mEventName = eventName;
        this.mEventValue = value;
    }

    /**
     * Calls the getters on both enums before delegating, so a null enum throws
     * NullPointerException.
     */
    public EventLog(EventLoggerCategoryType category, EventLoggerActionType action, String eventName, long value) {
        this(category.getCategoryValue(), action.getActionValue(), eventName, value);
    }

    public EventLog(String category, String action, String eventName) {
        this(category, action, eventName, -1);
    }

    public EventLog(EventLoggerCategoryType category, EventLoggerActionType action, String eventName) {
        this(category.getCategoryValue(), action.getActionValue(), eventName, -1);
    }

    public EventLog(String category, String action) {
        this(category, action, null, -1);
    }

    public EventLog(EventLoggerCategoryType category, EventLoggerActionType action) {
        this(category.getCategoryValue(), action.getActionValue(), null, -1);
    }

    /* Getters */
    public String getEventName() {
        return this.mEventName;
    }

    public String getEventCategory() {
        return this.mCategory;
    }

    public String getEventAction() {
        return this.mAction;
    }

    public long getEventValue() {
        return this.mEventValue;
    }

}
