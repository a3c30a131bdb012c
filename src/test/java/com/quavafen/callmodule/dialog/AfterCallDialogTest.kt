/*
 * Opens AfterCallDialog with a number while a content provider answers under the contacts
 * authority. The test checks that the contact lookup closes the one cursor it receives. The
 * provider records each cursor it hands out in the companion list, so the test can inspect them
 * once the activity is set up.
 */
package com.quavafen.callmodule.dialog

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AfterCallDialogTest {

    /** The contacts: one number, under the hidden column names (""); it keeps the cursors it hands out. */
    class ContactsStandIn : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query, whatever its uri, projection or selection, answers a new one-row cursor
         * holding the number and adds it to cursors.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("")).apply { addRow(arrayOf("13800138000")) }.also { cursors.add(it) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun getType(uri: Uri): String? = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun theContactLookupClosesItsCursor() {
        // Registering under ContactsContract.AUTHORITY routes the dialog's contacts queries to
        // this provider.
        Robolectric.setupContentProvider(ContactsStandIn::class.java, ContactsContract.AUTHORITY)
        // the page's extras share one hidden key (""): the number stands
        val intent = Intent(RuntimeEnvironment.getApplication(), AfterCallDialog::class.java).putExtra("", "13800138000")
        // setup() takes the activity through create, start and resume, during which the lookup is
        // expected to run.
        Robolectric.buildActivity(AfterCallDialog::class.java, intent).setup()

        // Exactly one query is expected; a second lookup would add another cursor.
        assertEquals(1, cursors.size)
        assertTrue(cursors[0].isClosed)
    }

    companion object {
        /**
         * Kept in the companion so the provider instance Robolectric creates and the test share
         * one list; nothing clears it between tests.
         */
        val cursors = ArrayList<Cursor>()
    }
}
