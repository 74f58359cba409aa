/*
 * Lets the user enroll one group of fingers: the right four, the left four, the right thumb, the
 * left thumb, or both thumbs. On creation it reads the already registered templates from the
 * intent and disables the radio choices that are already enrolled. A radio pick sets fingerMode,
 * and the scan button needs that mode set. The button first fetches quality settings for the
 * phone, then starts a scan. The scan's JSON is parsed on an IO coroutine into one save request
 * per finger. These requests run concurrently, and their outcomes are listed in a dialog whose OK
 * button closes the activity.
 */
package com.pelnovan.facecap.identy.activites

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.pelnovan.facecap.R
import com.pelnovan.facecap.activities.BaseActivity
import com.pelnovan.facecap.databinding.ActivityAddFingersBinding
import com.pelnovan.facecap.identy.data.ScannedFingerData
import com.pelnovan.facecap.identy.utils.IdentyFingerUtill
import com.pelnovan.facecap.identy.utils.Template
import com.pelnovan.facecap.network.FingerAddResponse
import com.pelnovan.facecap.network.IdentyNetwork
import com.pelnovan.facecap.network.RegFngTempResult
import com.pelnovan.facecap.network.SaveFingerModel
import com.pelnovan.facecap.utilis.dismissLoading
import com.pelnovan.facecap.utilis.shortToast
import com.pelnovan.facecap.utilis.showLoading
import com.google.gson.Gson
import com.sysabex.enums.FingerDetectionMode
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class AddFingersActivity : BaseActivity() {

    lateinit var binding : ActivityAddFingersBinding
    /**
     * Stays null until a radio button is checked, and btnScan refuses to scan while it is null.
     * The when that builds the save requests reads this field when the IO coroutine runs, not the
     * local copy taken on click.
     */
    var fingerMode: FingerDetectionMode? = null
    /**
     * Filled from the PHONE extra. Because toString is called on a nullable String, a missing
     * extra becomes the text "null", and that text is sent to both network calls.
     */
    var phone : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddFingersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads the root view by the system bar insets so content is not drawn under the status and
        // navigation bars. Returning the insets unconsumed lets child views see them as well.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Goes through the dispatcher so any registered back callbacks run before the default
        // finish.
        binding.toolbar.backBtn.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.toolbarTitle.text = "Select Fingers"

        // All four fingers of a hand map to the same radio button, because a hand is enrolled as a
        // single four-finger scan. Each thumb has its own button. For example, an entry
        // right_ring_template with registered=true sets rightFourFingers.isEnabled to false.
        val registeredTemplate = mapOf(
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

        phone = intent.getStringExtra("PHONE").toString()
        // Returns null when the extra is absent, which leads to the run block: a toast and
        // finish(). finish() only schedules the close, so the listener setup below still runs.
        val fingerTemp = intent.getParcelableArrayListExtra<RegFngTempResult>("RegFngTempResult")
        fingerTemp?.let {temps ->
            temps.forEach {
                // Face entries share this list but have no radio button, so they are skipped.
                if (it.template_name != "face_template") {
                    // The find guards Template.valueOf, which throws IllegalArgumentException for
                    // a name with no matching constant. Unknown template names are therefore
                    // ignored.
                    Template.values().find {template -> template.name ==  it.template_name }?.let { _ ->
                        val template = Template.valueOf(it.template_name)
                        val isRegistered = it.registered
                        // Each entry overwrites the button's state, so when several entries map to
                        // one button, the last one in list order decides it. For example,
                        // right_index registered followed by right_middle unregistered leaves
                        // rightFourFingers enabled. A constant without a map entry is skipped by
                        // the safe call.
                        registeredTemplate[template]?.isEnabled = !isRegistered
                    }
                }
            }

            // Two-thumb capture is offered only while neither thumb is registered. One registered
            // thumb (for example, left_thumb_template with registered=true) disables bothThumb. An
            // empty list leaves it enabled.
            binding.bothThumb.isEnabled = when {
                fingerTemp.isNotEmpty() -> {
                    !fingerTemp.any { (it.template_name == "right_thumb_template" || it.template_name == "left_thumb_template") && it.registered }
                }
                else -> {
                    true
                }
            }

        } ?: run {
            shortToast("Something went wrong..!")
            finish()
        }

        // Maps the checked button to the scan mode. Any unmatched id, including -1 when the group
        // is cleared, falls back to L4F.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            fingerMode = when (checkedId) {
                binding.rightFourFingers.id -> FingerDetectionMode.R4F
                binding.leftFourFingers.id -> FingerDetectionMode.L4F
                binding.rightThumb.id -> FingerDetectionMode.RIGHT_THUMB
                binding.leftThumb.id -> FingerDetectionMode.LEFT_THUMB
                binding.bothThumb.id -> FingerDetectionMode.TWO_THUMB
                else -> FingerDetectionMode.L4F
            }
        }

        binding.btnScan.setOnClickListener {
            // Copied to a local val so the null check smart-casts it for the call to
            // initFingerIdenty.
            val mode = fingerMode
            if (mode != null) {
                // Every later path has to dismiss this: the settings error branch, the scan
                // failure callback, and the completion handler of the save coroutine.
                showLoading()

                // Settings are fetched again before every scan. Any code of 400 or more is treated
                // as a failure and no scan starts. On success, reduceFpTh from the result is
                // passed into the scan setup.
                IdentyNetwork.getFingerQualitySettings(this, phone) { userInputData, code ->
                    if(code >= 400) {
                        dismissLoading()
                        shortToast("${userInputData.message}")
                    } else {
                        // Takes two callbacks. The first receives the scan result as a JSON
                        // string, and the second receives the error shown when the scan fails.
                        IdentyFingerUtill.initFingerIdenty(this, mode,
                            userInputData.result.reduceFpTh, { scaned_result ->
                                // A malformed result fails here and is shown like a scan error.
                                CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e ->
                                    runOnUiThread { shortToast("${e.message}") }
                                }) {
                                    // The exception handler runs on the IO thread, which is why it
                                    // posts the toast through runOnUiThread before touching the
                                    // UI.
                                    val gson = Gson()

                                    // Every branch below reads only the hands it needs from the
                                    // parsed data. For R4F, only the four right-hand fields have
                                    // to be present in the JSON.
                                    val alldata = gson.fromJson(scaned_result, ScannedFingerData::class.java)
                                    val deferredResponses: List<Deferred<FingerAddResponse>> = when (fingerMode) {

                                        // Each model sends the same WSQ DEFAULT string as both key
                                        // and template, tagged with the template name that the
                                        // intent list uses for this finger.
                                        FingerDetectionMode.R4F -> {
                                            // R4F Registration
                                            val rightRingModel = SaveFingerModel(
                                                key = alldata.data.rightring.templates.WSQ.DEFAULT,
                                                template_name = "right_ring_template",
                                                phone = phone,
                                                template = alldata.data.rightring.templates.WSQ.DEFAULT
                                            )
                                            val rightLittleModel = SaveFingerModel(
                                                key = alldata.data.rightlittle.templates.WSQ.DEFAULT,
                                                template_name = "right_little_template",
                                                phone = phone,
                                                template = alldata.data.rightlittle.templates.WSQ.DEFAULT
                                            )
                                            val rightMiddleModel = SaveFingerModel(
                                                key = alldata.data.rightmiddle.templates.WSQ.DEFAULT,
                                                template_name = "right_middle_template",
                                                phone = phone,
                                                template = alldata.data.rightmiddle.templates.WSQ.DEFAULT
                                            )
                                            val rightIndexModel = SaveFingerModel(
                                                key = alldata.data.rightindex.templates.WSQ.DEFAULT,
                                                template_name = "right_index_template",
                                                phone = phone,
                                                template = alldata.data.rightindex.templates.WSQ.DEFAULT
                                            )

                                            // The four async calls are children of the launched
                                            // coroutine and run at the same time. awaitAll waits
                                            // for all of them. If one throws, the others are
                                            // cancelled, the handler shows the message, and no
                                            // results dialog appears.
                                            listOf(
                                                async { IdentyNetwork.saveFingerprintData(this@AddFingersActivity, rightIndexModel) },
                                                async { IdentyNetwork.saveFingerprintData(this@AddFingersActivity, rightMiddleModel) },
                                                async { IdentyNetwork.saveFingerprintData(this@AddFingersActivity, rightRingModel) },
                                                async { IdentyNetwork.saveFingerprintData(this@AddFingersActivity, rightLittleModel) }
                                            )
                                        }

                                        // Same as the R4F branch, but built from the left-hand
                                        // fields and tagged with the left template names.
                                        FingerDetectionMode.L4F -> {
                                            // L4F Registration
                                            val leftRingModel = SaveFingerModel(
                                                key = alldata.data.leftring.templates.WSQ.DEFAULT,
                                                template_name = "left_ring_template",
                                                phone = phone,
                                                template = alldata.data.leftring.templates.WSQ.DEFAULT
                                            )
                                            val leftLittleModel = SaveFingerModel(
                                                key = alldata.data.leftlittle.templates.WSQ.DEFAULT,
                                                template_name = "left_little_template",
                                                phone = phone,
                                                template = alldata.data.leftlittle.templates.WSQ.DEFAULT
                                            )
                                            val leftMiddleModel = SaveFingerModel(
                                                key = alldata.data.leftmiddle.templates.WSQ.DEFAULT,
                                                template_name = "left_middle_template",
                                                phone = phone,
                                                template = alldata.data.leftmiddle.templates.WSQ.DEFAULT
                                            )
                                            val leftIndexModel = SaveFingerModel(
                                                key = alldata.data.leftindex.templates.WSQ.DEFAULT,
                                                template_name = "left_index_template",
                                                phone = phone,
                                                template = alldata.data.leftindex.templates.WSQ.DEFAULT
                                            )

                                            listOf(
                                                async { IdentyNetwork.saveFingerprintData(this@AddFingersActivity, leftIndexModel) },
                                                async { IdentyNetwork.saveFingerprintData(this@AddFingersActivity, leftMiddleModel) },
                                                async { IdentyNetwork.saveFingerprintData(this@AddFingersActivity, leftRingModel) },
                                                async { IdentyNetwork.saveFingerprintData(this@AddFingersActivity, leftLittleModel) }
                                            )
                                        }

                                        // A single request, so the dialog shows at most one line.
                                        FingerDetectionMode.RIGHT_THUMB -> {
                                            // Right Thumb Registration
                                            val rightThumbModel = SaveFingerModel(
                                                key = alldata.data.rightthumb.templates.WSQ.DEFAULT,
                                                template_name = "right_thumb_template",
                                                phone = phone,
                                                template = alldata.data.rightthumb.templates.WSQ.DEFAULT
                                            )

                                            listOf(
                                                async { IdentyNetwork.saveFingerprintData(this@AddFingersActivity, rightThumbModel) }
                                            )
                                        }

                                        // Mirrors the right-thumb branch, using the leftthumb data
                                        // and the left_thumb_template name.
                                        FingerDetectionMode.LEFT_THUMB -> {
                                            // Left Thumb Registration
                                            val leftThumbModel = SaveFingerModel(
                                                key = alldata.data.leftthumb.templates.WSQ.DEFAULT,
                                                template_name = "left_thumb_template",
                                                phone = phone,
                                                template = alldata.data.leftthumb.templates.WSQ.DEFAULT
                                            )

                                            listOf(
                                                async { IdentyNetwork.saveFingerprintData(this@AddFingersActivity, leftThumbModel) }
                                            )
                                        }

                                        // Both thumbs come from one scan result. Two requests are
                                        // sent concurrently, so the dialog lists two lines, and
                                        // their order follows this list: right first, then left.
                                        FingerDetectionMode.TWO_THUMB -> {
                                            // Two Thumbs Registration
                                            val rightThumbModel = SaveFingerModel(
                                                key = alldata.data.rightthumb.templates.WSQ.DEFAULT,
                                                template_name = "right_thumb_template",
                                                phone = phone,
                                                template = alldata.data.rightthumb.templates.WSQ.DEFAULT
                                            )

                                            val leftThumbModel = SaveFingerModel(
                                                key = alldata.data.leftthumb.templates.WSQ.DEFAULT,
                                                template_name = "left_thumb_template",
                                                phone = phone,
                                                template = alldata.data.leftthumb.templates.WSQ.DEFAULT
                                            )

                                            listOf(
                                                async { IdentyNetwork.saveFingerprintData(this@AddFingersActivity, rightThumbModel) },
                                                async { IdentyNetwork.saveFingerprintData(this@AddFingersActivity, leftThumbModel) }
                                            )
                                        }

                                        else -> {
                                            // Reached when fingerMode is null or holds a mode not
                                            // handled above. The UI work is posted to Main because
                                            // this block runs on an IO thread.
                                            CoroutineScope(Dispatchers.Main).launch {
                                                dismissLoading()
                                                finish()
                                                shortToast("No finger Added")
                                            }
                                            // With an empty list, awaitAll returns at once. The
                                            // steps below still run with no lines to add, even
                                            // though finish() has been requested.
                                            mutableListOf()
                                        }
                                    }

                                    // Wait for all requests to complete and collect results
                                    val responses = deferredResponses.awaitAll()

                                    // Collect success and error messages
                                    val resultMessages = StringBuilder()
                                    // A code below 400 counts as success. For example, responses
                                    // with codes 200 and 409 produce "Success: <msg>" and "Failed:
                                    // <msg>", each on its own line, in the same order as the
                                    // request list.
                                    responses.forEach { response ->
                                        if (response.code < 400) {
                                            resultMessages.append("Success: ${response.message}\n")
                                        } else {
                                            resultMessages.append("Failed: ${response.message}\n")
                                        }
                                    }


                                    // The dialog has to be built on the main thread. The OK button
                                    // dismisses it and then finishes the activity, so the user
                                    // returns only after reading the results.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        AlertDialog.Builder(this@AddFingersActivity).setTitle("Results")
                                            .setMessage(resultMessages.toString()).setPositiveButton("OK") { dialog, _ ->
                                                dialog.dismiss()
                                                finish()
                                            }.create().show()
                                    }

                                }.invokeOnCompletion {
                                    // invokeOnCompletion fires whether the coroutine completes,
                                    // fails or is cancelled, so the loading indicator is cleared
                                    // in every outcome. The handler may run off the main thread,
                                    // which is why the call is posted to Main.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        dismissLoading()
                                    }
                                }
                            }, {
                                // Scan failure path. No save is attempted, and the error object is
                                // shown in its string form.
                                dismissLoading();
                                shortToast("$it")
                            })
                    }
                }

            } else {
                // The scan button does nothing else until a radio choice sets fingerMode.
                shortToast("Select Fingers")
            }
        }
    }

}
