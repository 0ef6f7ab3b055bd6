package com.zenvavex.httpclient.exceptions;

/**
 * A Mapi error answer: the API-Error-Code, the decoded API-Error-Message and the decoded
 * API-Error-Detail joined to the answer body by "&&&&&". Unchecked, so the OkHttp interceptor can
 * throw it.
 */
public class ApiResponseException extends RuntimeException {

    private String errorCode;
    private String errorMessage;
    private String errorDetail;

    /**
     * Fields stay null. errorDetail has no setter, so only the three-argument constructor sets it.
     */
    public ApiResponseException() {
    }

    /**
     * No message goes to RuntimeException, so getMessage() is null. Read the fields instead.
     */
    public ApiResponseException(String errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
