/*
 * Shared UI helpers: toasts, a single process-wide loading dialog, a message dialog, visibility
 * setters, a camera permission request and conversion of bitmaps to Base64 JPEG. showLoading and
 * dismissLoading both post to the main looper, so they may be called from any thread and their
 * work runs on the main thread in the order it was posted.
 */
package com.pelnovan.facecap.utilis

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.pelnovan.facecap.databinding.MessageDialogBinding
import java.io.ByteArrayOutputStream

fun shortToast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

@JvmName("shortToastOn")
fun Context.shortToast(msg: String) = shortToast(this, msg)

/** The one loading dialog of the process; dismissLoading() closes it from anywhere. */
private var loading: Dialog? = null

private val mainHandler = Handler(Looper.getMainLooper())

fun showLoading(context: Context) {
    mainHandler.post {
        // Closes any dialog that is still open before replacing the reference, so an earlier one
        // is not left on screen without a handle.
        loading?.dismiss()
        loading = ProgressDialog(context).apply {
            setMessage("Loading...")
            setCancelable(false)
            show()
        }
    }
}

@JvmName("showLoadingOn")
fun Context.showLoading() = showLoading(this)

fun dismissLoading() {
    mainHandler.post {
        loading?.dismiss()
        loading = null
    }
}

fun showMessageDialog(context: Context, title: String, message: String) {
    val binding = MessageDialogBinding.inflate(LayoutInflater.from(context))
    val dialog = Dialog(context)
    dialog.setContentView(binding.root)
    binding.title.text = title
    binding.msg.text = message
    binding.btnOk.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

fun Visible(view: View) {
    view.visibility = View.VISIBLE
}

fun Gone(view: View) {
    view.visibility = View.GONE
}

/** Asks for the runtime permissions the capture screens need. */
fun getPermissions(activity: Activity) {
    // 101 is the request code the activity receives back in onRequestPermissionsResult.
    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 101)
}

/** JPEG, Base64 without line breaks, for the JSON image fields. */
fun Bitmap.toBase64(): String {
    val out = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 90, out)
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
}

/**
 * Returns null when the resolver gives no stream or the data cannot be decoded as an image; use
 * closes the stream either way.
 */
fun Uri.uriToBitmap(context: Context): Bitmap? =
    context.contentResolver.openInputStream(this)?.use { BitmapFactory.decodeStream(it) }
