/*
 * Declares the Retrofit endpoints for the MLP web services; each takes a raw request body and
 * returns a Call that the caller must execute or enqueue.
 */
package com.example.waterbudjetapp.osmapp.domain

import com.example.waterbudjetapp.osmapp.data.model.ApiResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiService {
    /**
     * Only submitMlpData sends these explicit headers; the other calls carry just the content type
     * of their RequestBody.
     */
    @Headers("Accept: */*", "Content-Type: application/json")
    @POST("/webservices/submit_mlp_data")
    fun submitMlpData(@Body body: RequestBody): Call<ResponseBody>

    @POST("/webservices/fetch_proposed_mlp_geojson")
    fun getGeoJsonProposedData(@Body body: RequestBody): Call<ResponseBody>

    /**
     * This is the only endpoint whose reply is converted into a model type, ApiResponse, instead
     * of a raw body.
     */
    @POST("/webservices/fetch_proposed_mlp_structures_list")
    fun getMLPStructures(@Body body: RequestBody): Call<ApiResponse>

    @POST("/webservices/fetch_existing_mlp_geojson")
    fun getGeoJsonExistingData(@Body body: RequestBody): Call<ResponseBody>

}
