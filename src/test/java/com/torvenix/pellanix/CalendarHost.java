/*
 * Gives Robolectric tests an in-memory calendar provider under the com.android.calendar authority,
 * set up again before each test. Each call to install registers a new Provider, so every test
 * starts with empty tables and ids counting from 1. Rows go into a list per table, keyed by the
 * URI's first path segment. Insert copies the values and stamps an _id taken from one counter
 * shared by all tables. Query returns every row of a table, delete removes one row by the id at
 * the end of its URI, and update changes nothing.
 */
package com.torvenix.pellanix;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The host's calendar: a device has the system calendar provider (content://com.android.calendar),
 * Robolectric has none. Before each test this registers a plain in-memory one: its tables
 * (calendars, events, reminders) keep the rows inserted, give them an _id, list them and delete
 * them by id.
 */
public class CalendarHost implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            // Provider is loaded through the context class loader, so the copy that registers is
            // the sandbox's, and it registers with the sandbox's ShadowContentResolver.
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Class.forName(Provider.class.getName(), true, loader).getMethod("install").invoke(null);
        } catch (ReflectiveOperationException e) {
            // A reflective failure stops the test set-up instead of leaving the test without a
            // calendar.
            throw new IllegalStateException(e);
        }
    }

    /** The provider itself, loaded in the test's sandbox. */
    public static class Provider extends ContentProvider {
        private final Map<String, List<ContentValues>> tables = new LinkedHashMap<>();
        /**
         * One counter serves every table: a calendar inserted first gets 1, then an event gets 2.
         */
        private long nextId = 1;

        public static void install() {
            ShadowContentResolver.registerProviderInternal("com.android.calendar", new Provider());
        }

        private List<ContentValues> table(Uri uri) {
            // An unseen table is created empty, so querying it gives a cursor with only the _id
            // column and no rows.
            return tables.computeIfAbsent(uri.getPathSegments().get(0), k -> new ArrayList<>());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            List<ContentValues> rows = table(uri);
            Set<String> columns = new LinkedHashSet<>();
            columns.add("_id");
            for (ContentValues row : rows) columns.addAll(row.keySet());
            MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
            for (ContentValues row : rows) {
                List<Object> values = new ArrayList<>();
                for (String column : columns) values.add(row.get(column));
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public synchronized Uri insert(Uri uri, ContentValues values) {
            // The copy keeps the put of _id off the caller's values.
            ContentValues row = new ContentValues(values);
            long id = nextId++;
            row.put("_id", id);
            table(uri).add(row);
            // With id 3, .../events?a=b returns .../events/3.
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
        }

        @Override
        public synchronized int delete(Uri uri, String selection, String[] args) {
            // The id is read from the last path segment, while table(uri) uses the first, so only
            // item URIs such as .../events/3 delete anything. The result is 1 if a row went and 0
            // if not.
            long id = ContentUris.parseId(uri);
            return table(uri).removeIf(row -> row.getAsLong("_id") == id) ? 1 : 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
