/*
 * Gson-mapped search history item holding the query text and when it was made.
 */
package app.cache.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class SearchEntry {
    @SerializedName("searchQuery")
    public String searchQuery;
    @SerializedName("createdAt")
    public Date createdAt;

    public SearchEntry() {
    }

    /**
     * Stamps createdAt with the current time. The no-arg constructor leaves it null.
     */
    public SearchEntry(String searchQuery) {
        this.createdAt = new Date();
        this.searchQuery = searchQuery;
    }
}
