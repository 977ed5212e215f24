/*
 * Stand-in for Realm 1.x (io.realm), which is not served: a plain store that keeps the objects
 * created or copied into it, per class, and writes them with Java serialization to the
 * configuration's file on each commit; a new instance reads that file back. It keeps no native
 * tables: the members that only the generated proxies use compile and are reached by no run of the
 * app.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.Table;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static RealmConfiguration sDefaultConfiguration;

    final long threadId = Thread.currentThread().getId();
    final RealmSchema schema = new RealmSchema();

    private final RealmConfiguration mConfiguration;
    private LinkedHashMap<Class<?>, List<RealmModel>> mObjects;
    private boolean mInTransaction;

    private Realm(RealmConfiguration configuration) {
        mConfiguration = configuration;
        mObjects = read();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        sDefaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (sDefaultConfiguration == null) {
            throw new NullPointerException("No default RealmConfiguration was found. Call setDefaultConfiguration() first");
        }
        // Each call reads the file into a new copy, so two instances do not see each other's
        // commits; Realm keeps one reference-counted instance per thread.
        return new Realm(sDefaultConfiguration);
    }

    public String getPath() {
        return mConfiguration.getPath();
    }

    public void beginTransaction() {
        if (mInTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        mInTransaction = true;
    }

    public void commitTransaction() {
        checkIfInTransaction();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getPath()))) {
            out.writeObject(mObjects);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + getPath(), e);
        }
        mInTransaction = false;
    }

    /**
     * Runs the transaction and commits it; if it throws, the changes are dropped.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            mObjects = read();
            mInTransaction = false;
            throw e;
        }
    }

    /**
     * The stand-in holds no native resources, so there is nothing to release.
     */
    public void close() {
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfInTransaction();
        try {
            return add(clazz.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(clazz + " needs a public no-argument constructor", e);
        }
    }

    /**
     * An object already kept here is returned as it is.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfInTransaction();
        // Keeps and returns the same object, so later changes to it are saved on the next commit;
        // Realm returns a managed copy instead.
        return objects(object.getClass()).contains(object) ? object : add(object);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void checkIfValid() {
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return null;
    }

    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> objects(Class<?> clazz) {
        List<RealmModel> objects = mObjects.get(clazz);
        if (objects == null) {
            objects = new ArrayList<>();
            mObjects.put(clazz, objects);
        }
        return (List<E>) objects;
    }

    void checkIfInTransaction() {
        if (!mInTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private <E extends RealmModel> E add(E object) {
        objects(object.getClass()).add(object);
        return object;
    }

    /**
     * A file that no longer matches the classes is deleted when the configuration allows it.
     */
    @SuppressWarnings("unchecked")
    private LinkedHashMap<Class<?>, List<RealmModel>> read() {
        File file = new File(getPath());
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (LinkedHashMap<Class<?>, List<RealmModel>>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                if (!mConfiguration.shouldDeleteRealmIfMigrationNeeded()) {
                    throw new RealmMigrationNeededException(getPath(), e.toString());
                }
                file.delete();
            }
        }
        return new LinkedHashMap<>();
    }
}
