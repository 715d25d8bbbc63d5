package com.selmetix.cci;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/**
 * The phone's contacts for the tests: a contacts provider (registered under the contacts
 * authority through Robolectric) holding a few people with one number each. It answers the
 * two queries a picked contact needs: the contact's row, and its phone numbers.
 */
public class PhoneBook extends ContentProvider {
    static final String[][] PEOPLE = {{"1", "Zhang Wei", "138-0000-1111"}, {"2", "Li Na", "139 0000 2222"}};

    /** Registers the contacts for the running test and returns the picker's answer for a person. */
    static Uri install(int person) {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        return Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, PEOPLE[person][0]);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        boolean phones = uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString());
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String[] p : PEOPLE) {
            boolean match = phones ? selectionArgs != null && p[0].equals(selectionArgs[0])
                    : p[0].equals(uri.getLastPathSegment());
            if (match) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String column = projection[i];
                    row[i] = column.equals(ContactsContract.Contacts._ID) ? p[0]
                            : column.equals(ContactsContract.Contacts.DISPLAY_NAME) ? p[1]
                            : column.equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? p[2] : null;
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
