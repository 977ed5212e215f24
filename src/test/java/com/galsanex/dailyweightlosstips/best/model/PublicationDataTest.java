/*
 * Exercises the Publication data calls against the test server: blocking save, update, find and
 * remove, then the callback calls, then the Future-returning calls. The first test makes a row,
 * changes it, reads it back by id, by position and by a where clause, then removes it and expects
 * the lookup to fail. The expected fault text and the accepted where-clause shapes match what
 * BackendlessServer in this document answers.
 */
package com.galsanex.dailyweightlosstips.best.model;

import com.backendless.async.callback.AsyncCallback;
import com.backendless.exceptions.BackendlessException;
import com.backendless.exceptions.BackendlessFault;
import com.backendless.persistence.BackendlessDataQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import standin.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class PublicationDataTest {

    @Before
    public void startServer() throws Exception {
        Host.server();
    }

    @Test
    public void blockingCalls_roundTripThroughTheBackend() {
        Publication publication = new Publication();
        publication.setName("Round Trip");
        publication.setPublished(false);
        publication.setPublicationDate(new Date(1460000000000L));
        publication.setPagesCount(4);
        publication.setSlices(2);
        publication.setSessions(new ArrayList<Session>());
        // The returned copy carries the objectId and created date that the server's create branch
        // sets; the local object sent had neither.
        Publication saved = publication.save();
        assertNotNull(saved.getObjectId());
        assertNotNull(saved.getCreated());

        saved.setName("Renamed");
        // Now the objectId matches a stored row, so the server takes its update branch: the name
        // is overwritten and an updated date is added, while objectId and created stay.
        saved.save();
        Publication found = Publication.findById(saved.getObjectId());
        assertEquals("Renamed", found.getName());
        // The date must survive both trips through the AMF encoding unchanged, to the millisecond.
        assertEquals(new Date(1460000000000L), found.getPublicationDate());
        assertEquals(Integer.valueOf(4), found.getPagesCount());
        // The server answers first and last by list position and appends each created row, so
        // first stays the fixed row loaded from the data folder and last is the row just saved.
        assertEquals("5F1C0A52-0001-4D1E-9C7A-000000000001", Publication.findFirst().getObjectId());
        assertEquals(saved.getObjectId(), Publication.findLast().getObjectId());
        // Two conditions joined by "and": the quoted name is compared as text, and so is the
        // Boolean, because only numbers are compared numerically ("false" equals "false" ignoring
        // case).
        List<Publication> named = Publication.find(new BackendlessDataQuery("name = 'Renamed' and published = false")).getData();
        assertEquals(1, named.size());

        saved.remove();
        assertEquals(0, Publication.find(new BackendlessDataQuery("name = 'Renamed'")).getData().size());
        // After removal the server's existing() throws, the error goes back as a fault, and the
        // blocking call surfaces it as a BackendlessException.
        assertThrows(BackendlessException.class, () -> Publication.findById(saved.getObjectId()));
    }

    @Test
    public void callbackCalls_answerOnTheMainThread() throws Exception {
        final List<Object> answers = new ArrayList<>();
        Publication.findByIdAsync("5F1C0A52-0002-4D1E-9C7A-000000000002", new AsyncCallback<Publication>() {
            @Override
            public void handleResponse(Publication response) {
                answers.add(response.getSessions().get(0).getName());
            }

            @Override
            public void handleFault(BackendlessFault fault) {
                // The fault itself is stored, so a failed lookup shows up in the assertEquals of
                // "Fruit" rather than being lost.
                answers.add(fault);
            }
        });
        // The second call starts only after the first answer is in, which fixes the order of
        // answers: index 0 belongs to the first call and index 1 to the second.
        Host.waitUntil(() -> answers.size() == 1);
        Publication.findByIdAsync("missing", new AsyncCallback<Publication>() {
            @Override
            public void handleResponse(Publication response) {
                answers.add(response);
            }

            @Override
            public void handleFault(BackendlessFault fault) {
                answers.add(fault.getMessage());
            }
        });
        Host.waitUntil(() -> answers.size() == 2);

        assertEquals("Fruit", answers.get(0));
        // The text is the server's "Could not find object with id " message plus the id that was
        // asked for.
        assertEquals("Could not find object with id missing", answers.get(1));
    }

    @Test
    public void futureCalls_areRefusedOnAndroid() {
        assertThrows(UnsupportedOperationException.class, Publication::findFirstAsync);
        assertThrows(UnsupportedOperationException.class, () -> new Publication().saveAsync());
    }
}
