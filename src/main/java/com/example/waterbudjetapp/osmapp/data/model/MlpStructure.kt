/*
 * Element type of ApiResponse.data. The field names act as JSON keys exactly as written.
 */
package com.example.waterbudjetapp.osmapp.data.model

/**
 * icon is typed Any, so its JSON shape is left open.
 */
data class MlpStructure(
    private val evaporation_percent: Double,
    private val icon: Any,
    val icon_style: String,
    val id: Int,
    private val number_of_fillings: Int,
    private val storage_capacity_per_unit: Double,
    private val storage_capacity_unit: String,
    private val structure_name_english: String,
    val structure_name_marathi: String,
    private val structure_type: String,
    private val total_tcm: Double
)
