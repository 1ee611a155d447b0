/*
 * Stand-in for the Obsalio push SDK (com.obsalio.mobile.ObsalioPushObject): the Obsalio push service
 * is not served here. A push as kept in the inbox on the device.
 */
package com.obsalio.mobile;

import java.util.Date;

public class ObsalioPushObject {

    public enum PushStatus {
        NEW,
        READ
    }

    private String notificationId;
    private String title;
    private String message;
    private String customData;
    private String pushType;
    private Date createDate;
    private PushStatus pushStatus;

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public PushStatus getPushStatus() {
        return pushStatus;
    }

    public void setPushStatus(PushStatus pushStatus) {
        this.pushStatus = pushStatus;
    }
}
