/*
 * Room data access for user_table rows of OfflineLocationData: one observable query of every row,
 * plus suspend insert and update calls that must run inside a coroutine.
 */
package com.example.waterbudjetapp.osmapp.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.waterbudjetapp.osmapp.data.model.OfflineLocationData

@Dao
interface UserDao {

    /**
     * Room re-emits this LiveData whenever user_table changes.
     */
    @Query("SELECT * FROM user_table")
    fun getAllUsers(): LiveData<List<OfflineLocationData>>

    /**
     * On a primary-key clash the old row is replaced by this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: OfflineLocationData)

    /**
     * Rows are matched by primary key, and with no match nothing changes.
     */
    @Update
    suspend fun updateUser(user: OfflineLocationData)
}
