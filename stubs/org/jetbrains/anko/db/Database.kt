// Stands in for Anko's SQLite helpers (org.jetbrains.anko:anko-sqlite, not served on Maven Central):
// ManagedSQLiteOpenHelper with use {}, createTable and the column types INTEGER, TEXT, PRIMARY_KEY,
// AUTOINCREMENT, the members tracker.db.TrackerDbHelper and TrackerService call.
package org.jetbrains.anko.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

abstract class ManagedSQLiteOpenHelper(ctx: Context, name: String?, factory: SQLiteDatabase.CursorFactory? = null, version: Int = 1) :
    SQLiteOpenHelper(ctx, name, factory, version) {

    private var openCount = 0
    private var db: SQLiteDatabase? = null

    /** Runs f on the open database; the database is closed when the last running use {} ends. */
    @Synchronized
    fun <T> use(f: SQLiteDatabase.() -> T): T {
        try {
            openCount++
            return (db ?: writableDatabase.also { db = it }).f()
        } finally {
            if (--openCount == 0) {
                db?.close()
                db = null
            }
        }
    }
}

class SqlType(val name: String) {
    operator fun plus(m: SqlTypeModifier) = SqlType("$name ${m.modifier}")
}

class SqlTypeModifier(val modifier: String)

val INTEGER = SqlType("INTEGER")
val TEXT = SqlType("TEXT")
val PRIMARY_KEY = SqlTypeModifier("PRIMARY KEY")
val AUTOINCREMENT = SqlTypeModifier("AUTOINCREMENT")

fun SQLiteDatabase.createTable(tableName: String, ifNotExists: Boolean = false, vararg columns: Pair<String, SqlType>) {
    val ifNot = if (ifNotExists) "IF NOT EXISTS " else ""
    execSQL(columns.joinToString(", ", "CREATE TABLE $ifNot`$tableName`(", ")") { "${it.first} ${it.second.name}" })
}
