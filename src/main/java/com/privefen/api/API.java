/*
 * Declares Retrofit GET endpoints that all request v1/ with an r_type query choosing the
 * operation, plus typed query parameters. Each returns a Call whose body is a BaseResponse
 * wrapping the model type, and the caller runs it.
 */
package com.privefen.api;

import com.privefen.api.model.CourseDetail;
import com.privefen.api.model.McqQuestionItem;
import com.privefen.api.model.SearchResult;
import com.privefen.api.model.SetDetail;
import com.privefen.api.model.Topic;
import com.privefen.api.model.TopicDetail;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface API {

    @GET("v1/?r_type=get_topic_details")
    Call<BaseResponse<TopicDetail>> getTopicDetails(@Query("topic_id") long topicId);

    @GET("v1/?r_type=get_all_topics ")
    Call<BaseResponse<ArrayList<Topic>>> getAllTopics();

    @GET("v1/?r_type=get_mcq_details")
    Call<BaseResponse<McqQuestionItem>> getMcqInfo(@Query("mcq_id") long mcqId);

    /**
     * The String chapterTitle argument is sent as the chapter_id query value, while topic_id and
     * set_no are numeric.
     */
    @GET("v1/?r_type=get_set_details")
    Call<BaseResponse<SetDetail>> getSetInfo(@Query("topic_id") long topicId,
                                             @Query("chapter_id") String chapterTitle, @Query("set_no") long setNo);

    @GET("v1/?r_type=get_course_details")
    Call<BaseResponse<CourseDetail>> getCourseDetail(@Query("course_id") long courseId);

    @GET("v1/?r_type=search")
    Call<BaseResponse<ArrayList<SearchResult>>> getSearchResults(@Query("q") String query);
}
