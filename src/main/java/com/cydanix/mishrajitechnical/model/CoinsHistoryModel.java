/*
 * Immutable record of one coin history entry, with five text fields.
 */
package com.cydanix.mishrajitechnical.model;

public class CoinsHistoryModel {
    /**
     * points stays a String, and id has no getter, so it is read only as a public field.
     */
    public final String id,points,reason,status,date;

    public CoinsHistoryModel(String id,String points,String reason,String status,String date) {
        this.id=id;
        this.points=points;
        this.reason=reason;
        this.status=status;
        this.date=date;
    }

    public String getDate() {
        return this.date;
    }

    public String getPoints() {
        return this.points;
    }

    public String getReason() {
        return this.reason;
    }

    public String getStatus() {
        return this.status;
    }
}
