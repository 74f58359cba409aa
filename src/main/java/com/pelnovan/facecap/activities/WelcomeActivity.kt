/*
 * Hub screen with four buttons: verification, recognition, plain registration and scan-ID
 * registration. The first three use lunchActivity with a bare intent, and the fourth builds its
 * own intent because it needs the IS_REG_SCAN_ID extra.
 */
package com.pelnovan.facecap.activities

import android.content.Intent
import android.os.Bundle
import com.pelnovan.facecap.databinding.ActivityWelcomeBinding

class WelcomeActivity : BaseActivity() {

    private lateinit var binding: ActivityWelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        binding.verifyBtn.setOnClickListener {
            lunchActivity(FaceVerificationActivity::class.java)
        }
        binding.recognizeBtn.setOnClickListener {
            lunchActivity(FaceRecognitionActivity::class.java)
        }
        binding.regBtn.setOnClickListener {
            lunchActivity(RegisterActivity::class.java)
        }

        binding.regScanBtn.setOnClickListener {
            // The key must match the string RegisterActivity reads in isRegScanId; true switches
            // that screen into scan-ID mode.
            val intent = Intent(applicationContext, RegisterActivity::class.java).putExtra("IS_REG_SCAN_ID", true)
            startActivity(intent)
        }
    }

    /**
     * Explicit intent on the application context, with no extras.
     */
    private fun lunchActivity(activity: Class<*>) {
        startActivity(Intent(applicationContext, activity))
    }
}
