/*
 * Holds one PDF entry of a course as plain strings: id, title, link and status are fixed once
 * built, while the download flag stays mutable, so its setter can change it after the entry
 * exists.
 */
package com.cydanix.mishrajitechnical.model;

public class CoursePdfListModel {
    public final String id,title,link,status;
    public String isDownloadOff;
    public CoursePdfListModel(String id,String title,String link,String status,String isDownloadOff) {
        this.id=id;
        this.title=title;
        this.link=link;
        this.status=status;
        this.isDownloadOff=isDownloadOff;

    }

    public String getId() {
        return this.id;
    }

    public String getIsDownloadOff() {
        return isDownloadOff;
    }

    public String getLink() {
        return this.link;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    public void setIsDownloadOff(String isDownloadOff) {
        this.isDownloadOff = isDownloadOff;
    }
}
