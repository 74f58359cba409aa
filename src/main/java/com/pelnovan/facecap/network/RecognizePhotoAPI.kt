/*
 * Posts a RecognizeData to the recognition endpoint with the stored Bearer token and passes the
 * outcome to CallBackData. On a non-2xx reply it first tries to toast the "message" field from the
 * JSON error body. It then always forwards the raw body, which may be null, with the HTTP code.
 */
package com.pelnovan.facecap.network

import android.content.Context
import android.widget.Toast

import com.pelnovan.facecap.interfaces.CallBackData
import com.pelnovan.facecap.models.RecognizeResponse
import com.pelnovan.facecap.pref.FaceCapSharedPref

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecognizePhotoAPI {
    fun callAPI(
        context: Context?,
        data: RecognizeData,
        responseCallback: CallBackData<RecognizeResponse>
    ) {
        val service = RetrofitClientInstance.getRetrofitInstance().create(APIContract::class.java)

        service.recognizePhoto(
            "Bearer " + FaceCapSharedPref(context).getToken(),
            data
        ).enqueue(object : Callback<RecognizeResponse> {
            override fun onResponse(
                call: Call<RecognizeResponse>,
                response: Response<RecognizeResponse>
            ) {
                if (!response.isSuccessful) {
                    try {
                        // A null error body, text that is not JSON, or a missing "message" key
                        // throws here, and the catch then toasts the exception's own message.
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        Toast.makeText(
                            context,
                            jsonObject.getString("message"),
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: Exception) {
                        Toast.makeText(
                            context,
                            e.message, Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // This runs on success and on error alike, so callers must check the code: on
                // error the body is normally null.
                responseCallback.getData(response.body(), response.code())
            }

            override fun onFailure(call: Call<RecognizeResponse>, t: Throwable) {
                // -1 marks a transport failure, so the caller can tell it apart from any real HTTP
                // status.
                responseCallback.getData(null, -1)
                Toast.makeText(
                    context,
                    t.message, Toast.LENGTH_SHORT
                ).show()
            }
        })
    }
}
