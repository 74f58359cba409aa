/*
 * Lets the user pick which registered fingers to verify, fetches their stored templates, runs the
 * capture, and shows per-finger quality, spoof score and match results. onCreate enables only the
 * radio buttons whose templates the Intent's RegFngTempResult list marks as registered, and keeps
 * the chosen FingerDetectionMode in fingerMode. Scan launches collectTemplatesAndInitCapture on an
 * IO scope. initVerification takes stored templates, loads the quality settings and starts the
 * capture with three callback objects that share one Ref holder. FingersResultsHandler ends the
 * flow by calling displayResults.
 */
package com.pelnovan.facecap.identy.activites

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.pelnovan.facecap.R
import com.pelnovan.facecap.activities.BaseActivity
import com.pelnovan.facecap.databinding.ActivityVerifyFingersBinding
import com.pelnovan.facecap.identy.utils.IdentyFingerUtill
import com.pelnovan.facecap.identy.utils.SingleFingerResult
import com.pelnovan.facecap.identy.utils.Template
import com.pelnovan.facecap.network.IdentyNetwork
import com.pelnovan.facecap.network.RegFngTempResult
import com.pelnovan.facecap.utilis.Gone
import com.pelnovan.facecap.utilis.Visible
import com.pelnovan.facecap.utilis.dismissLoading
import com.pelnovan.facecap.utilis.shortToast
import com.pelnovan.facecap.utilis.showLoading
import com.google.gson.Gson
import com.sysabex.enums.FingerDetectionMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class VerifyFingersActivity : BaseActivity() {
     /**
      * Read by initVerification for the quality-settings request.
      */
     var phone : String = ""
    lateinit var binding : ActivityVerifyFingersBinding
    /**
     * Stays null until a radio button is checked. displayResults reads this field, not the mode
     * the scan began with, so a new selection made mid-scan changes which views get filled.
     */
    var fingerMode :FingerDetectionMode?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyFingersBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Pads the root view by the system bar insets so content is not drawn under the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left,systemBars.top,  systemBars.right, systemBars.bottom)
            insets
        }

        binding.toolbar.backBtn.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.toolbar.toolbarTitle.text = "Select Fingers"
        val capturedDataList = intent.getParcelableArrayListExtra<RegFngTempResult>("RegFngTempResult")
        // A missing extra turns into the literal text "null" here, because toString on a null
        // String? gives that.
        phone = intent.getStringExtra("PHONE").toString()
        // All four fingers of a hand share one radio button, so four templates map to it; each
        // thumb has its own button.
        val templateToButtonMap = mapOf(
            Template.right_index_template to binding.rightFourFingers,
            Template.right_middle_template to binding.rightFourFingers,
            Template.right_ring_template to binding.rightFourFingers,
            Template.right_little_template to binding.rightFourFingers,
            Template.left_index_template to binding.leftFourFingers,
            Template.left_middle_template to binding.leftFourFingers,
            Template.left_ring_template to binding.leftFourFingers,
            Template.left_little_template to binding.leftFourFingers,
            Template.right_thumb_template to binding.rightThumb,
            Template.left_thumb_template to binding.leftThumb
        )

        if (capturedDataList != null){
            for (data in capturedDataList) {

                // The face template has no finger button and is passed over.
                if (data.template_name !="face_template"){
                    // skip names that are not a known template
                    Template.values().find { it.name == data.template_name } ?: continue
                    // Safe from IllegalArgumentException only because the find above has already
                    // skipped unknown names.
                    val template = Template.valueOf(data.template_name)
                    val isRegistered = data.registered
                    val radio = templateToButtonMap[template] ?: continue
                    // For shared buttons the last matching entry in list order wins. Example:
                    // right_index registered but a later right_little not registered leaves
                    // rightFourFingers disabled.
                    radio.isEnabled = isRegistered

                }

            }
            // Enabled when either thumb is registered. Example: only the right thumb registered
            // still enables bothThumb.
            binding.bothThumb.isEnabled = capturedDataList.any { (it.template_name =="right_thumb_template" || it.template_name =="left_thumb_template") && it.registered }

        }else{
            shortToast(this,"Something went wrong..!")
            // finish only schedules the close; the rest of onCreate still runs and attaches the
            // listeners below.
            finish()
        }

        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            fingerMode = when(checkedId){
                binding.rightFourFingers.id ->FingerDetectionMode.R4F
                binding.leftFourFingers.id ->FingerDetectionMode.L4F
                binding.rightThumb.id ->FingerDetectionMode.RIGHT_THUMB
                binding.leftThumb.id ->FingerDetectionMode.LEFT_THUMB
                binding.bothThumb.id ->FingerDetectionMode.TWO_THUMB
                else -> FingerDetectionMode.L4F
            }

        }

        binding.btnScan.setOnClickListener {
            binding.tvMsg.text =""
            Gone(binding.fingerData)
            Gone(binding.thumbData)
            // Scan does nothing but show a prompt until a mode has been chosen.
            if (fingerMode !=null){
                getTemplatesAndInitCapture(this,fingerMode!!,phone)
            }else{
                shortToast(this,"Select Fingers")
            }

        }

    }

    private fun getTemplatesAndInitCapture(context: Context, fingerMode: FingerDetectionMode, phone: String) {
        // The loading indicator shown here is closed by the later error, result or failure
        // callbacks.
        showLoading(this)
        // Moves the template requests off the main thread; collectTemplatesAndInitCapture posts
        // its UI work back to Dispatchers.Main itself.
        CoroutineScope(Dispatchers.IO).launch { collectTemplatesAndInitCapture(fingerMode, phone,context, activity = this@VerifyFingersActivity) }
    }

    /**
     * dbFingers holds the stored templates keyed by Template, as built from the fetch results.
     */
    internal  fun initVerification(
        fingerMode: FingerDetectionMode,
        dbFingers : HashMap<Template, String>
    ) {

        // Filled in by CapturedDataSetter and read later by FingersResultsHandler, so it must be set
        // before results arrive or displayResults gets null.
        val capturedJson = Ref.ObjectRef<String>()
        // Loads the per-user quality settings first, because the capture needs reduceFpTh as its
        // isLowQuality input.
        IdentyNetwork.getFingerQualitySettings(this,phone) { data, code ->

            if (code >= 400) {
                // Any code of 400 or more stops here with the server message and no capture is
                // started.
                dismissLoading()
                shortToast(this,data.message.toString())
                return@getFingerQualitySettings
            }

            val fpQuality = data.result.reduceFpTh
            // All three callbacks are built for this one run. CapturedDataSetter and
            // FingersResultsHandler share capturedJson, so the JSON written by the first is what
            // the second passes to displayResults.
            IdentyFingerUtill.initVerifyFingerIdenty(
                context = this,
                fingerMode = fingerMode,
                isLowQuality = fpQuality,
                dbFinger = dbFingers,
                capturedData = CapturedDataSetter(capturedJson),
                fingerMatchedData = FingersResultsHandler(this, capturedJson),
                onError = ErrorToastHandler(this)
            )
        }
    }

    /**
     * capturedJson must hold the finger entries for the current mode. Each branch dereferences
     * them with !!, and Gson gives null for a null string.
     */
    internal fun displayResults(capturedJson : String?=null, fingersData: Map<String, SingleFingerResult>) {

        val data = Gson().fromJson(capturedJson, FingerprintData::class.java)

        // TWO_THUMB and a null mode reach the empty else branch, so only the tvMsg lines from
        // FingersResultsHandler are shown for them.
        when(fingerMode){

            FingerDetectionMode.R4F ->{
                binding.apply {
                    Visible(fingerData)
                    Gone(thumbData)

                    tvIndexFinger.text = "Finger: Right Index"
                    tvIndexQuality.text = "Fingerprint Quality: ${data.data!!.rightindex!!.fingerprintQuality}"
                    tvIndexScore.text = "Score: ${data.data!!.rightindex!!.spoof_score}"
                    // Match keys here are written without a separator, such as "rightindex". A key
                    // missing from fingersData prints "Is Matched: null".
                    tvIndexResult.text ="Is Matched: ${fingersData["rightindex"]?.isMatched}"

                    tvMiddleFinger.text = "Finger: Right Middle"
                    tvMiddleQuality.text = "Fingerprint Quality: ${data.data!!.rightmiddle!!.fingerprintQuality}"
                    tvMiddleScore.text = "Score: ${data.data!!.rightmiddle!!.spoof_score}"
                    tvMiddleResult.text ="Is Matched: ${fingersData["rightmiddle"]?.isMatched}"

                    tvRingFinger.text = "Finger: Right Ring"
                    tvRingQuality.text = "Fingerprint Quality: ${data.data!!.rightring!!.fingerprintQuality}"
                    tvRingScore.text = "Score: ${data.data!!.rightring!!.spoof_score}"
                    tvRingResult.text ="Is Matched: ${fingersData["rightring"]?.isMatched}"

                    tvLittleFinger.text = "Finger: Right Little"
                    tvLittleQuality.text = "Fingerprint Quality: ${data.data!!.rightlittle!!.fingerprintQuality}"
                    tvLittleScore.text = "Score: ${data.data!!.rightlittle!!.spoof_score}"
                    tvLittleResult.text ="Is Matched: ${fingersData["rightlittle"]?.isMatched}"
                }

            }

            FingerDetectionMode.L4F ->{
                 binding.apply {
                    Visible(fingerData)
                    Gone(thumbData)

                    tvIndexFinger.text = "Finger: Left Index"
                    tvIndexQuality.text = "Fingerprint Quality: ${data.data!!.leftindex!!.fingerprintQuality}"
                    tvIndexScore.text = "Score: ${data.data!!.leftindex!!.spoof_score}"
                    tvIndexResult.text ="Is Matched: ${fingersData["leftindex"]?.isMatched}"

                    tvMiddleFinger.text = "Finger: Left Middle"
                    tvMiddleQuality.text = "Fingerprint Quality: ${data.data!!.leftmiddle!!.fingerprintQuality}"
                    tvMiddleScore.text = "Score: ${data.data!!.leftmiddle!!.spoof_score}"
                    tvMiddleResult.text ="Is Matched: ${fingersData["leftmiddle"]?.isMatched}"

                    tvRingFinger.text = "Finger: Left Ring"
                    tvRingQuality.text = "Fingerprint Quality: ${data.data!!.leftring!!.fingerprintQuality}"
                    tvRingScore.text = "Score: ${data.data!!.leftring!!.spoof_score}"
                    tvRingResult.text ="Is Matched: ${fingersData["leftring"]?.isMatched}"

                    tvLittleFinger.text = "Finger: Left Little"
                     tvLittleQuality.text = "Fingerprint Quality: ${data.data!!.leftlittle!!.fingerprintQuality}"
                    tvLittleScore.text = "Score: ${data.data!!.leftlittle!!.spoof_score}"
                    tvLittleResult.text ="Is Matched: ${fingersData["leftlittle"]?.isMatched}"
                }

            }

            FingerDetectionMode.RIGHT_THUMB ->{
                binding.apply {
                    Gone(fingerData)
                    Visible(thumbData)

                    tvThumbFinger.text = "Finger: Right Thumb"
                    tvThumbQuality.text = "Fingerprint Quality: ${data.data!!.rightthumb!!.fingerprintQuality}"
                    tvThumbScore.text = "Score: ${data.data!!.rightthumb!!.spoof_score}"
                    // Thumb keys use an underscore, "right_thumb", unlike the four-finger keys
                    // above.
                    tvThumbResult.text ="Is Matched: ${fingersData["right_thumb"]?.isMatched}"
                }
            }
            FingerDetectionMode.LEFT_THUMB ->{
                binding.apply {
                    Gone(fingerData)
                    Visible(thumbData)

                    tvThumbFinger.text = "Finger: Left Thumb"
                    tvThumbQuality.text = "Fingerprint Quality: ${data.data!!.leftthumb!!.fingerprintQuality}"
                    tvThumbScore.text = "Score: ${data.data!!.leftthumb!!.spoof_score}"
                    tvThumbResult.text ="Is Matched: ${fingersData["left_thumb"]?.isMatched}"
                }

            }

            else -> {}

        }

    }

}

/**
 * Decodes Base64 text into a Bitmap. Base64.decode throws IllegalArgumentException on malformed
 * input, and decodeByteArray returns null when the bytes are not a readable image.
 */
fun String.toBitmap(): Bitmap? {
    val imageBytes = Base64.decode(this, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
}
