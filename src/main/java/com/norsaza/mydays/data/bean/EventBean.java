/*
 * Empty marker types; with no fields, each class's type is all it carries.
 */
package com.norsaza.mydays.data.bean;

public class EventBean {

    public static class ToLoginBean {

    }

    public static class LoginEndBean {
    }

    public static class OutLoginBean {
    }

    public static class UpdateUserInfo {
    }

    public static class VipBean {
    }
}
