/*
 * Posts a JSON object to the MLP submit endpoint and publishes the reply's "response" field
 * through location for observers.
 */
package com.example.waterbudjetapp.osmapp.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.waterbudjetapp.osmapp.data.helper.Logger
import com.example.waterbudjetapp.osmapp.domain.client.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CoordinatesUploadViewModel : ViewModel() {
private val _location = MutableLiveData<String>()
    val location: LiveData<String> get() = _location


    /**
     * The body is built on an IO coroutine, but enqueue hands the request to Retrofit's own
     * threads, so the coroutine ends right after queuing it.
     */
    fun uploadCoordinates(jsonObject:JSONObject) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Create a RequestBody from the JSON data
                val requestBody = RequestBody.create(MediaType.get("application/json"), jsonObject.toString())

                // Get the ApiService instance
                val apiService = RetrofitClient.apiService

                // Enqueue the request
                apiService.submitMlpData(requestBody).enqueue(object: Callback<ResponseBody> {
                    // Retrofit on Android delivers callbacks on the main thread, which setting
                    // LiveData value requires.
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // Handle the response
                        response.body()?.let {
                            // Non-2xx responses have a null body and are skipped; a reply that is
                            // not JSON or lacks a "response" key throws JSONException here,
                            // outside the try block below, since this runs later on the callback.
                            val reply = JSONObject(it.string())
                            _location.value=reply.getString("response")
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // Handle the failure
                        Logger.wmsLogger("Failure: ${t.message}")
                    }
                })
            } catch (e: Exception) {
                // Catches only exceptions thrown while building or queuing the request.
                Logger.wmsLogger("Exception: ${e.message}")
            }
        }
    }

}
