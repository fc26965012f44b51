/*
 * Immutable pair of a tab id and a title, read from the tab JSON and handed to the fragments and
 * the tab bar.
 */
package com.renrilin.stepward.module.main.bean;

public class MainTabBean {
    private final int id;
    private final String title;

    public MainTabBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
