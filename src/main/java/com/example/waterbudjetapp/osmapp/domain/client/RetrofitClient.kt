package com.example.waterbudjetapp.osmapp.domain.client

import android.os.Handler
import android.os.Looper
import com.example.waterbudjetapp.osmapp.domain.ApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The maps host; the setting wb.server (system property) or WB_SERVER (environment) points it
 * elsewhere.
 */
object RetrofitClient {
    val apiService: ApiService
        get() = Retrofit.Builder()
            .baseUrl(System.getProperty("wb.server") ?: System.getenv("WB_SERVER") ?: "https://maps.example/")
            .addConverterFactory(GsonConverterFactory.create())
            // Replies on the main thread, as Retrofit does by itself only when it detects Android's VM.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(ApiService::class.java)
}
