/*
 * Stand-in for Realm 1.x's internal LinkView (see io.realm.Realm): only the generated proxies use
 * it, and the stand-in keeps no links.
 */
package io.realm.internal;

public class LinkView {

    public void clear() {
    }

    public void add(long rowIndex) {
    }

    public static void nativeClear(long nativeLinkViewPtr) {
    }

    public static void nativeAdd(long nativeLinkViewPtr, long rowIndex) {
    }

    public static void nativeClose(long nativeLinkViewPtr) {
    }
}
