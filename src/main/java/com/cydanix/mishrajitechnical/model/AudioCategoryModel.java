package com.cydanix.mishrajitechnical.model;

import org.json.JSONArray;

/** An audio category: the same fields as QuizCategoryModel. */
public class AudioCategoryModel extends QuizCategoryModel {

    public AudioCategoryModel(String c_id,String category,String image,String menu,String c_price,String description,String is_paid,JSONArray childs) {
        super(c_id,category,image,menu,c_price,description,is_paid,childs);
    }
}
