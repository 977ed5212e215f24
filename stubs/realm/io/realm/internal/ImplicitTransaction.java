/*
 * Stand-in for Realm 1.x's internal ImplicitTransaction (see io.realm.Realm): only the generated
 * proxies use it, and the stand-in keeps no tables.
 */
package io.realm.internal;

public class ImplicitTransaction {

    public boolean hasTable(String name) {
        return false;
    }

    public Table getTable(String name) {
        return null;
    }

    public String getPath() {
        return null;
    }
}
