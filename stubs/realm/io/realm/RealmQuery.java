/*
 * Stand-in for Realm 1.x's RealmQuery (see Realm): findAll gives every object of the class.
 */
package io.realm;

public class RealmQuery<E extends RealmModel> {

    private final Realm mRealm;
    private final Class<E> mClass;

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(mRealm, mRealm.<E>objects(mClass));
    }
}
