package com.example.waterbudjetapp.osmapp.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id of 0 lets Room generate the primary key on insert.
 */
@Entity(tableName = "user_table")
data class OfflineLocationData(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val locationData: String, // JSON string of the location data
    val isUploaded: Boolean // Flag to track if this record is uploaded
)
