/*
 * Envelope for API replies: a status checked against these constants, an optional message, and
 * typed data.
 */
package com.privefen.api;

public class BaseResponse<T> {


    public String status;
    public String message;
    public T data;

    public static final String STATUS_OK = "ok";
    public static final String STATUS_FAIL = "fail";
    public static final String STATUS_ERROR = "error";

}
