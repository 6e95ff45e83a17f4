/*
 * Immutable subject row of a course, eight text fields with a getter for each.
 */
package com.cydanix.mishrajitechnical.model;

public class CourseSubjectModel {
    /**
     * The counts total_pdf, total_video and total_mock are kept as text, so a value such as "12"
     * must be parsed by the reader before any arithmetic; is_live and status are text too.
     */
    public final String id,title,image,total_pdf,total_video,total_mock,is_live,status;

    public CourseSubjectModel(String id,String title,String image,String total_pdf,String total_video,String total_mock,String is_live,String status) {
        this.id=id;
        this.title=title;
        this.image=image;
        this.total_pdf=total_pdf;
        this.total_video=total_video;
        this.total_mock=total_mock;
        this.is_live=is_live;
        this.status=status;
    }

    public String getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getIs_live() {
        return this.is_live;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTotal_mock() {
        return this.total_mock;
    }

    public String getTotal_pdf() {
        return this.total_pdf;
    }

    public String getTotal_video() {
        return this.total_video;
    }
}
