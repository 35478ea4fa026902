/*
 * Gson maps a topic's long id and title plus its chapters; each chapter carries a string id,
 * unlike the topic's numeric id, along with a name and a totalSets count.
 */
package com.privefen.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TopicDetail {

    @SerializedName("id")
    public long id;

    @SerializedName("title")
    public String title;

    @SerializedName("chapters")
    public ArrayList<ChapterInfo> chapters;

    public static class ChapterInfo {

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("totalSets")
        public long totalSets;
    }
}
