package com.selmetix.community;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's address book for tests: Robolectric has no contacts provider, so this one keeps
 * the phone rows inserted through the ContentResolver and answers the queries of
 * ContactsContract's phone table (display name, number, contact id).
 */
public class Contacts extends ContentProvider {

    private final List<Object[]> rows = new ArrayList<>();
    private static final String[] COLUMNS = {Phone._ID, Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER};

    /** Registers the address book with the app's ContentResolver, empty. */
    public static void install() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    /** Adds one person with one phone number, as the phone's contacts app would. */
    static void add(ContentResolver resolver, String name, String number) {
        ContentValues values = new ContentValues();
        values.put(Phone.DISPLAY_NAME, name);
        values.put(Phone.NUMBER, number);
        resolver.insert(Phone.CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection == null ? COLUMNS : projection);
        for (Object[] row : rows) {
            if (selection != null && args != null && args.length > 0 && !String.valueOf(row[1]).equals(args[0])) {
                continue;
            }
            Object[] out = new Object[cursor.getColumnCount()];
            for (int i = 0; i < out.length; i++) {
                int at = java.util.Arrays.asList(COLUMNS).indexOf(cursor.getColumnName(i));
                out[i] = at < 0 ? null : row[at];
            }
            cursor.addRow(out);
        }
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = rows.size() + 1;
        rows.add(new Object[]{id, id, values.getAsString(Phone.DISPLAY_NAME), values.getAsString(Phone.NUMBER)});
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
