/*
 * Gives every ContentProvider call a do-nothing answer, so a test's subclass overrides only what
 * it needs: query, getType and insert give null, and delete and update report zero rows.
 */
package start;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/** A content provider for tests that answers nothing; subclasses answer what their test needs. */
public abstract class TestProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // True tells Android the provider started; false would mark it as failed to load.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return null;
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
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
