/*
 * Stand-in for Realm 1.x's RealmResults (see Realm): the objects found when the query ran.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm mRealm;
    private final List<E> mFound;

    RealmResults(Realm realm, List<E> found) {
        mRealm = realm;
        // A snapshot, unlike Realm's results, which update as the data changes.
        mFound = new ArrayList<>(found);
    }

    @Override
    public E get(int location) {
        return mFound.get(location);
    }

    @Override
    public int size() {
        return mFound.size();
    }

    /**
     * Removes the found objects from the Realm, inside a transaction.
     */
    public boolean deleteAllFromRealm() {
        mRealm.checkIfInTransaction();
        for (E object : mFound) {
            mRealm.objects(object.getClass()).remove(object);
        }
        boolean deleted = !mFound.isEmpty();
        mFound.clear();
        return deleted;
    }
}
