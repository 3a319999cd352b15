package com.solraro.mfglib.model;

/**
 * Envelope of every backend answer: {"isSuccess", "errorCode", "message", "data"}. T is the type
 * of data.
 */
public class HttpResponse<T> {
    private boolean isSuccess;
    private int errorCode;
    private String message;
    private T data;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }
}
