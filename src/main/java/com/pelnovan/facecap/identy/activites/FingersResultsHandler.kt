/*
 * Final match-result callback: it writes one formatted line per finger into tvMsg, then passes the
 * shared captured JSON and the results to displayResults and closes the loading indicator.
 */
package com.pelnovan.facecap.identy.activites

import com.pelnovan.facecap.identy.utils.SingleFingerResult
import com.pelnovan.facecap.utilis.dismissLoading
import kotlin.jvm.internal.Ref

internal class FingersResultsHandler(private val activity: VerifyFingersActivity, private val capturedData: Ref.ObjectRef<String>) : (Map<String, SingleFingerResult>) -> Unit {
    override fun invoke(fingersData: Map<String, SingleFingerResult>) {
        activity.binding.tvMsg.text = fingersData.entries.joinToString(separator = "\n\n", transform = FingerResultFormatter)
        // Reads the JSON that CapturedDataSetter stored earlier in the same Ref.
        activity.displayResults(capturedData.element, fingersData)
        dismissLoading()
    }
}
