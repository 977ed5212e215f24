/*
 * Describes a Backendless data record for a publication and wraps the Backendless Data API for
 * saving, removing and querying records of this class. Each persistence method delegates to
 * Backendless.Data.of(Publication.class) in up to three forms: a blocking call that returns the
 * result, a Future form and a callback form. Every Future form throws
 * UnsupportedOperationException whenever Backendless.isAndroid() is true, so on Android only the
 * blocking and callback forms do any work. All of them rely on the Backendless setup done in
 * App.onCreate.
 */
package com.galsanex.dailyweightlosstips.best.model;

import com.backendless.Backendless;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Publication implements Serializable {

    /**
     * Along with created, objectId and ownerId, this field has a getter but no setter, so this
     * class gives callers no way to assign it.
     */
    private java.util.Date updated;
    private java.lang.String name;
    private java.lang.String objectId;
    private java.lang.String ownerId;
    private java.util.Date created;
    private java.util.Date publicationDate;
    /**
     * A boxed Boolean, so it can be null as well as true or false; callers that unbox it must
     * handle the null case.
     */
    private java.lang.Boolean published;
    private java.util.List<com.galsanex.dailyweightlosstips.best.model.Session> sessions;
    /**
     * The boxed Integer fields slices and pagesCount can also be null rather than zero when unset.
     */
    private java.lang.Integer slices;
    private java.lang.Integer pagesCount;

    public java.lang.Boolean getPublished() {
        return published;
    }

    public void setPublished(java.lang.Boolean published) {
        this.published = published;
    }

    public java.util.Date getUpdated() {
        return updated;
    }

    public java.lang.String getOwnerId() {
        return ownerId;
    }

    public java.util.Date getPublicationDate() {
        return publicationDate;
    }

    public void setPublicationDate(java.util.Date publicationDate) {
        this.publicationDate = publicationDate;
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public java.lang.String getObjectId() {
        return objectId;
    }

    public java.util.Date getCreated() {
        return created;
    }

    public java.util.List<com.galsanex.dailyweightlosstips.best.model.Session> getSessions() {
        return sessions;
    }

    public void setSessions(java.util.List<com.galsanex.dailyweightlosstips.best.model.Session> sessions) {
        this.sessions = sessions;
    }

    public java.lang.Integer getSlices() {
        return slices;
    }

    public void setSlices(java.lang.Integer slices) {
        this.slices = slices;
    }

    public java.lang.Integer getPagesCount() {
        return pagesCount;
    }

    public void setPagesCount(java.lang.Integer pagesCount) {
        this.pagesCount = pagesCount;
    }

    /**
     * Blocks the calling thread for the network round trip and returns the Publication object that
     * Backendless hands back.
     */
    public com.galsanex.dailyweightlosstips.best.model.Publication save() {
        return Backendless.Data.of(com.galsanex.dailyweightlosstips.best.model.Publication.class).save(this);
    }

    /**
     * On Android this always throws, because Backendless.isAndroid() is true there. On other
     * platforms a Future is created, passed to save and returned for the caller to wait on.
     */
    public com.backendless.async.callback.Future<com.galsanex.dailyweightlosstips.best.model.Publication> saveAsync() {
        if (Backendless.isAndroid()) {
            throw new UnsupportedOperationException("Using this method is restricted in Android");
        } else {
            com.backendless.async.callback.Future<com.galsanex.dailyweightlosstips.best.model.Publication> future = new com.backendless.async.callback.Future<com.galsanex.dailyweightlosstips.best.model.Publication>();
            Backendless.Data.of(com.galsanex.dailyweightlosstips.best.model.Publication.class).save(this, future);
            return future;
        }
    }

    /**
     * This is the non-blocking form that works on Android: the saved object or the fault is
     * delivered to the callback instead of being returned.
     */
    public void saveAsync(com.backendless.async.callback.AsyncCallback<com.galsanex.dailyweightlosstips.best.model.Publication> callback) {
        Backendless.Data.of(com.galsanex.dailyweightlosstips.best.model.Publication.class).save(this, callback);
    }

    /**
     * Blocking delete of this record; it returns the Long that Backendless reports for the
     * removal.
     */
    public java.lang.Long remove() {
        return Backendless.Data.of(com.galsanex.dailyweightlosstips.best.model.Publication.class).remove(this);
    }

    /**
     * This has the same Android guard as the Future form of saveAsync, so it can only return a
     * Future off Android.
     */
    public com.backendless.async.callback.Future<java.lang.Long> removeAsync() {
        if (Backendless.isAndroid()) {
            throw new UnsupportedOperationException("Using this method is restricted in Android");
        } else {
            com.backendless.async.callback.Future<java.lang.Long> future = new com.backendless.async.callback.Future<java.lang.Long>();
            Backendless.Data.of(com.galsanex.dailyweightlosstips.best.model.Publication.class).remove(this, future);
            return future;
        }
    }

    /**
     * Callback form of remove; the Long result arrives in the callback.
     */
    public void removeAsync(com.backendless.async.callback.AsyncCallback<java.lang.Long> callback) {
        Backendless.Data.of(com.galsanex.dailyweightlosstips.best.model.Publication.class).remove(this, callback);
    }

    /**
     * Static blocking lookup of a single record by its objectId string.
     */
    public static com.galsanex.dailyweightlosstips.best.model.Publication findById(String id) {
        return Backendless.Data.of(com.galsanex.dailyweightlosstips.best.model.Publication.class).findById(id);
    }

    /**
     * This throws on Android; elsewhere it returns a Future that receives the found record.
     */
    public static com.backendless.async.callback.Future<com.galsanex.dailyweightlosstips.best.model.Publication> findByIdAsync(String id) {
        if (Backendless.isAndroid()) {
            throw new UnsupportedOperationException("Using this method is restricted in Android");
        } else {
            com.backendless.async.callback.Future<com.galsanex.dailyweightlosstips.best.model.Publication> future = new com.backendless.async.callback.Future<com.galsanex.dailyweightlosstips.best.model.Publication>();
            Backendless.Data.of(com.galsanex.dailyweightlosstips.best.model.Publication.class).findById(id, future);
            return future;
        }
    }

    /**
     * Callback form of findById, usable on Android.
     */
    public static void findByIdAsync(String id, com.backendless.async.callback.AsyncCallback<com.galsanex.dailyweightlosstips.best.model.Publication> callback) {
        Backendless.Data.of(com.galsanex.dailyweightlosstips.best.model.Publication.class).findById(id, callback);
    }

    /**
     * Static blocking call that returns the first record as Backendless orders the table; findLast
     * returns the last one in the same way.
     */
    public static com.galsanex.dailyweightlosstips.best.model.Publication findFirst() {
        return Backendless.Data.of(com.galsanex.dailyweightlosstips.best.model.Publication.class).findFirst();
    }

    /**
     * The Future forms of findFirst and findLast throw on Android, like every other Future form in
     * this class.
     */
    public static com.backendless.async.callback.Future<com.galsanex.dailyweightlosstips.best.model.Publication> findFirstAsync() {
        if (Backendless.isAndroid()) {
            throw new UnsupportedOperationException("Using this method is restricted in Android");
        } else {
            com.backendless.async.callback.Future<com.galsanex.dailyweightlosstips.best.model.Publication> future = new com.backendless.async.callback.Future<com.galsanex.dailyweightlosstips.best.model.Publication>();
            Backendless.Data.of(com.galsanex.dailyweightlosstips.best.model.Publication.class).findFirst(future);
            return future;
        }
    }

    public static void findFirstAsync(com.backendless.async.callback.AsyncCallback<com.galsanex.dailyweightlosstips.best.model.Publication> callback) {
        Backendless.Data.of(com.galsanex.dailyweightlosstips.best.model.Publication.class).findFirst(callback);
    }

    public static com.galsanex.dailyweightlosstips.best.model.Publication findLast() {
        return Backendless.Data.of(com.galsanex.dailyweightlosstips.best.model.Publication.class).findLast();
    }

    public static com.backendless.async.callback.Future<com.galsanex.dailyweightlosstips.best.model.Publication> findLastAsync() {
        if (Backendless.isAndroid()) {
            throw new UnsupportedOperationException("Using this method is restricted in Android");
        } else {
            com.backendless.async.callback.Future<com.galsanex.dailyweightlosstips.best.model.Publication> future = new com.backendless.async.callback.Future<com.galsanex.dailyweightlosstips.best.model.Publication>();
            Backendless.Data.of(com.galsanex.dailyweightlosstips.best.model.Publication.class).findLast(future);
            return future;
        }
    }

    public static void findLastAsync(com.backendless.async.callback.AsyncCallback<com.galsanex.dailyweightlosstips.best.model.Publication> callback) {
        Backendless.Data.of(com.galsanex.dailyweightlosstips.best.model.Publication.class).findLast(callback);
    }

    /**
     * Returns one BackendlessCollection for the given query, and the query decides which records
     * and which page come back.
     */
    public static com.backendless.BackendlessCollection<com.galsanex.dailyweightlosstips.best.model.Publication> find(com.backendless.persistence.BackendlessDataQuery query) {
        return Backendless.Data.of(com.galsanex.dailyweightlosstips.best.model.Publication.class).find(query);
    }

    /**
     * This throws on Android; off Android it returns a Future of the collection.
     */
    public static com.backendless.async.callback.Future<com.backendless.BackendlessCollection<com.galsanex.dailyweightlosstips.best.model.Publication>> findAsync(com.backendless.persistence.BackendlessDataQuery query) {
        if (Backendless.isAndroid()) {
            throw new UnsupportedOperationException("Using this method is restricted in Android");
        } else {
            com.backendless.async.callback.Future<com.backendless.BackendlessCollection<com.galsanex.dailyweightlosstips.best.model.Publication>> future = new com.backendless.async.callback.Future<com.backendless.BackendlessCollection<com.galsanex.dailyweightlosstips.best.model.Publication>>();
            Backendless.Data.of(com.galsanex.dailyweightlosstips.best.model.Publication.class).find(query, future);
            return future;
        }
    }

    /**
     * Callback form of find, usable on Android; the collection for the query is passed to the
     * callback.
     */
    public static void findAsync(com.backendless.persistence.BackendlessDataQuery query, com.backendless.async.callback.AsyncCallback<com.backendless.BackendlessCollection<com.galsanex.dailyweightlosstips.best.model.Publication>> callback) {
        Backendless.Data.of(com.galsanex.dailyweightlosstips.best.model.Publication.class).find(query, callback);
    }

}
