/*
 * Posts a VerificationData to the verifyPhoto endpoint with the stored token as a Bearer header
 * and hands the result to CallBackData. It shows no progress dialog and does not read the error
 * body.
 */
package com.pelnovan.facecap.network

import android.content.Context
import android.widget.Toast
import com.pelnovan.facecap.interfaces.CallBackData
import com.pelnovan.facecap.models.RecognizeResponse
import com.pelnovan.facecap.pref.FaceCapSharedPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerificationPhotoAPI {

    fun callAPI(
        context: Context?,
        data: VerificationData,
        responseCallback: CallBackData<RecognizeResponse>
    ) {
        val retrofitService =
            RetrofitClientInstance.getRetrofitInstance().create(APIContract::class.java)
        val token = FaceCapSharedPref(context).token
        val call = retrofitService.verifyPhoto("Bearer $token", data)
        call.enqueue(object : Callback<RecognizeResponse> {
            override fun onResponse(
                call: Call<RecognizeResponse>,
                response: Response<RecognizeResponse>
            ) {
                // Every HTTP response, success or error, goes to the caller unchanged; Retrofit's
                // body() is null for error statuses, so the caller must check the code.
                val data = response.body()
                responseCallback.getData(data, response.code())
            }

            override fun onFailure(call: Call<RecognizeResponse>, t: Throwable) {
                // On a transport failure this toast shows and the callback gets code -1.
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                responseCallback.getData(null, -1)

            }

        })
    }
}
