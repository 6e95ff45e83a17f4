package com.cydanix.mishrajitechnical.model;

public class MockListModel {
    public final String id,title,description,image,time,negative_mark,positive_mark,is_result,status;

    public MockListModel(String id,String title,String description,String image,String time,String negative_mark,String positive_mark,String is_result,String status) {
        this.id=id;
        this.title=title;
        this.description=description;
        this.image=image;
        this.time=time;
        this.negative_mark=negative_mark;
        this.positive_mark=positive_mark;
        this.is_result=is_result;
        this.status=status;
    }

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getIs_result() {
        return this.is_result;
    }

    public String getNegative_mark() {
        return this.negative_mark;
    }

    public String getPositive_mark() {
        return this.positive_mark;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }
}
