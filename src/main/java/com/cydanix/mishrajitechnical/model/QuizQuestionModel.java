/*
 * One quiz question with its four options, answer, instruction and explanation as fixed text, plus
 * four int fields that change while the quiz is taken. The text fields are final and set only by
 * the constructor; the ints are public and change through their setters or direct writes. The
 * class is Serializable, which is what lets the review palette put the question list into a Bundle
 * with its current answers.
 */
package com.cydanix.mishrajitechnical.model;

import java.io.Serializable;

public class QuizQuestionModel implements Serializable {
    /**
     * The three is_equation_ flags belong to the instruction, the question and the explanation,
     * and stay as text.
     */
    public final String id,question,ques_image,option1,option2,option3,option4,answer,instruction,explanation,is_equation_inst,is_equation_ques,is_equation_expl;
    /**
     * Mutable state: the setters store any int with no range check, and since the list is
     * serialized whole, the values at that moment travel with it.
     */
    public int selectedId,userSelectedAnswer,radioSelected,isBookmark;

    /**
     * Takes the thirteen Strings in field order, then the four ints; all are Strings, so a shifted
     * text argument compiles and shows in the wrong place.
     */
    public QuizQuestionModel(String id,String question,String ques_image,String option1,String option2,String option3,String option4,String answer,String instruction,String explanation,String is_equation_inst,String is_equation_ques,String is_equation_expl,int selectedId,int userSelectedAnswer,int radioSelected,int isBookmark) {
        this.id=id;
        this.question=question;
        this.ques_image=ques_image;
        this.option1=option1;
        this.option2=option2;
        this.option3=option3;
        this.option4=option4;
        this.answer=answer;
        this.instruction=instruction;
        this.explanation=explanation;
        this.is_equation_inst=is_equation_inst;
        this.is_equation_ques=is_equation_ques;
        this.is_equation_expl=is_equation_expl;
        this.selectedId=selectedId;
        this.userSelectedAnswer=userSelectedAnswer;
        this.radioSelected=radioSelected;
        this.isBookmark=isBookmark;
    }

    public String getAnswer() {
        return this.answer;
    }

    public String getExplanation() {
        return this.explanation;
    }

    public String getId() {
        return this.id;
    }

    public String getInstruction() {
        return this.instruction;
    }

    public int getIsBookmark() {
        return this.isBookmark;
    }

    public String getIs_equation_expl() {
        return this.is_equation_expl;
    }

    public String getIs_equation_inst() {
        return this.is_equation_inst;
    }

    public String getIs_equation_ques() {
        return this.is_equation_ques;
    }

    public String getOption1() {
        return this.option1;
    }

    public String getOption2() {
        return this.option2;
    }

    public String getOption3() {
        return this.option3;
    }

    public String getOption4() {
        return this.option4;
    }

    public String getQues_image() {
        return this.ques_image;
    }

    public String getQuestion() {
        return this.question;
    }

    public int getRadioSelected() {
        return this.radioSelected;
    }

    public int getSelectedId() {
        return this.selectedId;
    }

    public int getUserSelectedAnswer() {
        return this.userSelectedAnswer;
    }

    public void setIsBookmark(int isBookmark) {
        this.isBookmark = isBookmark;
    }

    public void setRadioSelected(int radioSelected) {
        this.radioSelected = radioSelected;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public void setUserSelectedAnswer(int userSelectedAnswer) {
        this.userSelectedAnswer = userSelectedAnswer;
    }
}
