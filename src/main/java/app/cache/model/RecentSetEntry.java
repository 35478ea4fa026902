/*
 * Gson-mapped record of a set the user opened, stored with its topic, chapter and set ids and the
 * set's details. Each JSON key matches its field name.
 */
package app.cache.model;

import com.google.gson.annotations.SerializedName;
import com.privefen.api.model.SetDetail;

import java.util.Date;

public class RecentSetEntry {

    @SerializedName("topicId")
    public long topicId;

    @SerializedName("topicName")
    public String topicName;

    @SerializedName("chapterId")
    public String chapterId;

    @SerializedName("setId")
    public long setId;

    @SerializedName("setDetail")
    public SetDetail setDetail;

    /**
     * Holds epoch milliseconds from construction under either constructor. Gson overwrites it when
     * the stored JSON has createdAt and keeps this value when it does not.
     */
    @SerializedName("createdAt")
    public long createdAt = new Date().getTime();

    public RecentSetEntry() {
    }

    public RecentSetEntry(long topicId, String topicName, String chapterId, long setId, SetDetail setDetail) {
        this.topicId = topicId;
        this.topicName = topicName;
        this.chapterId = chapterId;
        this.setId = setId;
        this.setDetail = setDetail;
    }
}
