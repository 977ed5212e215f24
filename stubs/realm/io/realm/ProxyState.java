/*
 * Stand-in for Realm 1.x's ProxyState (see Realm): only the generated proxies use it.
 */
package io.realm;

import io.realm.internal.Row;

public class ProxyState<E extends RealmModel> {

    public ProxyState(Class<? extends RealmModel> clazz, E model) {
    }

    public Realm getRealm$realm() {
        return null;
    }

    public Row getRow$realm() {
        return null;
    }
}
