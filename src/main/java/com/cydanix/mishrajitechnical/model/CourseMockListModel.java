package com.cydanix.mishrajitechnical.model;

/** A course's mock-test row: a MockListModel whose callers pass the image second. */
public class CourseMockListModel extends MockListModel {

    public CourseMockListModel(String id,String image,String title,String description,String time,String negative_mark,String positive_mark,String is_result,String status) {
        super(id,title,description,image,time,negative_mark,positive_mark,is_result,status);
    }
}
