/*
 * Declares the Room database that holds OfflineLocationData at schema version 1 and hands out one
 * shared instance per process. getDatabase first reads the volatile field without locking. It
 * builds the database under the companion's lock only if the field is still null, so every caller
 * gets the same object.
 */
package com.example.waterbudjetapp.osmapp.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.example.waterbudjetapp.osmapp.data.dao.UserDao
import com.example.waterbudjetapp.osmapp.data.model.OfflineLocationData

@Database(entities = [OfflineLocationData::class], version = 1)
abstract class UserDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao

    companion object {
        @Volatile
        private var INSTANCE: UserDatabase? = null

        fun getDatabase(context: Context): UserDatabase {
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                // Another thread may have built the instance while this one waited for the lock.
                INSTANCE?.let { return it }
                // Building from the application context keeps the singleton from referencing a
                // short-lived Activity. The file on disk is named user_database.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    UserDatabase::class.java,
                    "user_database"
                ).build()
                INSTANCE = instance
                return instance
            }
        }
    }
}
