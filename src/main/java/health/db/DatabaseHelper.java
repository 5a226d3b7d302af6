/*
 * Keeps a local SQLite database with one Notification table of title and body text.
 * SQLiteOpenHelper runs onCreate on first open and onUpgrade when DATABASE_VERSION exceeds the
 * stored version; onUpgrade drops the table and rebuilds it through onCreate, so every stored row
 * is lost.
 */
package health.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this, for example from 1 to 2, makes the next open run onUpgrade and empty the
     * table.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "Health Care";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("database", "OnCreate database::: ");
        String CREATE_NOTIFICATION_TABLE = "CREATE TABLE Notification( notification_title text, notification_body text);";
        db.execSQL(CREATE_NOTIFICATION_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On upgrade, DROP TABLE and create again

        Log.d("update database", "OnUpgrade DB:::oldVersion::" + oldVersion + ": new Version:::"
                + newVersion);
        String DROP_NOTIFICATION_TABLE = "DROP TABLE IF EXISTS " + "Notification";
        db.execSQL(DROP_NOTIFICATION_TABLE);
        // Create tables again
        onCreate(db);

    }

}
