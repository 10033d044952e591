package com.norsaza.mydays.data.bean;

/**
 * Result JSON of the one-key sign-in SDK: the token exchanged with the server by quickLogin.
 */
public class QuickLoginBean {

    public String token;

    public String getToken() {
        return token;
    }
}
