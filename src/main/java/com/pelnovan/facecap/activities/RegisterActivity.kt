/*
 * Registers a customer in one of two modes chosen by the IS_REG_SCAN_ID intent extra. In scan-ID
 * mode, one button scans an ID through the camera and another captures a face. In plain mode, the
 * photo comes from the gallery picker or the camera. One result launcher serves all three
 * requests, and requestCode tells them apart. Images pass through the GlobalConst bitmaps; the
 * local fields drive the preview and the submit checks. Submit validates the form, fetches an auth
 * token, then builds a CustomerInfo, calls SavePhotoAPI and shows the outcome in a dialog.
 */
package com.pelnovan.facecap.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.pelnovan.facecap.Constatnt.GlobalConst
import com.pelnovan.facecap.R
import com.pelnovan.facecap.databinding.ActivityRegisterBinding
import com.pelnovan.facecap.network.AuthTokenAPI
import com.pelnovan.facecap.network.CustomerInfo
import com.pelnovan.facecap.network.SavePhotoAPI
import com.pelnovan.facecap.utilis.Tools
import com.pelnovan.facecap.utilis.shortToast
import com.pelnovan.facecap.utilis.toBase64
import com.pelnovan.facecap.utilis.uriToBitmap

class RegisterActivity : AppCompatActivity() {

    lateinit var binding: ActivityRegisterBinding

    /**
     * Copy of GlobalConst.ID_IMAGE_BITMAP taken after a scan result; submit in scan-ID mode
     * refuses while it is null.
     */
    private var idBitmap: Bitmap? = null
    /**
     * Copy of the face photo from a capture or a gallery pick; submit always requires it to be
     * non-null.
     */
    private var bitmap: Bitmap? = null
    /**
     * Set to SCAN_ID, CAPTURE or UPLOAD just before each launch, so the shared callback knows
     * which result arrived.
     */
    private var requestCode: Int = 0

    private val startActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // ID and face results share the capturedPhoto view, so the latest result replaces
                // the preview.
                if (requestCode == GlobalConst.SCAN_ID) {
                    idBitmap = GlobalConst.ID_IMAGE_BITMAP
                    binding.capturedPhoto.setImageBitmap(idBitmap)
                }
                if (requestCode == GlobalConst.CAPTURE) {
                    bitmap = GlobalConst.IMAGE_BITMAP
                    binding.capturedPhoto.setImageBitmap(bitmap)
                }

                // A gallery URI is turned into a bitmap, resized and stored in
                // GlobalConst.IMAGE_BITMAP, so callSavePhotoAPI reads it the same way as a camera
                // photo; a result with no URI is skipped.
                if (requestCode == GlobalConst.UPLOAD && result.data?.data != null) {
                    GlobalConst.IMAGE_BITMAP = Tools.resizeBitmap(result.data!!.data!!.uriToBitmap(this))
                    bitmap = GlobalConst.IMAGE_BITMAP
                    binding.capturedPhoto.setImageBitmap(bitmap)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun callAuthTokenAPI() {
        // The save call runs whatever values the token callback receives.
        AuthTokenAPI().callAPI(this) { model, i ->
            callSavePhotoAPI()
        }
    }

    private fun callSavePhotoAPI() {
        // Scan-ID mode sends the ID image rotated -90 degrees plus the face as image, with
        // frontImage empty; plain mode sends only frontImage, with idImage and image empty. Both
        // paths throw NullPointerException if the bitmaps they read are unset.
        val customerInfo = if (isRegScanId()) {
            CustomerInfo(
                accountNumber = binding.accountNumberET.text.toString(),
                name = binding.customerNameET.text.toString(),
                idImage = rotate(GlobalConst.ID_IMAGE_BITMAP!!, -90F).toBase64(),
                image = GlobalConst.IMAGE_BITMAP!!.toBase64(),
                frontImage = ""
            )
        } else {
            CustomerInfo(
                accountNumber = binding.accountNumberET.text.toString(),
                name = binding.customerNameET.text.toString(),
                idImage = "", image = "",
                frontImage = GlobalConst.IMAGE_BITMAP!!.toBase64()
            )
        }

        // The same mode flag is passed on to SavePhotoAPI; any code in 200..299, such as 201,
        // reports success, and any other code, such as 400, reports failure.
        SavePhotoAPI().callAPI(this, customerInfo, isRegScanId()) { response, code ->
            AlertDialog.Builder(this)
                .setMessage(if (code in 200..299) "Customer registered successfully." else "Unable to register customer.")
                .setPositiveButton("OK") { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }
    }

    /**
     * Rotates around the origin using postRotate, and createBitmap then covers the whole source
     * with filtering on; for ±90 degrees the size swaps, so 640x480 becomes 480x640.
     */
    private fun rotate(source: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(
            source,
            0,
            0,
            source.width,
            source.height,
            matrix,
            true
        )
    }

    private fun initUI() {
        // The layout supplies its own toolbar through binding.toolbar, so the action bar is
        // hidden.
        supportActionBar?.hide()

        if (isRegScanId()) {
            binding.toolbar.toolbarTitle.text = getString(R.string.register_scan)
            binding.uploadBtn.text = getString(R.string.scan_id)
        } else
            binding.toolbar.toolbarTitle.text = getString(R.string.register)


        binding.toolbar.backBtn.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.uploadBtn.setOnClickListener {
            // Scan-ID mode opens CameraActivity with the boolean extra IS_SCAN_ID set to true;
            // plain mode opens the system picker filtered to images.
            if (isRegScanId()) {
                requestCode = GlobalConst.SCAN_ID
                lunchCamera("IS_SCAN_ID")
            } else {
                requestCode = GlobalConst.UPLOAD
                startActivityResultLauncher.launch(
                    Intent(Intent.ACTION_PICK).setType("image/*")
                )
            }
        }

        binding.captureBtn.setOnClickListener {
            // The face capture passes the extra "register" set to true, in either mode.
            requestCode = GlobalConst.CAPTURE
            lunchCamera("register")

        }

        binding.submitBtn.setOnClickListener {
            // Checks run in order: name, account number, ID scan (scan-ID mode only), then photo;
            // the first failure shows a toast and stops.
            if (binding.customerNameET.text.isEmpty()) {
                shortToast(this, "Please enter customer name")
                return@setOnClickListener
            }
            if (binding.accountNumberET.text.isEmpty()) {
                shortToast(this, "Please enter account number")
                return@setOnClickListener
            }

            if (isRegScanId() && idBitmap == null) {
                shortToast(this, "Please capture scan id")
                return@setOnClickListener
            }

            if (bitmap == null) {
                shortToast(this, "Please upload photo")
                return@setOnClickListener
            }
            callAuthTokenAPI()
        }
    }

    private fun lunchCamera(flag: String) {
        startActivityResultLauncher.launch(
            Intent(applicationContext, CameraActivity::class.java).putExtra(
                flag,
                true
            )
        )

    }

    /**
     * Read from the launching intent on each call; it defaults to false when the extra is absent,
     * as it is for WelcomeActivity's regBtn.
     */
    private fun isRegScanId() = intent.getBooleanExtra("IS_REG_SCAN_ID", false)


}
