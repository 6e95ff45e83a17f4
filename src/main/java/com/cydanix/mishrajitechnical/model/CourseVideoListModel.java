/*
 * Immutable video row of a course: id, title, link, status and is_live, all text.
 */
package com.cydanix.mishrajitechnical.model;

import java.io.Serializable;

/**
 * Serializable with only String fields, so a row can be written whole with Java serialization.
 */
public class CourseVideoListModel implements Serializable {
    public final String id,title,link,status,is_live;

    public CourseVideoListModel(String id,String title,String link,String status,String is_live) {
        this.id=id;
        this.title=title;
        this.link=link;
        this.status=status;
        this.is_live=is_live;
    }

    public String getId() {
        return this.id;
    }

    public String getIs_live() {
        return this.is_live;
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
}
