/*
 * Gson maps one multiple-choice question: text, image URL, answer_key and answer strings,
 * explanation, and five option texts read from the lowercase keys a to e into fields A to E.
 */
package com.privefen.api.model;

import com.google.gson.annotations.SerializedName;

public class McqQuestionItem {

    @SerializedName("question")
    public String question;

    @SerializedName("question_image_url")
    public String questionImageUrl;

    @SerializedName("answer_key")
    public String answerKey;

    @SerializedName("answer")
    public String answer;

    @SerializedName("explanation")
    public String explanation;

    @SerializedName("a")
    public String A;

    @SerializedName("b")
    public String B;

    @SerializedName("c")
    public String C;

    @SerializedName("d")
    public String D;

    @SerializedName("e")
    public String E;
}
