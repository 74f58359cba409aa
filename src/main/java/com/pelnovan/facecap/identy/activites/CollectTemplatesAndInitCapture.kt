/*
 * Fetches a phone number's stored fingerprint templates in parallel, choosing the set by finger
 * mode. It then checks that every expected template arrived and passes the results to
 * handleTemplateReceipt on the main thread. It is a suspend extension started on an IO scope by
 * VerifyFingersActivity. Each fetch runs as an async child of that scope, and the function
 * suspends until all of them finish.
 */
package com.pelnovan.facecap.identy.activites

import android.content.Context
import android.util.Log
import com.pelnovan.facecap.identy.utils.Template
import com.pelnovan.facecap.network.FingerTemplateResponse
import com.pelnovan.facecap.network.GetFingertTemplate
import com.pelnovan.facecap.utilis.dismissLoading
import com.sysabex.enums.FingerDetectionMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.collectTemplatesAndInitCapture(
        fingerMode: FingerDetectionMode,
        phone: String,
        context: Context,
        activity: VerifyFingersActivity
) {
    // Each branch builds one request model per finger, tagged with its template name, and starts
    // one async fetch per model. A four-finger mode makes four concurrent requests and a thumb
    // mode makes one or two.
    val list = when (fingerMode) {
        FingerDetectionMode.R4F -> {
            val ringTemplate = GetFingertTemplate(phone, "right_ring_template")
            val littleTemplate = GetFingertTemplate(phone, "right_little_template")
            val middleTemplate = GetFingertTemplate(phone, "right_middle_template")
            val indexTemplate = GetFingertTemplate(phone, "right_index_template")

            // The requests run as index, middle, ring, little. Result order follows this list, not
            // the order the request models are built in.
            mutableListOf(
                async { fetchRightIndexTemplate(context, indexTemplate) },
                async { fetchRightMiddleTemplate(context, middleTemplate) },
                async { fetchRightRingTemplate(context, ringTemplate) },
                async { fetchRightLittleTemplate(context, littleTemplate) },
            )
        }
        FingerDetectionMode.L4F -> {
            val ringTemplate = GetFingertTemplate(phone, "left_ring_template")
            val littleTemplate = GetFingertTemplate(phone, "left_little_template")
            val middleTemplate = GetFingertTemplate(phone, "left_middle_template")
            val indexTemplate = GetFingertTemplate(phone, "left_index_template")
            mutableListOf(
                async { fetchLeftIndexTemplate(context, indexTemplate) },
                async { fetchLeftMiddleTemplate(context, middleTemplate) },
                async { fetchLeftRingTemplate(context, ringTemplate) },
                async { fetchLeftLittleTemplate(context, littleTemplate) },
            )
        }
        FingerDetectionMode.RIGHT_THUMB -> {
            val rightThumbTemplate = GetFingertTemplate(phone, "right_thumb_template")
            mutableListOf(
                async { fetchRightThumbTemplate(context, rightThumbTemplate) }
            )
        }
        FingerDetectionMode.LEFT_THUMB -> {
            val leftThumbTemplate = GetFingertTemplate(phone, "left_thumb_template")
            mutableListOf(
                async { fetchLeftThumbTemplate(context, leftThumbTemplate) }
            )
        }
        FingerDetectionMode.TWO_THUMB -> {
            val rightThumbTemplate = GetFingertTemplate(phone, "right_thumb_template")
            val leftThumbTemplate = GetFingertTemplate(phone, "left_thumb_template")
            mutableListOf(
                async { fetchLeftThumbTemplateAlt(context, leftThumbTemplate) },
                async { fetchRightThumbTemplateAlt(context, rightThumbTemplate) }
            )
        }
        else -> mutableListOf<Deferred<FingerTemplateResponse>>().also {
            // Error handling for unknown finger mode
            CoroutineScope(Dispatchers.Main).launch {
                // An unrecognised mode starts no fetch, so the list stays empty. The UI work is
                // posted to the main thread because this code runs on an IO dispatcher.
                dismissLoading()
                TopToast.show(message = "Please try again. Something went wrong.", activity = activity)
            }
        }
    }

    // Results come back in list order, not completion order. A fetch that throws makes awaitAll
    // throw, so nothing below runs.
    val result = list.awaitAll()
    val sb = StringBuilder()

    for (response in result) {
        // Any serverCode up to and including 200 is treated as success, so 201 or 404 counts as
        // failure. This only affects the log and the builder; the checks below look at the
        // template field instead.
        if (response.serverCode <= 200) {
            Log.d("okhttp", "Success: ${response.message}")
            sb.append("Success: ${response.message}\n")
        } else {
            Log.d("okhttp", "Failed: ${response.message}")
            sb.append("Failed: ${response.message}\n")
        }
    }

    // Checking if the correct number of templates were fetched
    val isCorrectNumberOfTemplatesFetched = when (fingerMode) {
        // This counts the responses that carried a template; a failed request has none.
        FingerDetectionMode.R4F, FingerDetectionMode.L4F -> result.count { it.result?.template != null } == 4
        // Example: in R4F, if the middle-finger fetch returns no template, the count is 3, not 4.
        // The flag is then false, even though the other three templates still go into the map
        // below.
        FingerDetectionMode.RIGHT_THUMB, FingerDetectionMode.LEFT_THUMB -> result.count { it.result?.template != null } == 1
        FingerDetectionMode.TWO_THUMB -> result.count { it.result?.template != null } == 2
        else -> {
            // Handle unknown finger mode
            CoroutineScope(Dispatchers.Main).launch {
                dismissLoading()
                TopToast.show(message = "Error: No templates were fetched.", activity = activity)
            }
            // For an unknown mode the flag is false and the map is empty, and a second toast
            // follows the one posted above.
            false
        }
    }

    // Prepare templates data for further processing
    val templatesData = result.mapNotNull { templateResponse ->
        templateResponse.result?.let { res ->
            Template.entries.find { template -> template.name == res.template_name }?.let { template ->
                template to res.template
            }
        }
    }.toMap()

    // Hands the flag and a HashMap copy of the templates back to the main thread.
    CoroutineScope(Dispatchers.Main).launch {
        handleTemplateReceipt(isCorrectNumberOfTemplatesFetched, activity, fingerMode, HashMap(templatesData))
    }
}
