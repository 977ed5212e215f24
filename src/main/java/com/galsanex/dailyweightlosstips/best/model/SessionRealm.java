/*
 * Realm counterpart of SessionInfo with the same two fields, kept in the sessionsRealm list of
 * PublicationRealm.
 */
package com.galsanex.dailyweightlosstips.best.model;

import io.realm.RealmObject;

public class SessionRealm extends RealmObject {

    private String name;
    private Integer initialPage;

    /**
     * This is the public no-argument constructor Realm requires to build stored objects; it leaves
     * both fields null.
     */
    public SessionRealm() {

    }

    public SessionRealm(String name, Integer initialPage) {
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
