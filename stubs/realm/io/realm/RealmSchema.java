/*
 * Stand-in for Realm 1.x's RealmSchema (see Realm): the stand-in keeps no column information.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public class RealmSchema {

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return null;
    }
}
