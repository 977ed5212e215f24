/*
 * Accessor pairs for SessionRealm's two stored fields, name and initialPage.
 */
package io.realm;


public interface SessionRealmRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public Integer realmGet$initialPage();
    public void realmSet$initialPage(Integer value);
}
