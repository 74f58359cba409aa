/*
 * Shows the captured photo after a failed recognition and offers two choices: try again, or save
 * the image with customer details. Try again finishes this screen, going back to the screen that
 * launched it. Save opens FaceSaveImageRecognitionActivity, which reads the same
 * GlobalConst.IMAGE_BITMAP.
 */
package com.pelnovan.facecap.activities

import android.content.Intent
import android.os.Bundle
import com.pelnovan.facecap.Constatnt.GlobalConst
import com.pelnovan.facecap.R
import com.pelnovan.facecap.databinding.ActivityFaceRecognitionFailureBinding

class FaceRecognitionFailureActivity : BaseActivity() {
    private lateinit var binding: ActivityFaceRecognitionFailureBinding

    // For activity lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaceRecognitionFailureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    // UI Initialization
    private fun initUI() {
        // Reads the bitmap that CameraActivity stored globally; the intent that opened this screen
        // carries no image.
        binding.capturedPhoto.setImageBitmap(GlobalConst.IMAGE_BITMAP)
        binding.toolbar.toolbarTitle.text = getString(R.string.face_recognition_result)

        binding.tryAgainBtn.setOnClickListener {
            finish()
        }

        binding.saveImageBtn.setOnClickListener {
            startActivity(Intent(applicationContext, FaceSaveImageRecognitionActivity::class.java))
        }

        binding.toolbar.backBtn.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
