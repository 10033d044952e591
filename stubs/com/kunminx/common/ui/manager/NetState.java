// Stands in for the kunminx common library's network-state bean (no published artifact): the response code and whether the request succeeded.
package com.kunminx.common.ui.manager;

public class NetState {
    private String code;
    private boolean success;

    public void setResponseCode(String code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getResponseCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }
}
