/*
 * Takes an account number, opens the camera screen and, after a successful capture, gets an auth
 * token and then sends the account number with the Base64-encoded captured image for verification.
 * Control runs from the start button through the result launcher to callAuthAPI and then to
 * callVerifyAPI. The captured image is read from GlobalConst.IMAGE_BITMAP rather than from the
 * result intent, so it must be set before verification runs. A response code of 400 or more shows
 * a no-match toast, and any other code except -1 opens the success screen with the response.
 */
package com.pelnovan.facecap.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.pelnovan.facecap.Constatnt.GlobalConst
import com.pelnovan.facecap.R
import com.pelnovan.facecap.databinding.ActivityFaceVerificationBinding
import com.pelnovan.facecap.network.AuthTokenAPI
import com.pelnovan.facecap.network.VerificationData
import com.pelnovan.facecap.network.VerificationPhotoAPI
import com.pelnovan.facecap.utilis.ProgressDialogUtil
import com.pelnovan.facecap.utilis.shortToast
import com.pelnovan.facecap.utilis.toBase64

class FaceVerificationActivity : BaseActivity() {

    private lateinit var binding: ActivityFaceVerificationBinding
    /**
     * Set to CAPTURE just before the camera launch so the shared result callback can tell which
     * request came back.
     */
    private var requestCode: Int = 0

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires; a cancelled or non-OK result does nothing.
     */
    private val startActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && requestCode == GlobalConst.CAPTURE) {
                callAuthAPI()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaceVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        binding.toolbar.toolbarTitle.text = getString(R.string.face_recognition)

        binding.startVerificationBtn.setOnClickListener {
            // Only emptiness is checked, so any non-empty text is sent as typed.
            if (binding.accountNumberET.text.isEmpty()) {
                shortToast(this, "Please enter Account number")
                return@setOnClickListener
            }
            requestCode = GlobalConst.CAPTURE
            startActivityResultLauncher.launch(Intent(applicationContext, CameraActivity::class.java))
        }

        binding.toolbar.backBtn.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun callAuthAPI() {
        // Verification goes ahead only when the token call returns a non-null model; the second
        // callback value is not read.
        AuthTokenAPI().callAPI(this) { model, i ->
            model?.let {
                callVerifyAPI()
            }
        }
    }

    private fun callVerifyAPI() {
        // The dialog is shown before the request is built and is hidden first thing in the
        // callback, whatever code arrives.
        val progressDialog = ProgressDialogUtil(this).apply { this.showDialog() }
        val accountNumber = binding.accountNumberET.text.toString()
        // Requires GlobalConst.IMAGE_BITMAP to be set by now, because a null value throws
        // NullPointerException here.
        val image = GlobalConst.IMAGE_BITMAP!!.toBase64()
        val verificationData = VerificationData(accountNumber = accountNumber, image = image)

        VerificationPhotoAPI()
            .callAPI(this, verificationData) { response, code ->
                progressDialog.hideDialog()
                // A code of -1 ends the callback after the dialog is hidden, with no toast and no
                // navigation.
                if (code == -1) return@callAPI
                // For example, 404 shows "No Matches" and 200 opens
                // FaceVerificationSuccessActivity with the response under "RecognizeResponse".
                if (code >= 400) {
                    Toast.makeText(applicationContext, "No Matches", Toast.LENGTH_SHORT).show()
                } else {
                    startActivity(
                        Intent(applicationContext, FaceVerificationSuccessActivity::class.java)
                            .putExtra("RecognizeResponse", response)
                    )
                }
            }
    }
}
