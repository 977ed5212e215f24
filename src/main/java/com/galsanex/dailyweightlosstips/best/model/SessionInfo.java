/*
 * Serializable name and starting page of one session, held in the sessionInfos list of
 * PublicationInfo.
 */
package com.galsanex.dailyweightlosstips.best.model;

import java.io.Serializable;

public class SessionInfo implements Serializable {

    private String name;
    private Integer initialPage;

    /**
     * Both fields stay null here; initialPage is a boxed Integer, so it can be absent rather than
     * 0.
     */
    public SessionInfo() {

    }

    public SessionInfo(String name, Integer initialPage) {
        this.name = name;
        this.initialPage = initialPage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getInitialPage() {
        return initialPage;
    }

    public void setInitialPage(Integer initialPage) {
        this.initialPage = initialPage;
    }
}
