/*
 * Stand-in for Realm 1.x's internal ColumnInfo (see io.realm.Realm): only the generated proxies
 * use it, and the stand-in keeps no columns.
 */
package io.realm.internal;

import java.util.Map;

public abstract class ColumnInfo {

    protected final long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
        return -1;
    }

    protected final void setIndicesMap(Map<String, Long> indicesMap) {
    }
}
