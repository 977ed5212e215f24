/*
 * Accessor pairs that a Realm proxy of PublicationRealm provides for each stored field: the object
 * id, date and name as strings, the page and slice counts as nullable Integers, and the sessions
 * as a RealmList of SessionRealm.
 */
package io.realm;


public interface PublicationRealmRealmProxyInterface {
    public String realmGet$publicationObjectId();
    public void realmSet$publicationObjectId(String value);
    public String realmGet$publicationDate();
    public void realmSet$publicationDate(String value);
    public String realmGet$publicationName();
    public void realmSet$publicationName(String value);
    public Integer realmGet$publicationPagesCount();
    public void realmSet$publicationPagesCount(Integer value);
    public Integer realmGet$publicationSlices();
    public void realmSet$publicationSlices(Integer value);
    public RealmList<com.galsanex.dailyweightlosstips.best.model.SessionRealm> realmGet$sessionsRealm();
    public void realmSet$sessionsRealm(RealmList<com.galsanex.dailyweightlosstips.best.model.SessionRealm> value);
}
