/*
 * Describes one video in a list by id, title, link and date, all fixed, plus a bookmark marker
 * that stays mutable through setIsBookmark.
 */
package com.cydanix.mishrajitechnical.model;

public class VideosListModel {
    public final String date,id,link,title;
    /**
     * Held as an int rather than a boolean; this class reads it only through getIsBookmark and
     * writes it only through setIsBookmark.
     */
    public int isBookmark;
    public VideosListModel(String id,String title,String link,String date,int isBookmark) {
        this.id=id;
        this.title=title;
        this.link=link;
        this.date=date;
        this.isBookmark=isBookmark;

    }

    public String getDate() {
        return this.date;
    }

    public String getId() {
        return this.id;
    }

    public int getIsBookmark() {
        return this.isBookmark;
    }

    public String getLink() {
        return this.link;
    }

    public String getTitle() {
        return this.title;
    }

    public void setIsBookmark(int isBookmark) {
        this.isBookmark = isBookmark;
    }
}
