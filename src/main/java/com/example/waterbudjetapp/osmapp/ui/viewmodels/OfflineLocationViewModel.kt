/*
 * Exposes stored offline location records to the UI and writes changes through UserRepository,
 * launching each write in viewModelScope.
 */
package com.example.waterbudjetapp.osmapp.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.waterbudjetapp.osmapp.data.model.OfflineLocationData
import com.example.waterbudjetapp.osmapp.data.repository.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OfflineLocationViewModel(private val repository: UserRepository) : ViewModel() {

    val allLocationData: LiveData<List<OfflineLocationData>> = repository.allUsers

    /**
     * Returns the Job so callers can wait on or cancel the write; it is cancelled if the ViewModel
     * is cleared first.
     */
    fun insertLocationData(user: OfflineLocationData): Job = viewModelScope.launch {
        repository.insertUser(user)
    }


    fun updateLocationData(user: OfflineLocationData): Job = viewModelScope.launch {
        repository.updateUser(user)
    }

}
