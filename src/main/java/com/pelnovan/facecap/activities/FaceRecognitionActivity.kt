/*
 * Runs face recognition. It launches CameraActivity to capture a photo, then, on RESULT_OK,
 * fetches an auth token and sends the captured image as Base64 for recognition. The bitmap is read
 * from GlobalConst.IMAGE_BITMAP, where CameraActivity left it, and the recognition response is
 * stored in GlobalConst.recognizeResponse before the success screen opens. The request status
 * decides the next screen: -1 stays here, codes of 400 and above open the failure screen, and
 * anything else opens the success screen.
 */
package com.pelnovan.facecap.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.pelnovan.facecap.Constatnt.GlobalConst
import com.pelnovan.facecap.databinding.ActivityFaceRecognitionBinding
import com.pelnovan.facecap.network.AuthTokenAPI
import com.pelnovan.facecap.network.RecognizeData
import com.pelnovan.facecap.network.RecognizePhotoAPI
import com.pelnovan.facecap.utilis.ProgressDialogUtil
import com.pelnovan.facecap.utilis.toBase64

class FaceRecognitionActivity : BaseActivity() {
    /**
     * Set just before each launch so the shared result callback can tell which launch returned;
     * only GlobalConst.CAPTURE is acted on.
     */
    private var requestCode: Int = 0

    private lateinit var viewBinding: ActivityFaceRecognitionBinding

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    private val startActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (requestCode == GlobalConst.CAPTURE) {
                callAuthAPI()
            }
        }
    }

    // For activity lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityFaceRecognitionBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initUI()
    }

    // UI Initialization
    private fun initUI() {
        viewBinding.startRecognitionBtn.setOnClickListener {
            this@FaceRecognitionActivity.requestCode = GlobalConst.CAPTURE
            startActivityResultLauncher.launch(
                Intent(
                    applicationContext,
                    CameraActivity::class.java
                )
            )
        }

        viewBinding.toolbar.backBtn.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    // API Call
    private fun callAuthAPI() {
        // The token result is only checked for null; a null model ends the flow with no message.
        AuthTokenAPI().callAPI(this) { model, _ ->
            if (model != null) {
                callRecognizePhotoAPI()
            }
        }
    }

    // API Call
    private fun callRecognizePhotoAPI() {
        val progressDialogUtil = ProgressDialogUtil(this)
        progressDialogUtil.showDialog()
        RecognizePhotoAPI().callAPI(
            this,
            RecognizeData(GlobalConst.IMAGE_BITMAP.toBase64(), true)
        ) { data, statusCode ->
            progressDialogUtil.hideDialog()
            // A status of -1 just returns, with the dialog already hidden and no screen change;
            // for example, 200 or 302 count as success, while 404 or 500 lead to the failure
            // screen.
            if (statusCode == -1) {
                return@callAPI
            }
            if (statusCode >= 400) {
                startActivity(
                    Intent(
                        applicationContext,
                        FaceRecognitionFailureActivity::class.java
                    )
                )
            } else {
                try {
                    // Stored globally before the success screen starts so that screen can read the
                    // response.
                    GlobalConst.recognizeResponse = data
                    startActivity(
                        Intent(
                            applicationContext,
                            FaceRecognitionSuccessActivity::class.java
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
