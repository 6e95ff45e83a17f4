/*
 * Groups quiz questions under one section name with a question count; all three are fixed at
 * construction, and the object is Serializable.
 */
package com.cydanix.mishrajitechnical.model;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionSectionModel implements Serializable {
    public final String section;
    /**
     * Declared as a raw ArrayList, so getQuestions hands it back through an unchecked conversion.
     */
    public final ArrayList questions;
    /**
     * Taken as given; nothing here derives it from the questions list.
     */
    public final int numQuesInSection;

    public QuestionSectionModel(String section,ArrayList<QuizQuestionModel> questions,int numQuesInSection) {
        this.section=section;
        this.questions=questions;
        this.numQuesInSection=numQuesInSection;

    }

    public int getNumQuesInSection() {
        return this.numQuesInSection;
    }

    public ArrayList<QuizQuestionModel>  getQuestions() {
        return this.questions;
    }

    public String getSection() {
        return this.section;
    }
}
