package com.galsanex.dailyweightlosstips.best.model;

import java.io.Serializable;

/**
 * Backendless data class for a publication's sessions: field names map to table columns.
 */
@SuppressWarnings("unused")
public class Session implements Serializable {

    private java.lang.String name;
    /**
     * Boxed so that a session whose column holds no value stays null instead of reading as page 0.
     */
    private java.lang.Integer initialPage;

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public java.lang.Integer getInitialPage() {
        return initialPage;
    }

    public void setInitialPage(java.lang.Integer initialPage) {
        this.initialPage = initialPage;
    }
}
