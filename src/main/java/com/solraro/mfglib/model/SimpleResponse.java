/*
 * Flat result whose public success, error-code and message fields toHttpResponse copies one by one
 * into a new HttpResponse, leaving this object unchanged.
 */
package com.solraro.mfglib.model;

/**
 * 简单的接受
 */

public class SimpleResponse {
    public boolean isSuccess;
    public int errorCode;
    public String message;

    public HttpResponse toHttpResponse() {
        HttpResponse httpResponse = new HttpResponse();
        httpResponse.setSuccess(isSuccess);
        httpResponse.setErrorCode(errorCode);
        httpResponse.setMessage(message);
        return httpResponse;
    }
}
