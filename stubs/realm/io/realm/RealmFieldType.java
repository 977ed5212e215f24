/*
 * Stand-in for Realm 1.x's RealmFieldType (see Realm): the column types the generated proxies name.
 */
package io.realm;

public enum RealmFieldType {
    INTEGER, STRING, LIST
}
