/*
 * Requests an auth token asynchronously through Retrofit with fixed credentials from GlobalConst
 * while a progress dialog is shown. On success the token is saved to shared preferences; on an
 * HTTP error the server's JSON message field is shown as a toast. The caller's callback then
 * receives the parsed body and HTTP status code in both cases, while a network failure hands it
 * null and -1.
 */
package com.pelnovan.facecap.network;

import android.content.Context;
import android.widget.Toast;

import com.pelnovan.facecap.Constatnt.GlobalConst;
import com.pelnovan.facecap.interfaces.CallBackData;
import com.pelnovan.facecap.models.AuthRequestModel;
import com.pelnovan.facecap.models.AuthResponseModel;
import com.pelnovan.facecap.pref.FaceCapSharedPref;
import com.pelnovan.facecap.utilis.ProgressDialogUtil;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthTokenAPI {

    public void callAPI(Context context , CallBackData<AuthResponseModel> authResponseModelCallBackData){
                ProgressDialogUtil progressDialogUtil = new ProgressDialogUtil(context);
                progressDialogUtil.showDialog();
                APIContract service = RetrofitClientInstance.getRetrofitInstance().create(APIContract.class);
                Call< AuthResponseModel> call = service.getToken(new AuthRequestModel(GlobalConst.USER_NAME ,GlobalConst.PASSWORD));
                // Without a custom callback executor, Retrofit on Android runs these callbacks on
                // the main thread, where the dialog and toasts must be touched.
                call.enqueue(new Callback<AuthResponseModel>() {
                    @Override
                    public void onResponse(Call<AuthResponseModel> call, Response<AuthResponseModel> response) {
                        progressDialogUtil.hideDialog();
                        // body() is null for a non-2xx response, so the error branch reads
                        // errorBody instead.
                        AuthResponseModel authResponseModel = response.body();
                        if(!response.isSuccessful()){
                            try {
                                String message ="";
                                String str =response.errorBody().string();
                                JSONObject obj = new JSONObject( str);
                                // A non-JSON error body or a missing message key throws, and the
                                // catch below toasts the exception's message instead.
                                message = obj.getString("message");
                                Toast.makeText(context , message , Toast.LENGTH_SHORT).show();
                            }catch (Exception e){
                                Toast.makeText(context , e.getMessage() , Toast.LENGTH_SHORT).show();
                            }
                        }
                        else{
                            FaceCapSharedPref faceCapSharedPref = new FaceCapSharedPref(context);
                            faceCapSharedPref.saveToken(authResponseModel.getToken());
                        }

                        // Runs for both success and HTTP errors, so callers must check the code
                        // before using the model, which is null on errors.
                        authResponseModelCallBackData.getData(authResponseModel ,response.code() );
                    }

                    @Override
                    public void onFailure(Call<AuthResponseModel> call, Throwable t) {
                        progressDialogUtil.hideDialog();
                        Toast.makeText(context , t.getMessage() , Toast.LENGTH_SHORT).show();
                        // -1 marks a transport failure, distinct from any HTTP status.
                        authResponseModelCallBackData.getData(null ,-1 );
                    }
                });

    }
}
