package com.norsaza.mydays.data.bean;

/**
 * One cell of an icon grid (IconAdapter): a drawable and its label.
 */
public class IconBean {
    public int res;
    public String name;

    public IconBean(int res, String name) {
        this.res = res;
        this.name = name;
    }

    public int getRes() {
        return res;
    }

    public String getName() {
        return name;
    }
}
