/*
 * Gson-mapped record of a recently viewed topic position. matches treats two entries as one place
 * when their topic, set and chapter ids agree.
 */
package app.cache.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RecentTopicEntry {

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

    @SerializedName("createdAt")
    public Date createdAt;

    /**
     * Names and createdAt are ignored. It throws NullPointerException when the argument or its
     * chapterId is null.
     */
    public boolean matches(RecentTopicEntry entry) {
        return entry.topicId == topicId && entry.setId == setId && entry.chapterId.equals(chapterId);
    }
}
