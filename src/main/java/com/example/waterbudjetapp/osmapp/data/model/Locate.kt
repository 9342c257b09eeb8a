/*
 * Gson model of one mapped point: coordinates plus survey, structure and monsoon-year details.
 * Only name and surveyNumberSub carry explicit JSON keys.
 */
package com.example.waterbudjetapp.osmapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * areaInHectare is the only field typed nullable.
 */
data class Locate(
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    @SerializedName("structure_name_location_id") // to create a mapping b/w kotlin field & json key
    private val name: String,
    val act_id: Int,
    val vinCode: String,
    val monsoonYear: Int,
    val structure: String,
    val surveyNumberMain: String,
    @SerializedName("survey_number_sub")
    val surveyNumberSub: String,
    val areaInHectare: String?,
    val noOfStructures: String
)
