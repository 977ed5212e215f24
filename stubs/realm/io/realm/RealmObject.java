/*
 * Stand-in for Realm 1.x's RealmObject (see Realm): serializable, so that the stand-in can write
 * its objects to the Realm file.
 */
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements RealmModel, Serializable {

    public static boolean isValid(RealmModel object) {
        // Always true here, unlike Realm, which gives false for a deleted object.
        return true;
    }
}
