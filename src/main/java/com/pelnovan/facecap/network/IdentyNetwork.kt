/*
 * Sends the finger-related requests to the backend. Each request builds a service from
 * RetrofitClientInstance and adds a Bearer header that holds the token read from
 * FaceCapSharedPref. The two callback methods queue the call with enqueue. They pass CallBackData
 * either the server body with its status code, or a fallback object with an error message and a
 * status code. The two suspend methods return their result directly. They turn any exception other
 * than cancellation into a fallback carrying code 500.
 */
package com.pelnovan.facecap.network

import android.content.Context

import com.pelnovan.facecap.interfaces.CallBackData
import com.pelnovan.facecap.pref.FaceCapSharedPref
import com.pelnovan.facecap.utilis.shortToast
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CancellationException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object IdentyNetwork {

    fun getFingerQualitySettings(
        context: Context,
        accountNumber: String,
        responseCallback: CallBackData<FingerQualityResponse>
    ) {
        // The service is created again on every call, so nothing is held between requests.
        val service = RetrofitClientInstance.getRetrofitInstance().create(APIContract::class.java)

        service.getFingerQuality(
            "Bearer " + FaceCapSharedPref(context).getToken(),
            accountNumber
        ).enqueue(object : Callback<FingerQualityResponse> {
            override fun onResponse(
                call: Call<FingerQualityResponse>,
                response: Response<FingerQualityResponse>
            ) {
                // isSuccessful covers the 2xx codes only, and body() can still be null, so getData
                // may receive a null body together with a success code.
                if (response.isSuccessful) {
                    val body = response.body()
                    responseCallback.getData(body, response.code())
                } else {
                    // A non-2xx reply keeps its real status code but gets a fixed message and
                    // reduceFpTh = false, and the error body is never read.
                    responseCallback.getData(
                        FingerQualityResponse(
                            FingerQualityResponse.Result(
                                false
                            ), "Something went wrong"
                        ), response.code()
                    )
                }
            }

            // A transport failure has no HTTP code, so 500 is reported, and the user also sees a
            // toast.
            override fun onFailure(call: Call<FingerQualityResponse>, t: Throwable) {
                responseCallback.getData(
                    FingerQualityResponse(
                        FingerQualityResponse.Result(
                            false
                        ), "Something went wrong"
                    ), 500
                )
                context.shortToast("Something went wrong")
            }

        })
    }

    fun getRegisteredFingers(
        context: Context,
        mobile: String,
        responseCallback: CallBackData<RegisteredFingerTemplates>
    ) {
        val service = RetrofitClientInstance.getRetrofitInstance().create(APIContract::class.java)

        service.getRegisteredTemplates(
            "Bearer " + FaceCapSharedPref(context).getToken(),
            mobile
        ).enqueue(object : Callback<RegisteredFingerTemplates> {
            override fun onResponse(
                call: Call<RegisteredFingerTemplates>,
                response: Response<RegisteredFingerTemplates>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()
                    responseCallback.getData(body, response.code())
                } else {
                    // Unlike the quality fallback, this message is the HTTP reason phrase from
                    // response.message(), with an empty template list.
                    responseCallback.getData(
                        RegisteredFingerTemplates(
                            emptyList(),
                            message = response.message()
                        ), response.code()
                    )

                }
            }

            override fun onFailure(call: Call<RegisteredFingerTemplates>, t: Throwable) {
                responseCallback.getData(
                    RegisteredFingerTemplates(
                        emptyList(),
                        "Something went wrong"
                    ), 500
                )
                context.shortToast("Something went wrong")
            }

        })
    }

    /**
     * Any exception but a cancellation maps to ("Something went wrong", 500). That includes
     * transport errors and a null body hitting the !! operator, which is usual for non-2xx replies.
     */
    suspend fun saveFingerprintData(
        context: Context,
        data: SaveFingerModel
    ): FingerAddResponse {
        return try {
            val service = RetrofitClientInstance.getRetrofitInstance().create(APIContract::class.java)
            val body = service.saveFingerData("Bearer " + FaceCapSharedPref(context).getToken(), data)
            FingerAddResponse(body.body()!!.message, body.code())

        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working, because the generic catch below
            // would otherwise turn it into a normal 500 result.
            throw e
        } catch (e: Exception) {
            FingerAddResponse("Something went wrong", 500)
        }

    }

    suspend fun getFingerTemplate(
        context: Context,
        data: GetFingertTemplate
    ): FingerTemplateResponse {
        return try {
            val service = RetrofitClientInstance.getRetrofitInstance().create(APIContract::class.java)

            val body = service.getFingerTemplate(
                "Bearer " + FaceCapSharedPref(context).getToken(),
                data.phoneNumber,
                data.templateName
            )
            // Both !! checks throw on a null body, which the catch below returns as result null,
            // the fixed message and code 500, whatever status the server sent.
            FingerTemplateResponse(body.body()!!.result, body.body()!!.message, body.code())

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FingerTemplateResponse(null, "Something went wrong", 500)
        }

    }

    /**
     * Gson fills reduceFpTh from the JSON key "reduce_fp_th", and each fallback in this object
     * sets it to false.
     */
    data class FingerQualityResponse(val result: Result, val message: String) {
        data class Result(
            @SerializedName("reduce_fp_th")
            val reduceFpTh: Boolean
        )
    }
}
