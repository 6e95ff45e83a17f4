package com.cydanix.mishrajitechnical.model;

public class CourseContentModel {
    public final String id,categoryId,categoryName,title,description,image,mediaUrl,videoId,drmKey,watermarKey;
    public final int contentType,paid;

    public CourseContentModel(String id,String categoryId,String categoryName,String title,String description,String image,String mediaUrl,String videoId,String drmKey,String watermarKey,int contentType,int paid) {
        this.id=id;
        this.categoryId=categoryId;
        this.categoryName=categoryName;
        this.title=title;
        this.description=description;
        this.image=image;
        this.mediaUrl=mediaUrl;
        this.videoId=videoId;
        this.drmKey=drmKey;
        this.watermarKey=watermarKey;
        this.contentType=contentType;
        this.paid=paid;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public int getContentType() {
        return this.contentType;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDrmKey() {
        return this.drmKey;
    }

    public String getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getMediaUrl() {
        return this.mediaUrl;
    }

    public int getPaid() {
        return this.paid;
    }

    public String getTitle() {
        return this.title;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public String getWatermarKey() {
        return this.watermarKey;
    }
}
