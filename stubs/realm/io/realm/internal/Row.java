/*
 * Stand-in for Realm 1.x's internal Row (see io.realm.Realm): only the generated proxies use it.
 */
package io.realm.internal;

public interface Row {

    long getIndex();

    Table getTable();

    boolean isNull(long columnIndex);

    void setNull(long columnIndex);

    long getLong(long columnIndex);

    void setLong(long columnIndex, long value);

    String getString(long columnIndex);

    void setString(long columnIndex, String value);

    LinkView getLinkList(long columnIndex);
}
