/*
 * Local Realm record of a publication, holding the same identifying fields as PublicationInfo and
 * its sessions as a RealmList of SessionRealm. It leaves out the status, progress and
 * downloadPerSize fields of PublicationInfo, so download state is not part of what Realm stores.
 * Realm works with it through the default configuration set in App.onCreate, which deletes the
 * database rather than migrating it when these fields change.
 */
package com.galsanex.dailyweightlosstips.best.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class PublicationRealm extends RealmObject {

    private String publicationObjectId;
    private String publicationDate;
    private String publicationName;
    private Integer publicationPagesCount;
    private Integer publicationSlices;

    /**
     * Only SessionRealm objects can go into this list, so session data held as SessionInfo cannot
     * be stored here directly.
     */
    private RealmList<SessionRealm> sessionsRealm;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads stored
     * records.
     */
    public PublicationRealm() {
    }

    /**
     * This constructor leaves sessionsRealm null, as the no-argument constructor does, so callers
     * reading getSessionsRealm must allow for null.
     */
    public PublicationRealm(String publicationObjectId, String publicationDate, String publicationName, Integer publicationPagesCount, Integer publicationSlices) {
        this.publicationObjectId = publicationObjectId;
        this.publicationDate = publicationDate;
        this.publicationName = publicationName;
        this.publicationPagesCount = publicationPagesCount;
        this.publicationSlices = publicationSlices;
    }

    /**
     * The given RealmList is assigned as it is, without being copied by this constructor.
     */
    public PublicationRealm(String publicationObjectId, String publicationDate, String publicationName, Integer publicationPagesCount, Integer publicationSlices, RealmList<SessionRealm> sessionsRealm) {
        this.publicationObjectId = publicationObjectId;
        this.publicationDate = publicationDate;
        this.publicationName = publicationName;
        this.publicationPagesCount = publicationPagesCount;
        this.publicationSlices = publicationSlices;
        this.sessionsRealm = sessionsRealm;
    }

    public String getPublicationObjectId() {
        return publicationObjectId;
    }

    public void setPublicationObjectId(String publicationObjectId) {
        this.publicationObjectId = publicationObjectId;
    }

    public String getPublicationDate() {
        return publicationDate;
    }

    public void setPublicationDate(String publicationDate) {
        this.publicationDate = publicationDate;
    }

    public String getPublicationName() {
        return publicationName;
    }

    public void setPublicationName(String publicationName) {
        this.publicationName = publicationName;
    }

    public Integer getPublicationPagesCount() {
        return publicationPagesCount;
    }

    public void setPublicationPagesCount(Integer publicationPagesCount) {
        this.publicationPagesCount = publicationPagesCount;
    }

    public Integer getPublicationSlices() {
        return publicationSlices;
    }

    public void setPublicationSlices(Integer publicationSlices) {
        this.publicationSlices = publicationSlices;
    }

    public RealmList<SessionRealm> getSessionsRealm() {
        return sessionsRealm;
    }

    public void setSessionsRealm(RealmList<SessionRealm> sessionsRealm) {
        this.sessionsRealm = sessionsRealm;
    }
}
