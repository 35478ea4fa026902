/*
 * Gson maps one search hit's id, title and type string plus its course, topic and MCQ ids as
 * longs; the TYPE_ constants hold the literal type strings course, topic and mcq.
 */
package com.privefen.api.model;

import com.google.gson.annotations.SerializedName;

public class SearchResult {

    public static final String TYPE_COURSE = "course";

    public static final String TYPE_TOPIC = "topic";

    public static final String TYPE_MCQ = "mcq";

    @SerializedName("id")
    public int id;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public String type;

    @SerializedName("courseId")
    public long courseId;

    @SerializedName("topicId")
    public long topicId;

    @SerializedName("mcqId")
    public long mcqId;
}
