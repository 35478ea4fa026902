/*
 * Gson fills a topic's private integer id and title from matching JSON keys.
 */
package com.privefen.api.model;

import com.google.gson.annotations.SerializedName;

public class Topic {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;
}
