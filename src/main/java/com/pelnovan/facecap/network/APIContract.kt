/*
 * Declares the Retrofit endpoints for token auth, face recognize/save/verify uploads and
 * fingerprint template storage and lookup. getToken is the only call without an Authorization
 * header, so the other eight take a token string from the caller. Call-returning methods must be
 * executed or enqueued by the caller; the suspend ones run in a coroutine and return the Response
 * directly.
 */
package com.pelnovan.facecap.network

import com.pelnovan.facecap.models.AuthRequestModel
import com.pelnovan.facecap.models.AuthResponseModel
import com.pelnovan.facecap.models.RecognizeResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths are relative, so each resolves against the base URL of whichever Retrofit instance builds
 * this interface.
 */
interface APIContract {

    @POST("auth")
    fun getToken(@Body authRequestModel: AuthRequestModel): Call<AuthResponseModel>

    @POST("recognizebase64")
    fun recognizePhoto(
        @Header("Authorization") token: String,
        @Body data: RecognizeData
    ): Call<RecognizeResponse>

    @POST("savebase64")
    fun savePhoto(
        @Header("Authorization") token: String,
        @Body data: CustomerInfo
    ): Call<RecognizeResponse>

    @POST("verifybase64")
    fun verifyPhoto(
        @Header("Authorization") token: String,
        @Body data: VerificationData
    ): Call<RecognizeResponse>

    @POST("save_face_id_base64")
    fun saveFaceId(
        @Header("Authorization") token: String,
        @Body data: CustomerInfo
    ): Call<RecognizeResponse>


    /**
     * HTTP header names are case-insensitive, so the lowercase spelling sends the same
     * Authorization header.
     */
    @POST("add_fingerprint_image_base64")
    suspend fun saveFingerData(
        @Header("authorization") token: String,
        @Body addImageBase64: SaveFingerModel
    ): Response<MessageResponse>

    @GET("get_finger_template")
    suspend fun getFingerTemplate(
        @Header("authorization") token: String,
        @Query("account_number") phone: String,
        @Query("name") name: String
    ): Response<FingerTemplateResponse>

    @GET("get_fingerprint_settings")
    fun getFingerQuality(
        @Header("authorization") token: String,
        @Query("account_number") phone: String
    ): Call<IdentyNetwork.FingerQualityResponse>
    @GET("get_registered_templates")
    fun getRegisteredTemplates(
        @Header("Authorization") token: String,
        @Query("account_number") phone: String
    ): Call<RegisteredFingerTemplates>
}
