/*
 * Gson maps a question set's name, its PDF download URL and its list of MCQ items.
 */
package com.privefen.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SetDetail {

    @SerializedName("name")
    public String name;

    @SerializedName("pdf_download_url")
    public String pdfDownloadUrl;

    @SerializedName("mcqs")
    public ArrayList<McqQuestionItem> mcqs;
}
