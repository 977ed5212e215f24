/*
 * Backs the PublicationRealm model with one row of the class_PublicationRealm table. The getters
 * and setters read and write that row through ProxyState, using column indices resolved once into
 * PublicationRealmColumnInfo. Static helpers create or check the table schema, build managed
 * objects from a parsed JSONObject or a streaming JsonReader, copy unmanaged objects in, write
 * rows directly through native table calls, and produce unmanaged detached copies. Whenever one of
 * these helpers meets the sessionsRealm list, it calls the matching SessionRealmRealmProxy method.
 * It passes along the same identity cache, so one Java object reached twice maps to one row or one
 * copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for one stored row rather than holding field values itself. Each
 * realmGet$/realmSet$ override checks the owning Realm, then goes to the row at a column index
 * taken from columnInfo, so the Java fields inherited from the model are not used by these
 * accessors.
 */
public class PublicationRealmRealmProxy extends com.galsanex.dailyweightlosstips.best.model.PublicationRealm
        implements RealmObjectProxy, PublicationRealmRealmProxyInterface {

    /**
     * Resolves each of the six field names to its column index in the given table, once per table.
     * Accessors can then address columns by number. The same name-to-index pairs are also handed
     * to the base ColumnInfo, so the indices can be looked up by field name as well as read
     * through these typed fields.
     */
    static final class PublicationRealmColumnInfo extends ColumnInfo {

        /**
         * These hold column positions, not field values. Every accessor and every native write in
         * this class indexes the row with them, so they must describe the same table the rows live
         * in.
         */
        public final long publicationObjectIdIndex;
        public final long publicationDateIndex;
        public final long publicationNameIndex;
        public final long publicationPagesCountIndex;
        public final long publicationSlicesIndex;
        public final long sessionsRealmIndex;

        PublicationRealmColumnInfo(String path, Table table) {
            // Sized for the six entries put below, one per persisted field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.publicationObjectIdIndex = getValidColumnIndex(path, table, "PublicationRealm", "publicationObjectId");
            indicesMap.put("publicationObjectId", this.publicationObjectIdIndex);
            this.publicationDateIndex = getValidColumnIndex(path, table, "PublicationRealm", "publicationDate");
            indicesMap.put("publicationDate", this.publicationDateIndex);
            this.publicationNameIndex = getValidColumnIndex(path, table, "PublicationRealm", "publicationName");
            indicesMap.put("publicationName", this.publicationNameIndex);
            this.publicationPagesCountIndex = getValidColumnIndex(path, table, "PublicationRealm", "publicationPagesCount");
            indicesMap.put("publicationPagesCount", this.publicationPagesCountIndex);
            this.publicationSlicesIndex = getValidColumnIndex(path, table, "PublicationRealm", "publicationSlices");
            indicesMap.put("publicationSlices", this.publicationSlicesIndex);
            this.sessionsRealmIndex = getValidColumnIndex(path, table, "PublicationRealm", "sessionsRealm");
            indicesMap.put("sessionsRealm", this.sessionsRealmIndex);

            // Registers the name-to-index map with the base ColumnInfo after all six lookups have
            // run, so the map is complete when it is stored.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from the constructor argument. A ColumnInfo of any other type fails with
     * ClassCastException when the proxy is built, rather than on first access.
     */
    private final PublicationRealmColumnInfo columnInfo;
    /**
     * Holds the owning Realm and the row this proxy is bound to. Every accessor reaches both
     * through this object, and copyOrUpdate and realmSet$sessionsRealm on other proxies read it
     * through realmGet$proxyState.
     */
    private final ProxyState proxyState;
    /**
     * Lazily built wrapper over the row's link list. It stays null until the first
     * realmGet$sessionsRealm call, and after that the same RealmList instance is returned on every
     * call.
     */
    private RealmList<com.galsanex.dailyweightlosstips.best.model.SessionRealm> sessionsRealmRealmList;
    /**
     * Field names in the same order initTable creates the columns. The list is wrapped as
     * unmodifiable, so callers of getFieldNames cannot change the shared static list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("publicationObjectId");
        fieldNames.add("publicationDate");
        fieldNames.add("publicationName");
        fieldNames.add("publicationPagesCount");
        fieldNames.add("publicationSlices");
        fieldNames.add("sessionsRealm");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must be a PublicationRealmColumnInfo. The ProxyState is tied to this proxy and
     * the PublicationRealm class, and the Realm and row are read from it by every accessor.
     */
    PublicationRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (PublicationRealmColumnInfo) columnInfo;
        this.proxyState = new ProxyState<com.galsanex.dailyweightlosstips.best.model.PublicationRealm>(com.galsanex.dailyweightlosstips.best.model.PublicationRealm.class, this);
    }

    @SuppressWarnings("cast")
    public String realmGet$publicationObjectId() {
        // Checks the owning Realm before the row is touched; every accessor in this class starts
        // with the same call.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.publicationObjectIdIndex);
    }

    public void realmSet$publicationObjectId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null argument is stored as the column's null marker through setNull and returns early.
        // This is possible because initTable creates the string columns as nullable.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publicationObjectIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.publicationObjectIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$publicationDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The row hands back a null for a column holding the null marker, so no separate isNull
        // test is made here, unlike the Integer getters.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.publicationDateIndex);
    }

    public void realmSet$publicationDate(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publicationDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.publicationDateIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$publicationName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.publicationNameIndex);
    }

    public void realmSet$publicationName(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publicationNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.publicationNameIndex, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$publicationPagesCount() {
        proxyState.getRealm$realm().checkIfValid();
        // getLong yields a primitive and cannot express null, so the null marker is tested first
        // and mapped to a null Integer. Values written through this proxy come from an int, so the
        // narrowing cast returns them unchanged; for example, a stored 12L is returned as 12.
        if (proxyState.getRow$realm().isNull(columnInfo.publicationPagesCountIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.publicationPagesCountIndex);
    }

    public void realmSet$publicationPagesCount(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publicationPagesCountIndex);
            return;
        }
        // Unboxes and widens the Integer to the long the integer column stores; for example, 40 is
        // written as 40L.
        proxyState.getRow$realm().setLong(columnInfo.publicationPagesCountIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$publicationSlices() {
        proxyState.getRealm$realm().checkIfValid();
        // As with the page count, a null marker is reported as a null Integer before getLong is
        // reached.
        if (proxyState.getRow$realm().isNull(columnInfo.publicationSlicesIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.publicationSlicesIndex);
    }

    public void realmSet$publicationSlices(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publicationSlicesIndex);
            return;
        }
        // Same widening as the page count: the Integer is unboxed and stored as a long.
        proxyState.getRow$realm().setLong(columnInfo.publicationSlicesIndex, (long) value);
    }

    /**
     * Wraps the row's link list in a RealmList bound to this Realm. Because the wrapper is cached,
     * adds and removals made through it act on the stored links, and later calls see the same
     * instance.
     */
    public RealmList<com.galsanex.dailyweightlosstips.best.model.SessionRealm> realmGet$sessionsRealm() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sessionsRealmRealmList != null) {
            return sessionsRealmRealmList;
        } else {
            // The LinkView is taken from the row at the sessionsRealm column, so the wrapper reads
            // and writes links held by this row only.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.sessionsRealmIndex);
            sessionsRealmRealmList = new RealmList<com.galsanex.dailyweightlosstips.best.model.SessionRealm>(com.galsanex.dailyweightlosstips.best.model.SessionRealm.class, linkView, proxyState.getRealm$realm());
            return sessionsRealmRealmList;
        }
    }

    /**
     * Replaces the stored links instead of merging with them. The existing links are cleared
     * first, so passing null leaves an empty list, not a null one. If an element fails a check,
     * the exception leaves the list holding only the elements added before it.
     */
    public void realmSet$sessionsRealm(RealmList<com.galsanex.dailyweightlosstips.best.model.SessionRealm> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.sessionsRealmIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Only managed, valid objects have a row index to link to; an unmanaged object has no
            // proxy and no row in this Realm.
            if (!(linkedObject instanceof RealmObjectProxy) || !(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by identity, so an object from another instance is rejected
            // even if that instance opens the same file.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links store the target's row index. The element's position in value decides its
            // position in the list; for example, a value of [s1, s2] becomes links to s1's row and
            // then s2's row.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Creates the table only when it is absent. Its columns are added in FIELD_NAMES order, with
     * the string and integer columns created nullable by the true flag. If the table already
     * exists, it is returned as it stands and its columns are not inspected; validateTable does
     * that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_PublicationRealm")) {
            Table table = transaction.getTable("class_PublicationRealm");
            table.addColumn(RealmFieldType.STRING, "publicationObjectId", true);
            table.addColumn(RealmFieldType.STRING, "publicationDate", true);
            table.addColumn(RealmFieldType.STRING, "publicationName", true);
            table.addColumn(RealmFieldType.INTEGER, "publicationPagesCount", true);
            table.addColumn(RealmFieldType.INTEGER, "publicationSlices", true);
            // A link column needs its target table to exist, so the SessionRealm table is created
            // first when missing.
            if (!transaction.hasTable("class_SessionRealm")) {
                SessionRealmRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "sessionsRealm", transaction.getTable("class_SessionRealm"));
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_PublicationRealm");
    }

    /**
     * Checks the stored table against this model in a fixed order. It checks that the table exists
     * and has exactly six columns. Then, for each field, it checks that the column is present, has
     * the right type and is nullable. Last, it checks the link target. The first mismatch throws
     * RealmMigrationNeededException with the Realm's path. On success it returns the resolved
     * column indices.
     */
    public static PublicationRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_PublicationRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The PublicationRealm class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_PublicationRealm");
        final long columnCount = table.getColumnCount();
        // The count must match exactly. For example, a table with seven columns throws "expected 6
        // but was 7" before any field is looked at.
        if (columnCount != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + columnCount);
        }
        // Keys column types by name, so the checks below do not depend on the order the columns
        // were stored in.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved here, before the per-field checks, because the nullability
        // checks below address columns by these indices.
        final PublicationRealmColumnInfo columnInfo = new PublicationRealmColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("publicationObjectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Missing field 'publicationObjectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publicationObjectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Invalid type 'String' for field 'publicationObjectId' in existing Realm file.");
        }
        // Each string and integer column must be nullable, matching how initTable creates them. A
        // non-nullable column is reported as needing a migration even when its type matches.
        if (!table.isColumnNullable(columnInfo.publicationObjectIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Field 'publicationObjectId' is required. Either set @Required to field 'publicationObjectId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("publicationDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Missing field 'publicationDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publicationDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Invalid type 'String' for field 'publicationDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.publicationDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Field 'publicationDate' is required. Either set @Required to field 'publicationDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("publicationName")) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Missing field 'publicationName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publicationName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Invalid type 'String' for field 'publicationName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.publicationNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Field 'publicationName' is required. Either set @Required to field 'publicationName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("publicationPagesCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Missing field 'publicationPagesCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publicationPagesCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Invalid type 'Integer' for field 'publicationPagesCount' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.publicationPagesCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Field 'publicationPagesCount' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'publicationPagesCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("publicationSlices")) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Missing field 'publicationSlices' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publicationSlices") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Invalid type 'Integer' for field 'publicationSlices' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.publicationSlicesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Field 'publicationSlices' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'publicationSlices' or migrate using RealmObjectSchema.setNullable().");
        }
        // The list field is checked in three steps: the column is present, its type is LIST, and
        // the SessionRealm table exists.
        if (!columnTypes.containsKey("sessionsRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Missing field 'sessionsRealm'");
        }
        if (columnTypes.get("sessionsRealm") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Invalid type 'SessionRealm' for field 'sessionsRealm'");
        }
        if (!transaction.hasTable("class_SessionRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Missing class 'class_SessionRealm' for field 'sessionsRealm'");
        }
        Table table_10 = transaction.getTable("class_SessionRealm");
        // The link column's target table must have the same schema as the stored SessionRealm
        // table. Otherwise the message names both tables.
        if (!table.getLinkTarget(columnInfo.sessionsRealmIndex).hasSameSchema(table_10)) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Invalid RealmList type for field 'sessionsRealm': '" + table.getLinkTarget(columnInfo.sessionsRealmIndex).getName() + "' expected - was '" + table_10.getName() + "'");
        }
        return columnInfo;
    }

    /**
     * The same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_PublicationRealm";
    }

    /**
     * Returns the shared unmodifiable list, so every caller sees the same six names in column
     * order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static com.galsanex.dailyweightlosstips.best.model.PublicationRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Always starts from a new managed object. The update flag is not used for this object; it
        // is only passed on to the SessionRealm calls below. Keys missing from the JSON leave
        // their fields as createObject made them, while an explicit JSON null sets the field to
        // null. For example, {"publicationName":"A","publicationPagesCount":3} sets two fields and
        // leaves the other four alone.
        com.galsanex.dailyweightlosstips.best.model.PublicationRealm obj = realm.createObject(com.galsanex.dailyweightlosstips.best.model.PublicationRealm.class);
        if (json.has("publicationObjectId")) {
            if (json.isNull("publicationObjectId")) {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationObjectId(null);
            } else {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationObjectId((String) json.getString("publicationObjectId"));
            }
        }
        if (json.has("publicationDate")) {
            if (json.isNull("publicationDate")) {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationDate(null);
            } else {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationDate((String) json.getString("publicationDate"));
            }
        }
        if (json.has("publicationName")) {
            if (json.isNull("publicationName")) {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationName(null);
            } else {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationName((String) json.getString("publicationName"));
            }
        }
        if (json.has("publicationPagesCount")) {
            if (json.isNull("publicationPagesCount")) {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationPagesCount(null);
            } else {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationPagesCount((int) json.getInt("publicationPagesCount"));
            }
        }
        if (json.has("publicationSlices")) {
            if (json.isNull("publicationSlices")) {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationSlices(null);
            } else {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationSlices((int) json.getInt("publicationSlices"));
            }
        }
        if (json.has("sessionsRealm")) {
            if (json.isNull("sessionsRealm")) {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$sessionsRealm(null);
            } else {
                ((PublicationRealmRealmProxyInterface) obj).realmGet$sessionsRealm().clear();
                JSONArray array = json.getJSONArray("sessionsRealm");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object, or getJSONObject throws
                    // JSONException. Each SessionRealm is built by its own proxy with the same
                    // update flag.
                    com.galsanex.dailyweightlosstips.best.model.SessionRealm item = SessionRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((PublicationRealmRealmProxyInterface) obj).realmGet$sessionsRealm().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.galsanex.dailyweightlosstips.best.model.PublicationRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Reads one JSON object token by token into a new managed object. Keys are handled in the
        // order they arrive, so a key repeated in the stream leaves the value of its last
        // occurrence.
        com.galsanex.dailyweightlosstips.best.model.PublicationRealm obj = realm.createObject(com.galsanex.dailyweightlosstips.best.model.PublicationRealm.class);
        // The next token must open an object, or the reader throws before any field is read.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("publicationObjectId")) {
                // A null token cannot be read with nextString, so it is peeked for and consumed
                // with skipValue. This keeps the reader in step for the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationObjectId(null);
                } else {
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationObjectId((String) reader.nextString());
                }
            } else if (name.equals("publicationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationDate(null);
                } else {
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationDate((String) reader.nextString());
                }
            } else if (name.equals("publicationName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationName(null);
                } else {
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationName((String) reader.nextString());
                }
            } else if (name.equals("publicationPagesCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationPagesCount(null);
                } else {
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationPagesCount((int) reader.nextInt());
                }
            } else if (name.equals("publicationSlices")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationSlices(null);
                } else {
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationSlices((int) reader.nextInt());
                }
            } else if (name.equals("sessionsRealm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$sessionsRealm(null);
                } else {
                    // Array elements are parsed by SessionRealmRealmProxy on the same reader. Each
                    // call must consume exactly one object so that hasNext sees the next element
                    // or the array's end.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.galsanex.dailyweightlosstips.best.model.SessionRealm item = SessionRealmRealmProxy.createUsingJsonStream(realm, reader);
                        ((PublicationRealmRealmProxyInterface) obj).realmGet$sessionsRealm().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys have their whole value skipped, nested objects included, so extra
                // JSON fields do not stop the parse.
                reader.skipValue();
            }
        }
        // Closing the object leaves the reader just past it, which the array loop in a parent
        // proxy relies on when this method is called for an array element.
        reader.endObject();
        return obj;
    }

    /**
     * The decisions run in a fixed order. An object managed on another thread is rejected. An
     * object already managed by a Realm with the same path is returned unchanged. An object
     * already copied in this call chain returns its copy from the cache. Only what remains is
     * copied into a new row.
     */
    public static com.galsanex.dailyweightlosstips.best.model.PublicationRealm copyOrUpdate(Realm realm, com.galsanex.dailyweightlosstips.best.model.PublicationRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Compares the thread ids of the object's Realm and the target Realm. The null check lets
        // unmanaged proxies, which have no Realm, fall through to the copy steps.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Matching is by file path, so an object managed by another instance of the same file on
        // this thread is also returned as is, not copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache is shared across the whole object graph being copied, so one source object
        // referenced twice yields one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galsanex.dailyweightlosstips.best.model.PublicationRealm) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static com.galsanex.dailyweightlosstips.best.model.PublicationRealm copy(Realm realm, com.galsanex.dailyweightlosstips.best.model.PublicationRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Repeats the cache lookup because copy is also reached without going through
        // copyOrUpdate.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (com.galsanex.dailyweightlosstips.best.model.PublicationRealm) realmObjectProxy;
        }
        com.galsanex.dailyweightlosstips.best.model.PublicationRealm realmObject = realm.createObject(com.galsanex.dailyweightlosstips.best.model.PublicationRealm.class);
        // The new object is cached before its fields and list are filled. A cycle that leads back
        // to newObject through a SessionRealm then resolves to this copy instead of recursing
        // again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
            ((PublicationRealmRealmProxyInterface) realmObject).realmSet$publicationObjectId(((PublicationRealmRealmProxyInterface) newObject).realmGet$publicationObjectId());
            ((PublicationRealmRealmProxyInterface) realmObject).realmSet$publicationDate(((PublicationRealmRealmProxyInterface) newObject).realmGet$publicationDate());
            ((PublicationRealmRealmProxyInterface) realmObject).realmSet$publicationName(((PublicationRealmRealmProxyInterface) newObject).realmGet$publicationName());
            ((PublicationRealmRealmProxyInterface) realmObject).realmSet$publicationPagesCount(((PublicationRealmRealmProxyInterface) newObject).realmGet$publicationPagesCount());
            ((PublicationRealmRealmProxyInterface) realmObject).realmSet$publicationSlices(((PublicationRealmRealmProxyInterface) newObject).realmGet$publicationSlices());
        // Scalar fields are copied through the accessors above. A null list on the source leaves
        // the new object's list empty. Each list item is taken from the cache when already copied,
        // otherwise copied through SessionRealmRealmProxy.copyOrUpdate with the same update flag.
        RealmList<com.galsanex.dailyweightlosstips.best.model.SessionRealm> sessionsRealmList = ((PublicationRealmRealmProxyInterface) newObject).realmGet$sessionsRealm();
        if (sessionsRealmList != null) {
            RealmList<com.galsanex.dailyweightlosstips.best.model.SessionRealm> sessionsRealmRealmList = ((PublicationRealmRealmProxyInterface) realmObject).realmGet$sessionsRealm();
            for (int i = 0; i < sessionsRealmList.size(); i++) {
                com.galsanex.dailyweightlosstips.best.model.SessionRealm sessionsRealmItem = sessionsRealmList.get(i);
                com.galsanex.dailyweightlosstips.best.model.SessionRealm cachesessionsRealm = (com.galsanex.dailyweightlosstips.best.model.SessionRealm) cache.get(sessionsRealmItem);
                if (cachesessionsRealm != null) {
                    sessionsRealmRealmList.add(cachesessionsRealm);
                } else {
                    sessionsRealmRealmList.add(io.realm.SessionRealmRealmProxy.copyOrUpdate(realm, sessionsRealmList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes the object straight into a new row with native table calls and returns that row's
     * index. The object is recorded in the cache before its list is walked, so a linked
     * SessionRealm that points back to it finds the row instead of inserting another.
     */
    public static long insert(Realm realm, com.galsanex.dailyweightlosstips.best.model.PublicationRealm object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.galsanex.dailyweightlosstips.best.model.PublicationRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        PublicationRealmColumnInfo columnInfo = (PublicationRealmColumnInfo) realm.schema.getColumnInfo(com.galsanex.dailyweightlosstips.best.model.PublicationRealm.class);
        // Adds one empty row; the returned value is used as the new row's index for every write
        // below.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$publicationObjectId = ((PublicationRealmRealmProxyInterface)object).realmGet$publicationObjectId();
        // Null values are skipped rather than written, so those columns keep whatever the freshly
        // added row holds.
        if (realmGet$publicationObjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicationObjectIdIndex, rowIndex, realmGet$publicationObjectId);
        }
        String realmGet$publicationDate = ((PublicationRealmRealmProxyInterface)object).realmGet$publicationDate();
        if (realmGet$publicationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, realmGet$publicationDate);
        }
        String realmGet$publicationName = ((PublicationRealmRealmProxyInterface)object).realmGet$publicationName();
        if (realmGet$publicationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicationNameIndex, rowIndex, realmGet$publicationName);
        }
        Integer realmGet$publicationPagesCount = ((PublicationRealmRealmProxyInterface)object).realmGet$publicationPagesCount();
        if (realmGet$publicationPagesCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.publicationPagesCountIndex, rowIndex, realmGet$publicationPagesCount);
        }
        Integer realmGet$publicationSlices = ((PublicationRealmRealmProxyInterface)object).realmGet$publicationSlices();
        if (realmGet$publicationSlices != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.publicationSlicesIndex, rowIndex, realmGet$publicationSlices);
        }
        RealmList<com.galsanex.dailyweightlosstips.best.model.SessionRealm> sessionsRealmList = ((PublicationRealmRealmProxyInterface)object).realmGet$sessionsRealm();
        if (sessionsRealmList != null) {
            // Opens a native handle to this row's link list. It is released by nativeClose once
            // every item has been added.
            long sessionsRealmNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sessionsRealmIndex, rowIndex);
            for (com.galsanex.dailyweightlosstips.best.model.SessionRealm sessionsRealmItem : sessionsRealmList) {
                // An item already inserted in this call chain reuses its row index; otherwise it
                // is inserted now. For example, two publications sharing one SessionRealm instance
                // link to a single row.
                Long cacheItemIndexsessionsRealm = cache.get(sessionsRealmItem);
                if (cacheItemIndexsessionsRealm == null) {
                    cacheItemIndexsessionsRealm = SessionRealmRealmProxy.insert(realm, sessionsRealmItem, cache);
                }
                LinkView.nativeAdd(sessionsRealmNativeLinkViewPtr, cacheItemIndexsessionsRealm);
            }
            LinkView.nativeClose(sessionsRealmNativeLinkViewPtr);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table pointer and column info are resolved once for all objects.
     * Objects already in the cache are skipped, so an iterator yielding [a, b, a] adds two rows,
     * not three.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.galsanex.dailyweightlosstips.best.model.PublicationRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        PublicationRealmColumnInfo columnInfo = (PublicationRealmColumnInfo) realm.schema.getColumnInfo(com.galsanex.dailyweightlosstips.best.model.PublicationRealm.class);
        com.galsanex.dailyweightlosstips.best.model.PublicationRealm object = null;
        while (objects.hasNext()) {
            object = (com.galsanex.dailyweightlosstips.best.model.PublicationRealm) objects.next();
            // The same row-filling steps as the single-object insert follow, with the cache entry
            // made before the list is walked.
            if(!cache.containsKey(object)) {
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$publicationObjectId = ((PublicationRealmRealmProxyInterface)object).realmGet$publicationObjectId();
                if (realmGet$publicationObjectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publicationObjectIdIndex, rowIndex, realmGet$publicationObjectId);
                }
                String realmGet$publicationDate = ((PublicationRealmRealmProxyInterface)object).realmGet$publicationDate();
                if (realmGet$publicationDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, realmGet$publicationDate);
                }
                String realmGet$publicationName = ((PublicationRealmRealmProxyInterface)object).realmGet$publicationName();
                if (realmGet$publicationName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publicationNameIndex, rowIndex, realmGet$publicationName);
                }
                Integer realmGet$publicationPagesCount = ((PublicationRealmRealmProxyInterface)object).realmGet$publicationPagesCount();
                if (realmGet$publicationPagesCount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.publicationPagesCountIndex, rowIndex, realmGet$publicationPagesCount);
                }
                Integer realmGet$publicationSlices = ((PublicationRealmRealmProxyInterface)object).realmGet$publicationSlices();
                if (realmGet$publicationSlices != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.publicationSlicesIndex, rowIndex, realmGet$publicationSlices);
                }
                RealmList<com.galsanex.dailyweightlosstips.best.model.SessionRealm> sessionsRealmList = ((PublicationRealmRealmProxyInterface)object).realmGet$sessionsRealm();
                if (sessionsRealmList != null) {
                    long sessionsRealmNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sessionsRealmIndex, rowIndex);
                    for (com.galsanex.dailyweightlosstips.best.model.SessionRealm sessionsRealmItem : sessionsRealmList) {
                        Long cacheItemIndexsessionsRealm = cache.get(sessionsRealmItem);
                        if (cacheItemIndexsessionsRealm == null) {
                            cacheItemIndexsessionsRealm = SessionRealmRealmProxy.insert(realm, sessionsRealmItem, cache);
                        }
                        LinkView.nativeAdd(sessionsRealmNativeLinkViewPtr, cacheItemIndexsessionsRealm);
                    }
                    LinkView.nativeClose(sessionsRealmNativeLinkViewPtr);
                }
            }
        }
    }

    /**
     * Like insert, this adds a fresh row through nativeAddEmptyRow and records it in the cache
     * first. Unlike insert, it writes an explicit null for every null field, clears the link list
     * before filling it, and opens and closes the link view even when the source list is null.
     */
    public static long insertOrUpdate(Realm realm, com.galsanex.dailyweightlosstips.best.model.PublicationRealm object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.galsanex.dailyweightlosstips.best.model.PublicationRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        PublicationRealmColumnInfo columnInfo = (PublicationRealmColumnInfo) realm.schema.getColumnInfo(com.galsanex.dailyweightlosstips.best.model.PublicationRealm.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$publicationObjectId = ((PublicationRealmRealmProxyInterface)object).realmGet$publicationObjectId();
        if (realmGet$publicationObjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicationObjectIdIndex, rowIndex, realmGet$publicationObjectId);
        } else {
            // Writes the null marker instead of skipping, so the column ends up null whatever the
            // row held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.publicationObjectIdIndex, rowIndex);
        }
        String realmGet$publicationDate = ((PublicationRealmRealmProxyInterface)object).realmGet$publicationDate();
        if (realmGet$publicationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, realmGet$publicationDate);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publicationDateIndex, rowIndex);
        }
        String realmGet$publicationName = ((PublicationRealmRealmProxyInterface)object).realmGet$publicationName();
        if (realmGet$publicationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicationNameIndex, rowIndex, realmGet$publicationName);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publicationNameIndex, rowIndex);
        }
        Integer realmGet$publicationPagesCount = ((PublicationRealmRealmProxyInterface)object).realmGet$publicationPagesCount();
        if (realmGet$publicationPagesCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.publicationPagesCountIndex, rowIndex, realmGet$publicationPagesCount);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publicationPagesCountIndex, rowIndex);
        }
        Integer realmGet$publicationSlices = ((PublicationRealmRealmProxyInterface)object).realmGet$publicationSlices();
        if (realmGet$publicationSlices != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.publicationSlicesIndex, rowIndex, realmGet$publicationSlices);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publicationSlicesIndex, rowIndex);
        }
        long sessionsRealmNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sessionsRealmIndex, rowIndex);
        // Clearing first means the link list ends up holding only the items of this object's list,
        // in its order.
        LinkView.nativeClear(sessionsRealmNativeLinkViewPtr);
        RealmList<com.galsanex.dailyweightlosstips.best.model.SessionRealm> sessionsRealmList = ((PublicationRealmRealmProxyInterface)object).realmGet$sessionsRealm();
        if (sessionsRealmList != null) {
            for (com.galsanex.dailyweightlosstips.best.model.SessionRealm sessionsRealmItem : sessionsRealmList) {
                Long cacheItemIndexsessionsRealm = cache.get(sessionsRealmItem);
                if (cacheItemIndexsessionsRealm == null) {
                    // Linked items go through SessionRealmRealmProxy.insertOrUpdate, not insert,
                    // so the same null-writing rules apply down the graph.
                    cacheItemIndexsessionsRealm = SessionRealmRealmProxy.insertOrUpdate(realm, sessionsRealmItem, cache);
                }
                LinkView.nativeAdd(sessionsRealmNativeLinkViewPtr, cacheItemIndexsessionsRealm);
            }
        }
        LinkView.nativeClose(sessionsRealmNativeLinkViewPtr);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the table and column info resolved once. Objects already
     * present in the cache are skipped, so each distinct object is written at most once per call.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.galsanex.dailyweightlosstips.best.model.PublicationRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        PublicationRealmColumnInfo columnInfo = (PublicationRealmColumnInfo) realm.schema.getColumnInfo(com.galsanex.dailyweightlosstips.best.model.PublicationRealm.class);
        com.galsanex.dailyweightlosstips.best.model.PublicationRealm object = null;
        while (objects.hasNext()) {
            object = (com.galsanex.dailyweightlosstips.best.model.PublicationRealm) objects.next();
            if(!cache.containsKey(object)) {
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$publicationObjectId = ((PublicationRealmRealmProxyInterface)object).realmGet$publicationObjectId();
                if (realmGet$publicationObjectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publicationObjectIdIndex, rowIndex, realmGet$publicationObjectId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publicationObjectIdIndex, rowIndex);
                }
                String realmGet$publicationDate = ((PublicationRealmRealmProxyInterface)object).realmGet$publicationDate();
                if (realmGet$publicationDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, realmGet$publicationDate);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publicationDateIndex, rowIndex);
                }
                String realmGet$publicationName = ((PublicationRealmRealmProxyInterface)object).realmGet$publicationName();
                if (realmGet$publicationName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publicationNameIndex, rowIndex, realmGet$publicationName);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publicationNameIndex, rowIndex);
                }
                Integer realmGet$publicationPagesCount = ((PublicationRealmRealmProxyInterface)object).realmGet$publicationPagesCount();
                if (realmGet$publicationPagesCount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.publicationPagesCountIndex, rowIndex, realmGet$publicationPagesCount);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publicationPagesCountIndex, rowIndex);
                }
                Integer realmGet$publicationSlices = ((PublicationRealmRealmProxyInterface)object).realmGet$publicationSlices();
                if (realmGet$publicationSlices != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.publicationSlicesIndex, rowIndex, realmGet$publicationSlices);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publicationSlicesIndex, rowIndex);
                }
                // As in the single-object form, the link list is cleared and refilled, and the
                // native handle is closed for every processed object, whether or not its list was
                // null.
                long sessionsRealmNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sessionsRealmIndex, rowIndex);
                LinkView.nativeClear(sessionsRealmNativeLinkViewPtr);
                RealmList<com.galsanex.dailyweightlosstips.best.model.SessionRealm> sessionsRealmList = ((PublicationRealmRealmProxyInterface)object).realmGet$sessionsRealm();
                if (sessionsRealmList != null) {
                    for (com.galsanex.dailyweightlosstips.best.model.SessionRealm sessionsRealmItem : sessionsRealmList) {
                        Long cacheItemIndexsessionsRealm = cache.get(sessionsRealmItem);
                        if (cacheItemIndexsessionsRealm == null) {
                            cacheItemIndexsessionsRealm = SessionRealmRealmProxy.insertOrUpdate(realm, sessionsRealmItem, cache);
                        }
                        LinkView.nativeAdd(sessionsRealmNativeLinkViewPtr, cacheItemIndexsessionsRealm);
                    }
                }
                LinkView.nativeClose(sessionsRealmNativeLinkViewPtr);
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth levels of links and returns null past that depth
     * or for null input. The cache records, for each managed object, its copy and the shallowest
     * depth it was reached at. This lets an object met again higher up be refilled with more of
     * its links.
     */
    public static com.galsanex.dailyweightlosstips.best.model.PublicationRealm createDetachedCopy(com.galsanex.dailyweightlosstips.best.model.PublicationRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galsanex.dailyweightlosstips.best.model.PublicationRealm unmanagedObject;
        // With maxDepth 2, an object first met at depth 2 gets a null list. If it is met again at
        // depth 1, the same copy is reused, its minDepth drops to 1, and its fields and list are
        // filled again, now with depth-2 sessions.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galsanex.dailyweightlosstips.best.model.PublicationRealm) cachedObject.object;
            }
            unmanagedObject = (com.galsanex.dailyweightlosstips.best.model.PublicationRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // Object wasn't present in the cache - instantiate and add it
            unmanagedObject = new com.galsanex.dailyweightlosstips.best.model.PublicationRealm();
            // The copy is cached before the list is walked, so a cycle back to this object returns
            // the cached copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }

        // Deep copy of all fields - including lists
        ((PublicationRealmRealmProxyInterface) unmanagedObject).realmSet$publicationObjectId(((PublicationRealmRealmProxyInterface) realmObject).realmGet$publicationObjectId());
        ((PublicationRealmRealmProxyInterface) unmanagedObject).realmSet$publicationDate(((PublicationRealmRealmProxyInterface) realmObject).realmGet$publicationDate());
        ((PublicationRealmRealmProxyInterface) unmanagedObject).realmSet$publicationName(((PublicationRealmRealmProxyInterface) realmObject).realmGet$publicationName());
        ((PublicationRealmRealmProxyInterface) unmanagedObject).realmSet$publicationPagesCount(((PublicationRealmRealmProxyInterface) realmObject).realmGet$publicationPagesCount());
        ((PublicationRealmRealmProxyInterface) unmanagedObject).realmSet$publicationSlices(((PublicationRealmRealmProxyInterface) realmObject).realmGet$publicationSlices());

        // At the depth limit the list is left null rather than empty, and no SessionRealm is
        // visited.
        if (currentDepth == maxDepth) {
            ((PublicationRealmRealmProxyInterface) unmanagedObject).realmSet$sessionsRealm(null);
        } else {
            RealmList<com.galsanex.dailyweightlosstips.best.model.SessionRealm> managedsessionsRealmList = ((PublicationRealmRealmProxyInterface) realmObject).realmGet$sessionsRealm();
            // A new unmanaged list is attached before it is filled. Each session is copied at
            // nextDepth, which is at most maxDepth here, so the recursive call never returns null
            // for a non-null item.
            RealmList<com.galsanex.dailyweightlosstips.best.model.SessionRealm> unmanagedsessionsRealmList = new RealmList<com.galsanex.dailyweightlosstips.best.model.SessionRealm>();
            ((PublicationRealmRealmProxyInterface) unmanagedObject).realmSet$sessionsRealm(unmanagedsessionsRealmList);
            int nextDepth = currentDepth + 1;
            int size = managedsessionsRealmList.size();
            for (int i = 0; i < size; i++) {
                com.galsanex.dailyweightlosstips.best.model.SessionRealm item = SessionRealmRealmProxy.createDetachedCopy(managedsessionsRealmList.get(i), nextDepth, maxDepth, cache);
                unmanagedsessionsRealmList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // The accessors check the Realm before reading, so an invalid object is reported by a
        // fixed string instead of reaching them.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like PublicationRealm =
        // [{publicationObjectId:x},{publicationDate:null},...,{sessionsRealm:RealmList<SessionRealm>[2]}],
        // with each getter read once for the null test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("PublicationRealm = [");
        stringBuilder.append("{publicationObjectId:");
        stringBuilder.append(realmGet$publicationObjectId() != null ? realmGet$publicationObjectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publicationDate:");
        stringBuilder.append(realmGet$publicationDate() != null ? realmGet$publicationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publicationName:");
        stringBuilder.append(realmGet$publicationName() != null ? realmGet$publicationName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publicationPagesCount:");
        stringBuilder.append(realmGet$publicationPagesCount() != null ? realmGet$publicationPagesCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publicationSlices:");
        stringBuilder.append(realmGet$publicationSlices() != null ? realmGet$publicationSlices() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionsRealm:");
        // Only the list's size is shown, so the output does not walk the linked sessions.
        stringBuilder.append("RealmList<SessionRealm>[").append(realmGet$sessionsRealm().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the Realm path, the table name and the row index with the 17/31 scheme. It
        // reads the same three values equals compares, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int by xoring its high and low halves; for example, row 5
        // contributes 5, since its high half is zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they have the same class, Realm path, table name and row
        // index. Proxies for one row obtained from different instances of the same file therefore
        // compare equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PublicationRealmRealmProxy aPublicationRealm = (PublicationRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPublicationRealm.proxyState.getRealm$realm().getPath();
        // The path comparison treats two null paths as matching and a null path against a non-null
        // one as different; the table names below follow the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPublicationRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, as plain longs, once path and table already match.
        if (proxyState.getRow$realm().getIndex() != aPublicationRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
