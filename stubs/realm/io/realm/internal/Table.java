/*
 * Stand-in for Realm 1.x's internal Table (see io.realm.Realm): only the generated proxies use it,
 * and the stand-in keeps no native tables.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Every method ignores its arguments and returns a fixed value or nothing, unlike Realm's
 * native-backed Table; addColumn gives -1 rather than the new column's index.
 */
public class Table {

    public long addColumn(RealmFieldType type, String name, boolean isNullable) {
        return -1;
    }

    public long addColumnLink(RealmFieldType type, String columnName, Table table) {
        return -1;
    }

    public void setPrimaryKey(String columnName) {
    }

    public long getColumnCount() {
        return 0;
    }

    public String getColumnName(long columnIndex) {
        return null;
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return null;
    }

    public boolean isColumnNullable(long columnIndex) {
        return true;
    }

    public Table getLinkTarget(long columnIndex) {
        return null;
    }

    public boolean hasSameSchema(Table table) {
        return false;
    }

    public String getName() {
        return null;
    }

    public long getNativeTablePointer() {
        return 0;
    }

    public static long nativeAddEmptyRow(long nativeTablePtr, long rows) {
        return -1;
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value) {
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value) {
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex) {
    }

    public static long nativeGetLinkView(long nativeTablePtr, long columnIndex, long rowIndex) {
        return 0;
    }
}
