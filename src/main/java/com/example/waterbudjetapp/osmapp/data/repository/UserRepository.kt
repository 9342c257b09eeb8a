/*
 * Passes offline location records between callers and UserDao, exposing the DAO's list of all
 * records and forwarding inserts and updates as suspend calls.
 */
package com.example.waterbudjetapp.osmapp.data.repository

import androidx.lifecycle.LiveData
import com.example.waterbudjetapp.osmapp.data.dao.UserDao
import com.example.waterbudjetapp.osmapp.data.model.OfflineLocationData

class UserRepository(private val userDao: UserDao) {

    val allUsers: LiveData<List<OfflineLocationData>> = userDao.getAllUsers()

    suspend fun insertUser(user: OfflineLocationData) {
        userDao.insertUser(user)
    }

    suspend fun updateUser(user: OfflineLocationData) {
        userDao.updateUser(user)
    }
}
