/*
 * Gson-mapped entry that names a topic, chapter and set by id and name, plus its own string id. It
 * holds data only and has no behavior.
 */
package app.cache.model;

import com.google.gson.annotations.SerializedName;

public class TopicEntry {

    @SerializedName("id")
    public String id;

    @SerializedName("topicId")
    public long topicId;

    @SerializedName("topicName")
    public String topicName;

    @SerializedName("chapterId")
    public String chapterId;

    @SerializedName("chapterName")
    public String chapterName;

    @SerializedName("setId")
    public long setId;
}
