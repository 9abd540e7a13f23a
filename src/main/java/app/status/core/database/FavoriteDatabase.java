/*
 * A SQLite helper for favorites.db at version 1: onCreate makes the table the first time the file
 * is opened, addFavorite writes one row and getAllFavorites reads them all back.
 */
package app.status.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The statuses saved as favourites, keyed by the status id. */
public class FavoriteDatabase extends SQLiteOpenHelper {

    public FavoriteDatabase(Context context) {
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With no AUTOINCREMENT, the id is stored exactly as the caller gives it, so the favourite
        // keeps the same id as its status.
        db.execSQL("CREATE TABLE favorites (id INTEGER PRIMARY KEY, status TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Column 0 is the id, column 1 the status. */
    public Cursor getAllFavorites() {
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them; the
        // caller owns the cursor and must close it.
        return getReadableDatabase().rawQuery("SELECT id, status FROM favorites", null);
    }

    /** Saving a status that is already a favourite keeps the one row. */
    public void addFavorite(int id, String status) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("status", status);
        // With CONFLICT_IGNORE, a second save with the same id leaves the first row's text
        // unchanged, even when the new status text differs.
        getWritableDatabase().insertWithOnConflict("favorites", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }
}
