/*
 * Sends a CustomerInfo to one of two APIContract endpoints, with the stored token as a Bearer
 * header, and reports the result through CallBackData. A progress dialog shows before the
 * asynchronous call and is hidden first in both Retrofit callbacks, so it is gone before the
 * caller hears back. The caller gets the body and status code on success, null and the status code
 * on an HTTP error, or null and -1 on a transport failure.
 */
package com.pelnovan.facecap.network

import android.content.Context
import android.widget.Toast
import com.pelnovan.facecap.interfaces.CallBackData
import com.pelnovan.facecap.models.RecognizeResponse
import com.pelnovan.facecap.pref.FaceCapSharedPref
import com.pelnovan.facecap.utilis.ProgressDialogUtil
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SavePhotoAPI {

    fun callAPI(
        context: Context?,
        data: CustomerInfo,
        isScanId: Boolean,
        responseCallback: CallBackData<RecognizeResponse>
    ) {
        val util = ProgressDialogUtil(context)
        util.showDialog()
        val retrofitService =
            RetrofitClientInstance.getRetrofitInstance().create(APIContract::class.java)
        var token = FaceCapSharedPref(context).token
        // isScanId true picks saveFaceId and false picks savePhoto; both get the same header and
        // data.
        val call = if (isScanId) retrofitService.saveFaceId("Bearer $token", data) else {
            retrofitService.savePhoto("Bearer $token", data)
        }
        call.enqueue(object : Callback<RecognizeResponse> {
            override fun onResponse(
                call: Call<RecognizeResponse>,
                response: Response<RecognizeResponse>
            ) {
                util.hideDialog()
                if (response.isSuccessful)
                    responseCallback.getData(response.body(), response.code())
                else {
                    // Shows the error JSON's message field; if parsing fails, the exception's
                    // message is shown instead. In both cases the callback gets the status code.
                    val errorText = try {
                        // With no error body there is no message to show, so the callback runs and
                        // the return leaves onResponse without a toast.
                        if (response.errorBody() != null) {
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            jsonObject.getString("message")
                        } else {
                            responseCallback.getData(response.body(), response.code())
                            return
                        }
                    } catch (e: Exception) {
                        e.message.toString()
                    }
                    Toast.makeText(context, errorText, Toast.LENGTH_LONG).show()
                    responseCallback.getData(null, response.code())
                }

            }

            // On a transport or conversion failure the dialog is hidden and the callback gets null
            // and -1 before the throwable's message is toasted.
            override fun onFailure(call: Call<RecognizeResponse>, t: Throwable) {
                util.hideDialog()
                responseCallback.getData(null, -1)
                Toast.makeText(context, t.message, Toast.LENGTH_SHORT).show()

            }

        })
    }
}
