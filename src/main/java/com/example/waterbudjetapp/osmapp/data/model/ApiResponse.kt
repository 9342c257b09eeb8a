/*
 * Gson-mapped response body holding a list of MlpStructure entries and a response string.
 */
package com.example.waterbudjetapp.osmapp.data.model

import com.google.gson.annotations.SerializedName

data class ApiResponse(
    val data: List<MlpStructure>,
    @SerializedName("response")
    private val response: String
)
