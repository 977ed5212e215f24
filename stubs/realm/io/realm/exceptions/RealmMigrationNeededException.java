/*
 * Stand-in for Realm 1.x's RealmMigrationNeededException (see io.realm.Realm).
 */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String path, String detailMessage) {
        super(path + ": " + detailMessage);
    }
}
