/*
 * A SQLite helper for statuses.db that seeds its table from a text asset and hands the rows out as
 * a cursor. Call order matters: createDatabase fills the table if it is empty, openDatabase stores
 * a readable handle, and getAllStatuses queries through that stored handle, so openDatabase must
 * run before it.
 */
package app.status.core.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** The statuses shipped with the app in assets/statuses.txt, one status a line. */
public class StatusDatabase extends SQLiteOpenHelper {
    private static final String ASSET = "statuses.txt";
    private final Context context;
    /**
     * Set only by openDatabase and null until then.
     */
    private SQLiteDatabase database;

    public StatusDatabase(Context context) {
        super(context, "statuses.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT numbers rows 1, 2, 3 in insert order, so the ids follow the order of the
        // asset's lines.
        db.execSQL("CREATE TABLE statuses (id INTEGER PRIMARY KEY AUTOINCREMENT, status TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Fills the table from the asset the first time; later calls find it filled. */
    public void createDatabase() throws IOException {
        SQLiteDatabase db = getWritableDatabase();
        // Any row at all means the table is seeded. A run that failed part-way rolled back and
        // left the table empty, so the next call seeds it again.
        if (DatabaseUtils.queryNumEntries(db, "statuses") > 0) {
            return;
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(ASSET), "UTF-8"));
        // The statement is compiled once and rebound for each line.
        SQLiteStatement insert = db.compileStatement("INSERT INTO statuses (status) VALUES (?)");
        // All inserts share one transaction, so the asset is loaded completely or not at all.
        db.beginTransaction();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped and kept lines are trimmed. For example, the lines "a",
                // "" and " b " give the rows (1, "a") and (2, "b").
                if (!line.trim().isEmpty()) {
                    insert.bindString(1, line.trim());
                    insert.executeInsert();
                }
            }
            // Without this mark, endTransaction rolls back every insert.
            db.setTransactionSuccessful();
        } finally {
            // If reading throws part-way, this ends the transaction without the success mark,
            // which undoes the inserts, and the reader is still closed.
            db.endTransaction();
            reader.close();
        }
    }

    public void openDatabase() throws SQLException {
        database = getReadableDatabase();
    }

    /** Column 0 is the id, column 1 the status, in the order of the asset. */
    public Cursor getAllStatuses() {
        // Ordering by id returns the statuses in the asset's line order.
        return database.rawQuery("SELECT id, status FROM statuses ORDER BY id", null);
    }
}
