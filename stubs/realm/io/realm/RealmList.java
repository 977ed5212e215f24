/*
 * Stand-in for Realm 1.x's RealmList (see Realm): a plain list of the objects it holds.
 */
package io.realm;

import io.realm.internal.LinkView;

import java.util.ArrayList;

public class RealmList<E extends RealmModel> extends ArrayList<E> {

    public RealmList() {
    }

    RealmList(Class<E> clazz, LinkView linkView, Realm realm) {
    }
}
