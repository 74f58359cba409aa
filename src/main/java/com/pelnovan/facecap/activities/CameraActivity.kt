/*
 * Captures one photo with the camera view and hands it back to the calling screen through a shared
 * GlobalConst bitmap, not the result intent. onCreate inflates the layout and runs initUI. If
 * camera permission is already granted, initUI configures the camera with initCamera and opens it;
 * otherwise it asks for permission, and onRequestPermissionsResult does the same setup once
 * permission is granted. The capture button calls takePicture, and the listener added in
 * initCamera turns the result into a resized bitmap, stores it and finishes with RESULT_OK.
 * onResume, onPause and onDestroy open, close and release the camera in step with the activity.
 */
package com.pelnovan.facecap.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.pelnovan.facecap.Constatnt.GlobalConst
import com.pelnovan.facecap.R
import com.pelnovan.facecap.databinding.ActivityCameraBinding
import com.pelnovan.facecap.utilis.RectangleViewport
import com.pelnovan.facecap.utilis.Tools
import com.pelnovan.facecap.utilis.dismissLoading
import com.pelnovan.facecap.utilis.shortToast
import com.pelnovan.facecap.utilis.showMessageDialog
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash

class CameraActivity : BaseActivity() {

    private lateinit var binding: ActivityCameraBinding

    /**
     * Assigned in onCreate only after initUI has run, so initCamera reaches the same overlay
     * through binding.rectanglesView instead.
     */
    private lateinit var rectanglesView: RectangleViewport

    // For activity lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
        rectanglesView = findViewById(R.id.rectanglesView)
    }

    // For activity lifecycle
    override fun onResume() {
        super.onResume()
        // Reopens the camera only when permission is held; otherwise the camera stays closed until
        // onRequestPermissionsResult opens it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            binding.camera.open()
        }
    }

    // For activity lifecycle
    override fun onPause() {
        super.onPause()
        // Pairs with the open in onResume so the camera is closed whenever the screen leaves the
        // foreground.
        binding.camera.close()
    }

    // For activity lifecycle
    override fun onDestroy() {
        super.onDestroy()
        binding.camera.destroy()
    }

    // Camera setup
    private fun initCamera() {
        // The two extras are read independently: "register" only relabels the button, while
        // IS_SCAN_ID also changes the layout and camera settings and sends the capture to
        // ID_IMAGE_BITMAP; when both are true, the ID-scan settings apply.
        val isRegister = intent.getBooleanExtra("register", false)
        val isScanId = intent.getBooleanExtra("IS_SCAN_ID", false)
        if (isRegister) {
            binding.findFaceBtn.setText(R.string.take_picture)
        }

        // If ScanID
        if (isScanId) {
            binding.findFaceBtn.setText(R.string.take_picture)
            binding.holdFaceTV.setText(R.string.take_id_in_the_box)
            binding.toggleCamera.visibility = View.GONE
            binding.ovalSelfie.visibility = View.GONE
            // In ID mode the selfie oval and the camera toggle are hidden, the rectangle overlay
            // is set to a height of 1200, and the back camera is used with flash on.
            binding.rectanglesView.setHeight(1200.0F)
            binding.camera.flash = Flash.ON
            binding.camera.facing = Facing.BACK
        }
        // Ties the camera to this activity's lifecycle, in addition to the explicit open and close
        // calls in onResume and onPause.
        binding.camera.setLifecycleOwner(this)
        binding.camera.addCameraListener(object : CameraListener() {

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // toBitmap hands a null bitmap to this callback when decoding fails; in that case
                // the screen stays open with an alert so the user can capture again, instead of
                // returning RESULT_OK.
                result.toBitmap { bitmap ->
                    if (bitmap != null) {
                        // If ScanID
                        if (isScanId) {
                            GlobalConst.ID_IMAGE_BITMAP = Tools.resizeBitmap(bitmap)
                        } else {
                            GlobalConst.IMAGE_BITMAP = Tools.resizeBitmap(bitmap)
                        }
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        dismissLoading()
                        showMessageDialog(
                            this@CameraActivity,
                            "Alert",
                            "Failed to Capture..!"
                        )
                    }
                }
            }
        })
    }

    // UI Initialization
    private fun initUI() {
        val context = this
        // initCamera runs only when permission is held, either here or after a grant in
        // onRequestPermissionsResult, so the capture listener is added on just one of the two
        // paths; request code 102 must match the check there.
        if (ActivityCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            initCamera()
            binding.camera.open()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                102
            )
        }
        binding.findFaceBtn.setOnClickListener {
            // The toast appears at once; the picture itself arrives later through onPictureTaken.
            shortToast(context, "Capturing...")
            binding.camera.takePicture()
        }
        binding.backBtn.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.toggleCamera.setOnClickListener {
            toggleCamera()
        }
    }

    // Toggle Camera logic
    private fun toggleCamera() {
        // Switching is ignored while a capture is in progress; toggleFacing returns the new
        // facing, and that value picks the toast text.
        if (binding.camera.isTakingPicture) return
        when (binding.camera.toggleFacing()) {
            Facing.BACK -> shortToast(this, "Switched to back camera!")

            Facing.FRONT -> shortToast(this, "Switched to front camera!")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            // An empty grantResults array is treated like a denial; after a denial the camera is
            // neither configured nor opened, and only a toast is shown.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(
                    applicationContext, "camera permission granted",
                    Toast.LENGTH_LONG
                ).show()
                initCamera()
                binding.camera.open()
            } else {
                Toast.makeText(applicationContext, "camera permission denied", Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

}
