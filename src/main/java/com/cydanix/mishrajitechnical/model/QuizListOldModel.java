package com.cydanix.mishrajitechnical.model;

/** A row of the old quiz list: the same fields as QuizListModel. */
public class QuizListOldModel extends QuizListModel {

    public QuizListOldModel(String id,String title,String description,String image,String time,String negative_mark,String positive_mark,String is_result) {
        super(id,title,description,image,time,negative_mark,positive_mark,is_result);
    }
}
