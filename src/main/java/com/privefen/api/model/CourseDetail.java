/*
 * Gson reads a course's title and its topics array, each topic an object holding an integer id and
 * a title.
 */
package com.privefen.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CourseDetail {
    @SerializedName("title")
    public String title;

    @SerializedName("topics")
    public ArrayList<Topic> topics;

    public static class Topic {
        @SerializedName("id")
        public int id;

        @SerializedName("title")
        public String title;
    }
}
