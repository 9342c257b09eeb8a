/*
 * Declares the app's HTTP calls as a Retrofit interface, where every method is a POST whose Call
 * yields a Gson JsonObject. The Retrofit instance that builds it therefore needs a converter that
 * produces JsonObject. Most calls send a prebuilt RequestBody unchanged, a few send no body, and
 * one uploads a file as multipart. Endpoints given as full URLs bypass the base URL and go
 * straight to the login, budget, planning or maps hosts, while the first two paths are relative.
 * Nothing is sent until the caller executes or enqueues the returned Call.
 */
package com.example.waterbudjetapp.services;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface APIRequest {

        /**
         * This path is relative, so its host comes from the base URL the Retrofit instance was
         * built with, and Retrofit requires that base URL to end in a slash.
         */
        @POST("authService/checkAppVersionLoggedDetails")
        Call<JsonObject> checkActivateDeactivateUser(@Body RequestBody requestBodyStr);

        /**
         * The query string is part of the fixed path, so every call sends the same app parameter
         * and no body.
         */
        @POST("scripts/get_apk_file.php?app=WBD")
        Call<JsonObject> forceUpdateRequest();

        /**
         * The request body passes through unchanged, so the caller must build it with the content
         * type the service expects.
         */
        @POST("https://login.example/authService/refresh-token")
        Call<JsonObject> authRefreshTokenRequest(@Body RequestBody requestBodyStr);

        @POST("https://budget.example/masterService/get-landuse-list")
        Call<JsonObject> getLandUseListRequestNew();

        @POST("https://planning.example/facilitatorService/add-activity")
        Call<JsonObject> addActivitiesFarmDetailRequest(@Body RequestBody requestBodyStr);

        @POST("https://planning.example/facilitatorService/get-activity")
        Call<JsonObject> getActivitiesFarmDetailRequest(@Body RequestBody requestBodyStr);

        @POST("https://login.example/authService/sso_login")
        Call<JsonObject> oauthTestRequest(@Body RequestBody requestBodyStr);

        @POST("https://budget.example/aaService/get-assigned-villages")
        Call<JsonObject> aaVillage(@Body RequestBody requestBodyStr);

        @POST("https://budget.example/masterService/get-crop-list-rabi")
        Call<JsonObject> getCropListRabbiRequest();

        @POST("https://budget.example/masterService/get-crop-list-kharif")
        Call<JsonObject> getCropListKharipRequest();

        @POST("https://budget.example/waterBudget/add-wb-data")
        Call<JsonObject> addWaterBUdgetNew(@Body RequestBody requestBodyStr);

        @POST("https://planning.example/facilitatorService/upload-day-activities-img")
        @Multipart
        Call<JsonObject> uploadAllDaysImagesRequest(@Part MultipartBody.Part img,
                                                @PartMap Map< String , RequestBody > postData);

        /**
         * Proposed structures come from the maps host, not the budget or planning host.
         */
        @POST("https://maps.example/webservices/fetch_proposed_mlp_structures")
        Call<JsonObject> getNRMPraposedStructureRequest(@Body RequestBody requestBodyStr);

        @POST("https://maps.example/webservices/delete_proposed_nrm_point")
        Call<JsonObject> deleteNRMPraposedStructureRequest(@Body RequestBody requestBodyStr);

        @POST("https://planning.example/dayThreeService/is-Submited-dataToPushNotification")
        Call<JsonObject> updateFirebaseRequest(@Body RequestBody requestBodyStr);

        @POST("https://planning.example/dayThreeService/add-drinking-water")
        Call<JsonObject> addDrinkingWater(@Body RequestBody requestBodyStr);

        @POST("https://budget.example/waterBudget/village-kharif-water-budget")
        Call<JsonObject> getVillageKharifWBDRequest(@Body RequestBody requestBodyStr);

        @POST("https://budget.example/waterBudget/get-rabi-water-budget")
        Call<JsonObject> getVillageRabiWBDRequest(@Body RequestBody requestBodyStr);

        @POST("https://budget.example/waterBudget/get-village-rainfall-and-area")
        Call<JsonObject> getVillageDetailRequest(@Body RequestBody requestBodyStr);

        @POST("https://budget.example/waterBudget/get-wb-data")
        Call<JsonObject> getWaterBudgetUrlRequestNew(@Body RequestBody requestBodyStr);

        @POST("https://planning.example/dayThreeService/get-drinking-water")
        Call<JsonObject> getDrinkinRequest(@Body RequestBody requestBodyStr);

        @POST("https://planning.example/facilitatorService/get-day-activities-img")
        Call<JsonObject> getSubActImageRequest(@Body RequestBody requestBodyStr);

        /**
         * Like the crop-list and land-use calls, this one posts with no body at all.
         */
        @POST("https://budget.example/masterService/get-structure-list")
        Call<JsonObject> getWorkTypeRequestNew();

        @POST("https://planning.example/masterService/get-average-rainfall-year")
        Call<JsonObject> getAvgYearRequest(@Body RequestBody requestBodyStr);

        @POST("https://planning.example/ReportService/is-reportGenerated")
        Call<JsonObject> getReportGeneratedRequest(@Body RequestBody requestBodyStr);

        @POST("https://planning.example/ReportService/water-balance-zone-app-reports")
        Call<JsonObject> generatReportPDF(@Body RequestBody requestBodyStr);

        @POST("https://maps.example/webservices/fetch_proposed_nrm_mlp_app_data")
        Call<JsonObject> getNRMMLPAppDataRequest(@Body RequestBody requestBodyStr);

        @POST("https://budget.example/aaService/add-drinking-water")
        Call<JsonObject> addDrinkingWaterNew(@Body RequestBody requestBodyStr);

        @POST("https://budget.example/aaService/get-drinking-water")
        Call<JsonObject> getDrinkinRequestNew(@Body RequestBody requestBodyStr);

        @POST("https://budget.example/waterBudget/get-long-kharif-annual-submitted-data")
        Call<JsonObject> getLongKharifAnnualCropRequest(@Body RequestBody requestBodyStr);

}
