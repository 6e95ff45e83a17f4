package com.cydanix.mishrajitechnical.model;

/** A mock-test row: a quiz row with its lock status. */
public class MockListModel extends QuizListModel {
    public final String status;

    public MockListModel(String id,String title,String description,String image,String time,String negative_mark,String positive_mark,String is_result,String status) {
        super(id,title,description,image,time,negative_mark,positive_mark,is_result);
        this.status=status;
    }

    public String getStatus() {
        return this.status;
    }
}
