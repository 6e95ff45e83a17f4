/*
 * Immutable leaderboard row: name, photo, rank, times and points, all as text.
 */
package com.cydanix.mishrajitechnical.model;

public class QuizLeaderboardModel {
    /**
     * user_rank and the point and time values are Strings, so comparing them orders by characters,
     * putting "10" before "9"; parse them before sorting by value.
     */
    public final String name,photo,user_rank,total_time,remain_time,total_point;

    public QuizLeaderboardModel(String name,String photo,String user_rank,String total_time,String remain_time,String total_point) {
        this.name=name;
        this.photo=photo;
        this.user_rank=user_rank;
        this.total_time=total_time;
        this.remain_time=remain_time;
        this.total_point=total_point;
    }

    public String getName() {
        return this.name;
    }

    public String getPhoto() {
        return this.photo;
    }

    public String getRemain_time() {
        return this.remain_time;
    }

    public String getTotal_point() {
        return this.total_point;
    }

    public String getTotal_time() {
        return this.total_time;
    }

    public String getUser_rank() {
        return this.user_rank;
    }
}
