/*
 * Holds the status fields that most result types in BeanFactory inherit: a success flag, a timeout
 * flag, and several code, message and stack strings. Fields are public and also exposed through
 * getters and setters, so either path reads and writes the same state. Nothing is checked or
 * converted, so unset strings stay null and both flags start false.
 */
package com.norsaza.mydays.data.bean;

public class BaseBean {
    public boolean success;
    public String errorCode;
    public String errorMsg;
    public String errorStack;
    public String responseCode;
    public String returnCode;
    public boolean timeOut;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorStack() {
        return errorStack;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getReturnCode() {
        return returnCode;
    }

    /**
     * Boolean getters here use the get prefix, unlike BooleanResultBean, whose accessor is
     * isResult.
     */
    public boolean getSuccess() {
        return success;
    }

    public boolean getTimeOut() {
        return timeOut;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setErrorStack(String errorStack) {
        this.errorStack = errorStack;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimeOut(boolean timeOut) {
        this.timeOut = timeOut;
    }
}
