/*
 * Collects an account number and a customer name for the captured photo and saves them with the
 * image. The save button first validates both fields, then requests an auth token, then sends a
 * save request that carries GlobalConst.IMAGE_BITMAP as Base64. Cancel and a successful save both
 * return to WelcomeActivity through startMainActivity.
 */
package com.pelnovan.facecap.activities

import android.content.Intent
import android.os.Bundle
import com.pelnovan.facecap.Constatnt.GlobalConst
import com.pelnovan.facecap.databinding.ActivitySaveImageBinding
import com.pelnovan.facecap.network.AuthTokenAPI
import com.pelnovan.facecap.network.CustomerInfo
import com.pelnovan.facecap.network.SavePhotoAPI
import com.pelnovan.facecap.utilis.shortToast
import com.pelnovan.facecap.utilis.toBase64

class FaceSaveImageRecognitionActivity : BaseActivity() {
    private lateinit var binding: ActivitySaveImageBinding

    // For activity lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySaveImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    // UI Initialization
    private fun initUI() {
        binding.capturedPhoto.setImageBitmap(GlobalConst.IMAGE_BITMAP)
        binding.cancelBtn.setOnClickListener {
            startMainActivity()

        }
        binding.saveImageBtn.setOnClickListener {
            // Fields are checked in order, and the first empty one stops the save with a toast;
            // whitespace-only input passes because only isEmpty is checked.
            if (binding.accountNumberET.text.isEmpty()) {
                shortToast(this@FaceSaveImageRecognitionActivity, "Please enter Account number")
                return@setOnClickListener
            }
            if (binding.customerNameET.text.isEmpty()) {
                shortToast(this@FaceSaveImageRecognitionActivity, "Please enter Customer name")
                return@setOnClickListener
            }
            callAuthTokenAPI()
        }

        binding.toolbar.backBtn.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    // API call
    private fun callAuthTokenAPI() {
        // Both arguments of the token result are ignored, so the save request is sent whatever the
        // token call returned.
        AuthTokenAPI().callAPI(
            this
        ) { _, _ ->
            callSavePhotoAPI()
        }
    }

    // API call
    private fun callSavePhotoAPI() {
        // Field values are read when the token callback fires, not when the button was tapped.
        val accNo = binding.accountNumberET.text.toString()
        val customerName = binding.customerNameET.text.toString()
        val imageBase64String: String = GlobalConst.IMAGE_BITMAP.toBase64()
        SavePhotoAPI().callAPI(
            this, CustomerInfo(
                accNo,
                customerName,
                "",
                "",
                imageBase64String
            ), false
        ) { _, code ->
            if (code !in 200..299) return@callAPI
            // Reached only for a 2xx code; codes such as 400 or 500 return above without any
            // message, leaving the form open.
            shortToast(this, "Customer details saved successfully.")
            startMainActivity()
        }
    }

    private fun startMainActivity() {
        // CLEAR_TOP removes any activities stacked above an existing WelcomeActivity, and finish
        // closes this screen as well.
        startActivity(
            Intent(applicationContext, WelcomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        finish()
    }
}
