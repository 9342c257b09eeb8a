/*
 * Fetches proposed and existing MLP GeoJSON from two endpoints and publishes each raw response
 * string through its own LiveData. Both fetch methods build a JSON body, enqueue the Retrofit call
 * and set the matching LiveData from the callback; they differ only in endpoint and target.
 * responseString is written by both, so it holds whichever body was handled last.
 */
package com.example.waterbudjetapp.osmapp.ui.viewmodels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.waterbudjetapp.osmapp.data.helper.Logger
import com.example.waterbudjetapp.osmapp.domain.client.RetrofitClient
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GeoJsonViewModel : ViewModel(){

    /**
     * Holds raw GeoJSON text; set to null after an HTTP error, left unchanged after an empty or
     * null body or a network failure.
     */
    private val _geoDataForProposed = MutableLiveData<String>()
    val geoDataForProposed: LiveData<String> get() = _geoDataForProposed
    private val _geoDataForExisting = MutableLiveData<String>()
    val geoDataForExisting: LiveData<String> get() = _geoDataForExisting

    /**
     * Overwritten by both fetches; when both are in flight it holds whichever successful response
     * was handled last.
     */
    var responseString = ""

    /**
     * Returns nothing; callers observe geoDataForProposed for the result.
     */
    fun getGeoProposedData(jsonObject: JSONObject) {
        val requestBody =
            RequestBody.create(MediaType.get("application/json"), jsonObject.toString())

        val apiService = RetrofitClient.apiService

        // Enqueue the call
        apiService.getGeoJsonProposedData(requestBody).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // string() reads and closes the body, so it can be read only once; a
                    // successful response with no body gives null here.
                    val jsonResponse = response.body()?.string()
                    if (jsonResponse != null) {
                        // An empty body leaves the LiveData as it was, so observers get no update.
                        if (jsonResponse.isNotEmpty()) {
                            responseString = jsonResponse
                            Logger.wmsLogger("GeoJsonViewModel: Setting geoData")
                            _geoDataForProposed.value = jsonResponse
                        } else {
                            Logger.wmsLogger("GeoJsonViewModel: Response body is empty")
                        }
                    } else {
                        Logger.wmsLogger("GeoJsonViewModel: Response body is null")
                    }
                } else {
                    Logger.wmsLogger("GeoJsonViewModel: Response error: ${response.code()} - ${response.message()}")
                    // Publishing null on HTTP errors lets observers see the failure, so they must
                    // handle a null value.
                    _geoDataForProposed.value = null
                }
            }

            // Network failures only log; the LiveData is not touched, so observers keep the
            // previous value.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.d("WMS_TAG", "onFailure: ${t.message}")
            }
        })
    }

    /**
     * Same flow as getGeoProposedData, but the result goes to geoDataForExisting and the raw
     * response is logged first.
     */
    fun getGeoExistingData(jsonObject: JSONObject) {
        val requestBody =
            RequestBody.create(MediaType.get("application/json"), jsonObject.toString())

        val apiService = RetrofitClient.apiService

        // Enqueue the call
        apiService.getGeoJsonExistingData(requestBody).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.d("WMS_TAG", "onResponse: $response")
                if (response.isSuccessful) {
                    val jsonResponse = response.body()?.string()
                    if (jsonResponse != null) {
                        if (jsonResponse.isNotEmpty()) {
                            responseString = jsonResponse
                            Logger.wmsLogger("GeoJsonViewModel: Setting geoData")
                            _geoDataForExisting.value = jsonResponse
                        } else {
                            Logger.wmsLogger("GeoJsonViewModel: Response body is empty")
                        }
                    } else {
                        Logger.wmsLogger("GeoJsonViewModel: Response body is null")
                    }
                } else {
                    Logger.wmsLogger("GeoJsonViewModel: Response error: ${response.code()} - ${response.message()}")
                    _geoDataForExisting.value = null
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.d("WMS_TAG", "onFailure: ${t.message}")
            }
        })
    }
}
