/*
 * Immutable notification row of twenty-four text fields; only date, image, message and title have
 * getters.
 */
package com.cydanix.mishrajitechnical.model;

public class NotificationNewModel {
    /**
     * Fields come in pairs of an item and its category (post, quiz, mock, pdf, ebook, video,
     * audio, course), followed by the text, link and target fields; those without a getter are
     * read as public fields.
     */
    public final String id,post,post_category,quiz,quiz_category,mock,mock_category,pdf,pdf_category,ebook,ebook_category,video,video_category,audio,audio_category,course,course_category,title,message,image,url,menu,send_for,date;

    /**
     * Takes the twenty-four Strings in the same order as the fields; since all are Strings, a
     * shifted argument compiles and lands in the wrong field.
     */
    public NotificationNewModel(String id,String post,String post_category,String quiz,String quiz_category,String mock,String mock_category,String pdf,String pdf_category,String ebook,String ebook_category,String video,String video_category,String audio,String audio_category,String course,String course_category,String title,String message,String image,String url,String menu,String send_for,String date) {
        this.id=id;
        this.post=post;
        this.post_category=post_category;
        this.quiz=quiz;
        this.quiz_category=quiz_category;
        this.mock=mock;
        this.mock_category=mock_category;
        this.pdf=pdf;
        this.pdf_category=pdf_category;
        this.ebook=ebook;
        this.ebook_category=ebook_category;
        this.video=video;
        this.video_category=video_category;
        this.audio=audio;
        this.audio_category=audio_category;
        this.course=course;
        this.course_category=course_category;
        this.title=title;
        this.message=message;
        this.image=image;
        this.url=url;
        this.menu=menu;
        this.send_for=send_for;
        this.date=date;
    }

    public String getDate() {
        return this.date;
    }

    public String getImage() {
        return this.image;
    }

    public String getMessage() {
        return this.message;
    }

    public String getTitle() {
        return this.title;
    }
}
