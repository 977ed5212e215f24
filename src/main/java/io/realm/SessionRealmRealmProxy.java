/*
 * Backs Realm-managed SessionRealm objects: each accessor reads or writes one row of the
 * class_SessionRealm table through column indices resolved once in SessionRealmColumnInfo. The
 * static helpers create that table, build managed objects from a JSONObject or a JsonReader, and
 * copy unmanaged objects in. They also insert rows straight through the native table pointer and
 * make unmanaged copies limited by depth. Each copy or insert helper takes a cache keyed by source
 * object, so a source met twice in one operation maps to one result.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionRealmRealmProxy extends com.galsanex.dailyweightlosstips.best.model.SessionRealm
        implements RealmObjectProxy, SessionRealmRealmProxyInterface {

    /**
     * Indices are looked up by the column names initTable adds, so a renamed column must change in
     * both places.
     */
    static final class SessionRealmColumnInfo extends ColumnInfo {

        public final long nameIndex;
        public final long initialPageIndex;

        SessionRealmColumnInfo(String path, Table table) {
            // Capacity 2, one entry per stored field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.nameIndex = getValidColumnIndex(path, table, "SessionRealm", "name");
            indicesMap.put("name", this.nameIndex);
            this.initialPageIndex = getValidColumnIndex(path, table, "SessionRealm", "initialPage");
            indicesMap.put("initialPage", this.initialPageIndex);

            // Hands the name-to-index map to ColumnInfo alongside the two index fields.
            setIndicesMap(indicesMap);
        }
    }

    private final SessionRealmColumnInfo columnInfo;
    private final ProxyState proxyState;

    SessionRealmRealmProxy(ColumnInfo columnInfo) {
        // The column info passed in must be this class's; any other kind fails this cast.
        this.columnInfo = (SessionRealmColumnInfo) columnInfo;
        this.proxyState = new ProxyState<com.galsanex.dailyweightlosstips.best.model.SessionRealm>(com.galsanex.dailyweightlosstips.best.model.SessionRealm.class, this);
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        // Every accessor checks the Realm before it touches the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    public void realmSet$name(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // Null is written as a column null, which works because initTable creates both columns
        // nullable.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$initialPage() {
        proxyState.getRealm$realm().checkIfValid();
        // A null column has no long to read, so it is tested first and returned as a null Integer.
        if (proxyState.getRow$realm().isNull(columnInfo.initialPageIndex)) {
            return null;
        }
        // The stored long is narrowed back to int; values written through the setter started as an
        // Integer, so they fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.initialPageIndex);
    }

    public void realmSet$initialPage(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.initialPageIndex);
            return;
        }
        // Stored as a 64-bit integer, so 3 is written as 3L.
        proxyState.getRow$realm().setLong(columnInfo.initialPageIndex, (long) value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Creates the table with both columns only when it is missing; otherwise the existing
        // table is returned unchanged.
        if (!transaction.hasTable("class_SessionRealm")) {
            Table table = transaction.getTable("class_SessionRealm");
            // The third argument makes the column nullable, which the null branches of the setters
            // rely on.
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.INTEGER, "initialPage", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_SessionRealm");
    }

    @SuppressWarnings("cast")
    public static com.galsanex.dailyweightlosstips.best.model.SessionRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new row is created on every call. A key absent from the JSON leaves its column as
        // created, while an explicit null sets it to null, so {"name":"Breakfast"} sets name and
        // leaves initialPage untouched.
        com.galsanex.dailyweightlosstips.best.model.SessionRealm obj = realm.createObject(com.galsanex.dailyweightlosstips.best.model.SessionRealm.class);
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((SessionRealmRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((SessionRealmRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("initialPage")) {
            if (json.isNull("initialPage")) {
                ((SessionRealmRealmProxyInterface) obj).realmSet$initialPage(null);
            } else {
                ((SessionRealmRealmProxyInterface) obj).realmSet$initialPage((int) json.getInt("initialPage"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.galsanex.dailyweightlosstips.best.model.SessionRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.galsanex.dailyweightlosstips.best.model.SessionRealm obj = realm.createObject(com.galsanex.dailyweightlosstips.best.model.SessionRealm.class);
        // Reads exactly one object, from its opening to its closing brace, so a caller can read an
        // array of sessions one by one.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the setter runs; left in place, it would
                    // make the next nextName fail.
                    reader.skipValue();
                    ((SessionRealmRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((SessionRealmRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("initialPage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SessionRealmRealmProxyInterface) obj).realmSet$initialPage(null);
                } else {
                    ((SessionRealmRealmProxyInterface) obj).realmSet$initialPage((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped with their whole value, so extra fields in the input
                // don't stop the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static com.galsanex.dailyweightlosstips.best.model.SessionRealm copyOrUpdate(Realm realm, com.galsanex.dailyweightlosstips.best.model.SessionRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object managed by a Realm on another thread is rejected outright.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm at the same path is returned as it is, with no
        // copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // A source already copied in this operation returns that earlier copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galsanex.dailyweightlosstips.best.model.SessionRealm) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static com.galsanex.dailyweightlosstips.best.model.SessionRealm copy(Realm realm, com.galsanex.dailyweightlosstips.best.model.SessionRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The cache is checked again because copy can be called without going through
        // copyOrUpdate.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (com.galsanex.dailyweightlosstips.best.model.SessionRealm) realmObjectProxy;
        }
        com.galsanex.dailyweightlosstips.best.model.SessionRealm realmObject = realm.createObject(com.galsanex.dailyweightlosstips.best.model.SessionRealm.class);
        // The source is registered before its fields are set, so a later reference to it in the
        // same operation reuses this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
            ((SessionRealmRealmProxyInterface) realmObject).realmSet$name(((SessionRealmRealmProxyInterface) newObject).realmGet$name());
            ((SessionRealmRealmProxyInterface) realmObject).realmSet$initialPage(((SessionRealmRealmProxyInterface) newObject).realmGet$initialPage());
        return realmObject;
    }

    /**
     * Adds a row through the native table pointer without making a proxy and returns its index. A
     * null field is skipped, leaving the new row's default in that column.
     */
    public static long insert(Realm realm, com.galsanex.dailyweightlosstips.best.model.SessionRealm object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.galsanex.dailyweightlosstips.best.model.SessionRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        SessionRealmColumnInfo columnInfo = (SessionRealmColumnInfo) realm.schema.getColumnInfo(com.galsanex.dailyweightlosstips.best.model.SessionRealm.class);
        // The second argument is the number of rows to add.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$name = ((SessionRealmRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        }
        Integer realmGet$initialPage = ((SessionRealmRealmProxyInterface)object).realmGet$initialPage();
        if (realmGet$initialPage != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.initialPageIndex, rowIndex, realmGet$initialPage);
        }
        return rowIndex;
    }

    /**
     * Adds a new row just as insert does, but writes an explicit null for each null field.
     */
    public static long insertOrUpdate(Realm realm, com.galsanex.dailyweightlosstips.best.model.SessionRealm object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.galsanex.dailyweightlosstips.best.model.SessionRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        SessionRealmColumnInfo columnInfo = (SessionRealmColumnInfo) realm.schema.getColumnInfo(com.galsanex.dailyweightlosstips.best.model.SessionRealm.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$name = ((SessionRealmRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex);
        }
        Integer realmGet$initialPage = ((SessionRealmRealmProxyInterface)object).realmGet$initialPage();
        if (realmGet$initialPage != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.initialPageIndex, rowIndex, realmGet$initialPage);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.initialPageIndex, rowIndex);
        }
        return rowIndex;
    }

    public static com.galsanex.dailyweightlosstips.best.model.SessionRealm createDetachedCopy(com.galsanex.dailyweightlosstips.best.model.SessionRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galsanex.dailyweightlosstips.best.model.SessionRealm unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galsanex.dailyweightlosstips.best.model.SessionRealm) cachedObject.object;
            }
            unmanagedObject = (com.galsanex.dailyweightlosstips.best.model.SessionRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new com.galsanex.dailyweightlosstips.best.model.SessionRealm();
            // The new unmanaged copy is cached with the depth at which it was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((SessionRealmRealmProxyInterface) unmanagedObject).realmSet$name(((SessionRealmRealmProxyInterface) realmObject).realmGet$name());
        ((SessionRealmRealmProxyInterface) unmanagedObject).realmSet$initialPage(((SessionRealmRealmProxyInterface) realmObject).realmGet$initialPage());
        return unmanagedObject;
    }

    @Override
    public ProxyState realmGet$proxyState() {
        // copyOrUpdate reads this from a managed object to find which Realm and thread own it.
        return proxyState;
    }

}
