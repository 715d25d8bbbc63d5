package com.selmetix.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * 通讯录工具类
 */
public class PhoneContactUtils {

    private PhoneContactUtils() {
        throw new AssertionError();
    }

    /**
     * Name and first phone number of the contact picked from the contacts list (the Uri of an
     * ACTION_PICK on Contacts.CONTENT_URI). Always two entries: what is missing stays "". A phone
     * number has its spaces and dashes removed.
     */
    public static String[] getPhoneContacts(Context context, Uri uri) {
        String[] contact = {"", ""};
        if (context == null || uri == null) {
            return contact;
        }
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = cr.query(uri, new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME}, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return contact;
            }
            String contactId = cursor.getString(0);
            String name = cursor.getString(1);
            contact[0] = name == null ? "" : name;
            Cursor phone = null;
            try {
                phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        new String[]{contactId}, null);
                if (phone != null && phone.moveToFirst()) {
                    String number = phone.getString(0);
                    contact[1] = number == null ? "" : number.replace(" ", "").replace("-", "");
                }
            } finally {
                if (phone != null) {
                    phone.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contact;
    }
}
