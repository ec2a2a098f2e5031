/*
 * Builds the Room database file "image_db" on the application context at the first getDatabase
 * call, caches it, and returns the cached instance on later calls.
 */
package com.xm.traffichappy.db

import android.content.Context
import androidx.room.Room

object ImageDatabaseHolder {

    private var database: ImageDatabase? = null
    fun getDatabase(context: Context): ImageDatabase {
        if (database == null) {
            synchronized(this) {
                database = Room.databaseBuilder(
                    context.applicationContext,
                    ImageDatabase::class.java,
                    "image_db"
                ).build()
            }
        }
        return database!!
    }
}
