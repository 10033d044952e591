/*
 * Opens the SQLite database "android_tracker" at version 1 through Anko's managed helper. On
 * creation it makes an Event table with an autoincrement _id, a text data column and an integer
 * time column. One shared helper is handed out by the synchronized getInstance.
 */
package tracker.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.jetbrains.anko.db.AUTOINCREMENT
import org.jetbrains.anko.db.INTEGER
import org.jetbrains.anko.db.ManagedSQLiteOpenHelper
import org.jetbrains.anko.db.PRIMARY_KEY
import org.jetbrains.anko.db.TEXT
import org.jetbrains.anko.db.createTable

class TrackerDbHelper(context: Context) : ManagedSQLiteOpenHelper(context, "android_tracker", null, 1) {

    override fun onCreate(db: SQLiteDatabase?) {
        db?.let {
            // The true flag makes this create the table only if it does not already exist.
            it.createTable("Event", true,
                    "_id" to INTEGER + PRIMARY_KEY + AUTOINCREMENT,
                    "data" to TEXT,
                    "time" to INTEGER
            )
        }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        // Singleton referance
        private var instance: TrackerDbHelper? = null

        @Synchronized
        fun getInstance(context: Context): TrackerDbHelper {
            // Only the first caller's context is kept; contexts passed on later calls are ignored.
            if (instance == null) {
                instance = TrackerDbHelper(context)
            }
            return instance!!
        }
    }

}
