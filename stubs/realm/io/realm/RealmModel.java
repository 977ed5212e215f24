/*
 * Stand-in for Realm 1.x's RealmModel (see Realm).
 */
package io.realm;

public interface RealmModel {
}
