/*
 * Drives fingerprint capture through IdentySdk in two flows. Enrollment hands the SDK's JSON
 * response straight to the caller. Verification captures fingers, then compares each scanned WSQ
 * template with a stored one. Both flows build the same quality map and WSQ template request,
 * create the SDK through IdentySdk.newInstance, configure it in the init callback, and only then
 * start enroll() or capture(). In verification one listener gets every response: a response
 * without a top-level verify_result key is read as a capture, and its templates go to
 * verifyFingers, while a response with that key is read as a match outcome and collected until the
 * mode's set of fingers is complete. Failures at any stage reach the caller as a message string
 * through onError.
 */
package com.pelnovan.facecap.identy.utils

import android.app.Activity
import android.util.Base64
import android.util.Log
import com.pelnovan.facecap.utilis.dismissLoading
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sysabex.Attempt
import com.sysabex.FingerAS
import com.sysabex.IdentyError
import com.sysabex.IdentyResponse
import com.sysabex.IdentyResponseListener
import com.sysabex.IdentySdk
import com.sysabex.QualityMode
import com.sysabex.TemplateSize
import com.sysabex.enums.Finger
import com.sysabex.enums.FingerDetectionMode
import com.sysabex.enums.FingerMatchSecLevel
import com.sysabex.enums.Hand
import com.sysabex.exceptions.NoDetectionModeException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; the only state that outlives a call is the matchedResultMap captured
 * by the verification listener.
 */
object IdentyFingerUtill {
    /**
     * Starts an enrollment session and returns nothing; results arrive later through the
     * callbacks. A successful response reaches onEnroll as JSON text. SDK errors and exceptions
     * thrown while setting up or starting enrollment reach onError as a message. The context has
     * to be an Activity because the success callback is posted to its UI thread.
     */
    fun initFingerIdenty(
        context: Activity,
        fingerMode: FingerDetectionMode,
        isLowQuality: Boolean,
        onEnroll: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // Exceptions thrown while building the maps or by newInstance become an onError message;
        // ex.message is turned into text with toString, so a null message arrives as the text
        // null.
        try {
            // These custom quality thresholds are applied only when isLowQuality is true: 45 for
            // index, middle, ring and thumb, and 0 for the little finger.
            val fingerQualityMap: HashMap<Finger, Int> = HashMap()
            fingerQualityMap[Finger.INDEX] = 45
            fingerQualityMap[Finger.MIDDLE] = 45
            fingerQualityMap[Finger.RING] = 45
            fingerQualityMap[Finger.LITTLE] = 0
            fingerQualityMap[Finger.THUMB] = 45
            // Requests a WSQ template at DEFAULT size for each of the five fingers; the
            // verification flow later reads these back from data, finger, templates, WSQ, DEFAULT
            // in the response JSON.
            val requiredTemplates = hashMapOf(
                com.sysabex.enums.Template.WSQ to hashMapOf(
                    Finger.INDEX to arrayListOf(TemplateSize.DEFAULT),
                    Finger.MIDDLE to arrayListOf(TemplateSize.DEFAULT),
                    Finger.RING to arrayListOf(TemplateSize.DEFAULT),
                    Finger.LITTLE to arrayListOf(TemplateSize.DEFAULT),
                    Finger.THUMB to arrayListOf(TemplateSize.DEFAULT)
                )
            )
            // The license is given as a file name. The lambda is the init callback and receives
            // the created SDK instance. The object after it is the listener for every response of
            // this session.
            IdentySdk.newInstance(context, "YOUR_IDENTY_LICENSE.lic", { identySdk ->
                identySdk.setBase64EncodingFlag(Base64.DEFAULT)
                // The detection mode is the single mode the caller picked, wrapped in a
                // one-element array.
                identySdk.setDetectionMode(arrayOf(fingerMode))
                identySdk.setRequiredTemplates(requiredTemplates)
                // asSecMode, matchSecLevel and qualityMode take the same values the verification
                // flow sets.
                identySdk.asSecMode = FingerAS.BALANCED_VERY_HIGH
                identySdk.matchSecLevel = FingerMatchSecLevel.MEDIUM
                identySdk.qualityMode = QualityMode.ENROLMENT_PLUS
                identySdk.setAllowTabletLandscape(true)
                identySdk.setAllowHandChange(false)
                // Unlike verification, enrollment turns image display and result display on, along
                // with boxes.
                identySdk.displayImages(true)
                identySdk.setDisplayImages(true).setDisplayBoxes(true)
                identySdk.displayResult(true)
                // When isLowQuality is false, setCustomQuality is never called and
                // fingerQualityMap goes unused.
                if (isLowQuality) identySdk.setCustomQuality(fingerQualityMap)
                identySdk.elt()
                // Both catch branches do the same thing, so exceptions from enroll(),
                // NoDetectionModeException included, are reported through onError and don't
                // propagate out of the init callback.
                try {
                    identySdk.enroll()
                } catch (ex: NoDetectionModeException) {
                    ex.printStackTrace()
                    onError.invoke(ex.message.toString())
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    onError.invoke(ex.message.toString())
                }
            }, object : IdentyResponseListener {
                // Renders the response to JSON with the activity's base context and hands the text
                // to onEnroll on the UI thread, so the caller can touch views directly; the
                // HashSet argument is ignored.
                override fun onResponse(
                    identyResponse: IdentyResponse,
                    hashSet: HashSet<String>
                ) {
                    context.runOnUiThread {
                        onEnroll.invoke(
                            identyResponse.toJson(context.baseContext).toString()
                        )

                    }
                }

                // Unlike onResponse, this does not switch threads: onError runs on whatever thread
                // delivers the error, and the log line is written after it.
                override fun onErrorResponse(
                    identyError: IdentyError,
                    hashSet: HashSet<String>
                ) {
                    onError.invoke(identyError.error.toString())
                    Log.d("OER. ERROR!!!!!", identyError.error.toString())
                }

                // Per-attempt progress is ignored; only final responses and errors reach the
                // caller.
                override fun onAttempt(
                    hand: Hand,
                    attemptNumber: Int,
                    map: Map<Finger, Attempt>
                ) {
                }
            }, true, true)
        } catch (ex: Exception) {
            ex.printStackTrace()
            onError.invoke(ex.message.toString())
        }
    }


    /**
     * Captures the fingers named by fingerMode and matches each against its stored template in
     * dbFinger. Each capture response goes raw to capturedData, if given, before matching starts.
     * Match outcomes reach fingerMatchedData, if given, keyed by finger name. dbFinger is keyed by
     * this package's Template, not the SDK enum of the same name, and its values are passed as
     * base64 WSQ strings. Either optional callback may be null; that stage's result is then
     * dropped, but the flow still goes on.
     */
    fun initVerifyFingerIdenty(
        context: Activity,
        fingerMode: FingerDetectionMode,
        isLowQuality: Boolean,
        dbFinger: Map<Template, String>,
        capturedData: ((String) -> Unit)? = null,
        fingerMatchedData: ((Map<String, SingleFingerResult>) -> Unit)? = null,
        onError: (String) -> Unit
    ) {
        // Same outer guard as enrollment: failures while building state or calling newInstance
        // become an onError message, and a null message arrives as the text null.
        try {
            // Same threshold values as the enrollment map, applied only when isLowQuality is true.
            val fingerQualityMap: HashMap<Finger, Int> = HashMap()
            fingerQualityMap[Finger.INDEX] = 45
            fingerQualityMap[Finger.MIDDLE] = 45
            fingerQualityMap[Finger.RING] = 45
            fingerQualityMap[Finger.LITTLE] = 0
            fingerQualityMap[Finger.THUMB] = 45
            // The WSQ DEFAULT entry requested here is exactly the path the capture branch reads
            // back, so changing the template type or size also means changing those lookups.
            val requiredTemplates = hashMapOf(
                com.sysabex.enums.Template.WSQ to hashMapOf(
                    Finger.INDEX to arrayListOf(TemplateSize.DEFAULT),
                    Finger.MIDDLE to arrayListOf(TemplateSize.DEFAULT),
                    Finger.RING to arrayListOf(TemplateSize.DEFAULT),
                    Finger.LITTLE to arrayListOf(TemplateSize.DEFAULT),
                    Finger.THUMB to arrayListOf(TemplateSize.DEFAULT)
                )
            )
            // Created once per call and captured by the listener, so it lives across all responses
            // of the session. Match results from several responses accumulate here until the
            // mode's set is complete, and the map is cleared after each delivery. It is a
            // LinkedHashMap, so fingerMatchedData sees fingers in the order they were first added;
            // overwriting a key keeps its position.
            val matchedResultMap = LinkedHashMap<String, SingleFingerResult>()

            // Configured like enrollment, except that image display and result display are off
            // while boxes stay on, and capture() is started instead of enroll().
            IdentySdk.newInstance(context, "YOUR_IDENTY_LICENSE.lic", { identySdk ->
                identySdk.setBase64EncodingFlag(Base64.DEFAULT)
                identySdk.setDetectionMode(arrayOf(fingerMode))
                identySdk.setRequiredTemplates(requiredTemplates)
                identySdk.asSecMode = FingerAS.BALANCED_VERY_HIGH

                identySdk.setAllowTabletLandscape(true)
                identySdk.setAllowHandChange(false)
                identySdk.setDisplayBoxes(true)
                identySdk.matchSecLevel = FingerMatchSecLevel.MEDIUM
                identySdk.qualityMode = QualityMode.ENROLMENT_PLUS
                identySdk.displayImages(false)
                identySdk.setDisplayImages(false)
                identySdk.displayResult(false)
                if (isLowQuality) identySdk.setCustomQuality(fingerQualityMap)
                identySdk.elt()
                try {
                    // Exceptions from capture() are reported through onError rather than
                    // propagated.
                    identySdk.capture()
                } catch (exception: NoDetectionModeException) {
                    exception.printStackTrace()
                    onError(exception.message.toString())
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    onError(exception.message.toString())
                }
            }, object : IdentyResponseListener {

                // Both kinds of response are handled here, told apart by the top-level
                // verify_result key. Any exception inside ends in the catch at the bottom and is
                // reported through onError: a non-object JSON, a missing member whose null is
                // dereferenced, or a failed Moshi decode.
                override fun onResponse(
                    identyResponse: IdentyResponse,
                    hashSet: HashSet<String>
                ) {
                    try {

                        // The text is kept as a string for three uses: Gson parses it for key
                        // checks, Moshi decodes it into VerifyFingerModel, and it is stored whole
                        // in every SingleFingerResult.
                        val responseString = identyResponse.toJson(context.baseContext).toString()
                        val responseToJsonObject: JsonElement =
                            JsonParser().parse(responseString)

                        // asJsonObject throws if the response is not a JSON object, and the catch
                        // turns that into onError.
                        if (responseToJsonObject.asJsonObject.has("verify_result")) {


                            // A fresh Moshi adapter is built for every match response.
                            // verifyFingerModel may be null; every ?. chain below then yields
                            // null, and nothing is stored.
                            val jsonAdapter = Moshi.Builder().addLast(KotlinJsonAdapterFactory())
                                .build().adapter(VerifyFingerModel::class.java)
                            val verifyFingerModel = jsonAdapter.fromJson(responseString)

                            // Only the five modes below collect results; for any other mode
                            // nothing is delivered and dismissLoading is called instead.
                            when (fingerMode) {
                                FingerDetectionMode.R4F -> {
                                    // String.toBoolean is true only for the text true in any
                                    // letter case. Any other text gives false, and a missing field
                                    // gives null, which skips storing.
                                    val isRightFingerMatched =
                                        verifyFingerModel?.verifyResult?.isRightMatch?.toBoolean()
                                    val rightHandResultList = listOf(
                                        "rightindex",
                                        "rightmiddle",
                                        "rightring",
                                        "rightlittle"
                                    )
                                    // Every right-hand finger key present under data gets the same
                                    // single right-hand verdict, with the whole response attached.
                                    // set overwrites a key seen before, so a repeated finger never
                                    // raises the count. If data is absent, getAsJsonObject returns
                                    // null and has throws, which the catch reports.
                                    for (right in rightHandResultList) {
                                        if (responseToJsonObject.asJsonObject.getAsJsonObject("data")
                                                .has(right)
                                        ) {
                                            isRightFingerMatched?.let {
                                                matchedResultMap.set(
                                                    right,
                                                    SingleFingerResult(
                                                        it,
                                                        responseString
                                                    )
                                                )
                                            }
                                        }
                                    }

                                    // Delivery needs all four right finger keys. Example: a first
                                    // response whose data holds rightindex and rightmiddle leaves
                                    // the size at 2 and delivers nothing; a later one holding
                                    // rightring and rightlittle lifts it to 4 and triggers
                                    // delivery. The map itself is passed and then cleared, so a
                                    // callback that keeps it must copy it first.
                                    if (matchedResultMap.size == 4) {
                                        if (fingerMatchedData != null
                                        ) {
                                            fingerMatchedData.invoke(
                                                matchedResultMap
                                            )
                                        }
                                        // Clearing happens even when fingerMatchedData is null;
                                        // otherwise the size would stay at 4 and the next response
                                        // would deliver again straight away.
                                        matchedResultMap.clear()
                                    }

                                }

                                // Mirrors R4F for the left hand, using isLeftMatch and the four
                                // left finger keys under data.
                                FingerDetectionMode.L4F -> {
                                    val isLeftFingerMatched =
                                        verifyFingerModel?.verifyResult?.isLeftMatch?.toBoolean()
                                    val leftHandResultList = listOf(
                                        "leftindex",
                                        "leftmiddle",
                                        "leftring",
                                        "leftlittle"
                                    )
                                    for (left in leftHandResultList) {
                                        if (responseToJsonObject.asJsonObject.getAsJsonObject("data")
                                                .has(left)
                                        ) {
                                            isLeftFingerMatched?.let {
                                                matchedResultMap.set(
                                                    left,
                                                    SingleFingerResult(
                                                        it,
                                                        responseString
                                                    )
                                                )
                                            }
                                        }
                                    }


                                    // Same completion rule as R4F: all four left keys must be
                                    // present before delivery.
                                    if (matchedResultMap.size == 4) {

                                        if (fingerMatchedData != null
                                        ) {
                                            fingerMatchedData.invoke(
                                                matchedResultMap
                                            )
                                        }
                                        matchedResultMap.clear()

                                    }
                                }

                                // The thumb modes check the verify_result object, not data, and
                                // store under right_thumb with an underscore; the capture branch
                                // reads rightthumb from data.
                                FingerDetectionMode.RIGHT_THUMB -> {
                                    val isRightThumbMatch =
                                        verifyFingerModel?.verifyResult?.isRightThumbMatch?.toBoolean()

                                    // getAsJsonObject here throws if the verify_result value is
                                    // not an object; the catch reports it.
                                    if (responseToJsonObject.asJsonObject.getAsJsonObject("verify_result")
                                            .has("right_thumb")
                                    ) {
                                        // Stored only when the verdict is non-null. A response
                                        // naming right_thumb but lacking the parsed field adds
                                        // nothing, so no delivery follows.
                                        isRightThumbMatch?.let {
                                            matchedResultMap.put(
                                                "right_thumb",
                                                SingleFingerResult(
                                                    it,
                                                    responseString
                                                )

                                            )
                                        }
                                    }

                                    // One right thumb result completes this mode, so delivery
                                    // happens in the same response that stored it.
                                    if (matchedResultMap.containsKey("right_thumb")) {
                                        if (fingerMatchedData != null) {
                                            fingerMatchedData.invoke(
                                                matchedResultMap
                                            )
                                        }
                                        matchedResultMap.clear()
                                    }


                                }

                                // Same as RIGHT_THUMB, using left_thumb and isLeftThumbMatch.
                                FingerDetectionMode.LEFT_THUMB -> {
                                    val isLeftThumbMatch =
                                        verifyFingerModel?.verifyResult?.isLeftThumbMatch?.toBoolean()

                                    if (responseToJsonObject.asJsonObject.getAsJsonObject("verify_result")
                                            .has("left_thumb")
                                    ) {
                                        isLeftThumbMatch?.let {
                                            matchedResultMap.put(
                                                "left_thumb",
                                                SingleFingerResult(
                                                    it,
                                                    responseString
                                                )
                                            )
                                        }
                                    }

                                    if (matchedResultMap.containsKey("left_thumb")) {
                                        if (fingerMatchedData != null
                                        ) {
                                            fingerMatchedData.invoke(
                                                matchedResultMap
                                            )
                                        }
                                        matchedResultMap.clear()
                                    }


                                }

                                // Both thumbs may arrive in one response or in separate ones;
                                // whichever comes first waits in matchedResultMap.
                                FingerDetectionMode.TWO_THUMB -> {
                                    val isRightThumbMatch =
                                        verifyFingerModel?.verifyResult?.isRightThumbMatch?.toBoolean()
                                    val isLeftThumbMatch =
                                        verifyFingerModel?.verifyResult?.isLeftThumbMatch?.toBoolean()
                                    if (responseToJsonObject.asJsonObject.getAsJsonObject("verify_result")
                                            .has("right_thumb")
                                    ) {
                                        isRightThumbMatch?.let {
                                            matchedResultMap.put(
                                                "right_thumb",
                                                SingleFingerResult(
                                                    it,
                                                    responseString
                                                )
                                            )
                                        }
                                    }
                                    if (responseToJsonObject.asJsonObject.getAsJsonObject("verify_result")
                                            .has("left_thumb")
                                    ) {
                                        isLeftThumbMatch?.let {
                                            matchedResultMap.put(
                                                "left_thumb",
                                                SingleFingerResult(
                                                    it,
                                                    responseString
                                                )
                                            )
                                        }
                                    }

                                    // Example: a response with only right_thumb leaves one entry
                                    // and no delivery. A later response with left_thumb makes both
                                    // keys present, so the two-entry map is delivered and then
                                    // cleared.
                                    if (matchedResultMap.containsKey("right_thumb") && matchedResultMap.containsKey(
                                            "left_thumb"
                                        )
                                    ) {
                                        if (fingerMatchedData != null) {
                                            fingerMatchedData.invoke(
                                                matchedResultMap
                                            )
                                        }
                                        matchedResultMap.clear()
                                    }

                                }

                                else -> {
                                    // dismissLoading is posted to the Main dispatcher through a
                                    // new CoroutineScope instead of being called on the listener's
                                    // thread.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        dismissLoading()
                                    }
                                }
                            }


                        } else {
                            // A response without verify_result is treated as a capture. It goes
                            // raw to capturedData first, and only then are its templates sent for
                            // matching.
                            capturedData?.invoke(
                                responseString
                            )
                            // Each branch reads data, finger, templates, WSQ, DEFAULT as a string.
                            // A missing member at any level gives null from Gson's get, and the
                            // next asJsonObject or asString throws. Because all lookups in a
                            // branch run before any verifyFingers call, one absent finger cancels
                            // matching for the whole response.
                            when (fingerMode) {


                                FingerDetectionMode.R4F -> {
                                    val rightIndex =
                                        responseToJsonObject.asJsonObject["data"].asJsonObject["rightindex"].asJsonObject["templates"].asJsonObject["WSQ"].asJsonObject["DEFAULT"].asString

                                    val rightMiddle =
                                        responseToJsonObject.asJsonObject["data"].asJsonObject["rightmiddle"].asJsonObject["templates"].asJsonObject["WSQ"].asJsonObject["DEFAULT"].asString

                                    val rightRing =
                                        responseToJsonObject.asJsonObject["data"].asJsonObject["rightring"].asJsonObject["templates"].asJsonObject["WSQ"].asJsonObject["DEFAULT"].asString

                                    val rightLittle =
                                        responseToJsonObject.asJsonObject["data"].asJsonObject["rightlittle"].asJsonObject["templates"].asJsonObject["WSQ"].asJsonObject["DEFAULT"].asString


                                    // Right fingers use codes 0 to 3 in verifyFingers, one match
                                    // per finger, in index, middle, ring, little order.
                                    verifyFingers(0, rightIndex, dbFinger)
                                    verifyFingers(1, rightMiddle, dbFinger)
                                    verifyFingers(2, rightRing, dbFinger)
                                    verifyFingers(3, rightLittle, dbFinger)

                                }


                                FingerDetectionMode.L4F -> {
                                    val leftIndex =
                                        responseToJsonObject.asJsonObject["data"].asJsonObject["leftindex"].asJsonObject["templates"].asJsonObject["WSQ"].asJsonObject["DEFAULT"].asString

                                    val leftMiddle =
                                        responseToJsonObject.asJsonObject["data"].asJsonObject["leftmiddle"].asJsonObject["templates"].asJsonObject["WSQ"].asJsonObject["DEFAULT"].asString

                                    val leftRing =
                                        responseToJsonObject.asJsonObject["data"].asJsonObject["leftring"].asJsonObject["templates"].asJsonObject["WSQ"].asJsonObject["DEFAULT"].asString

                                    val leftLittle =
                                        responseToJsonObject.asJsonObject["data"].asJsonObject["leftlittle"].asJsonObject["templates"].asJsonObject["WSQ"].asJsonObject["DEFAULT"].asString

                                    // Left fingers use codes 6 to 9 rather than 5 to 8, because 4
                                    // and 5 are the two thumbs.
                                    verifyFingers(6, leftIndex, dbFinger)
                                    verifyFingers(7, leftMiddle, dbFinger)
                                    verifyFingers(8, leftRing, dbFinger)
                                    verifyFingers(9, leftLittle, dbFinger)

                                }

                                FingerDetectionMode.RIGHT_THUMB -> {
                                    val rightThumb =
                                        responseToJsonObject.asJsonObject["data"].asJsonObject["rightthumb"].asJsonObject["templates"].asJsonObject["WSQ"].asJsonObject["DEFAULT"].asString

                                    verifyFingers(4, rightThumb, dbFinger)

                                }


                                FingerDetectionMode.LEFT_THUMB -> {
                                    val leftThumb =
                                        responseToJsonObject.asJsonObject["data"].asJsonObject["leftthumb"].asJsonObject["templates"].asJsonObject["WSQ"].asJsonObject["DEFAULT"].asString
                                    verifyFingers(5, leftThumb, dbFinger)

                                }

                                // Both thumbs come from the same capture response; the right thumb
                                // is matched first.
                                FingerDetectionMode.TWO_THUMB -> {

                                    val rightThumb =
                                        responseToJsonObject.asJsonObject["data"].asJsonObject["rightthumb"].asJsonObject["templates"].asJsonObject["WSQ"].asJsonObject["DEFAULT"].asString
                                    val leftThumb =
                                        responseToJsonObject.asJsonObject["data"].asJsonObject["leftthumb"].asJsonObject["templates"].asJsonObject["WSQ"].asJsonObject["DEFAULT"].asString

                                    verifyFingers(4, rightThumb, dbFinger)
                                    verifyFingers(5, leftThumb, dbFinger)
                                }

                                else -> {

                                }
                            }
                        }
                    } catch (exception: Exception) {
                        // The catch leaves matchedResultMap as it was, so partial results from
                        // earlier responses stay and count toward the next delivery.
                        exception.printStackTrace()
                        onError(exception.message.toString())
                    }
                }


                // Logs first and then reports, the reverse of the enrollment listener's order; the
                // HashSet argument is unused.
                override fun onErrorResponse(
                    identyError: IdentyError,
                    hashSet: HashSet<String>
                ) {
                    Log.d("OER. ERROR!!!!!", identyError.error.toString())
                    onError.invoke(
                        identyError.error.toString()

                    )
                }

                // Attempts are ignored here as well.
                override fun onAttempt(
                    hand: Hand,
                    attemptNumber: Int,
                    map: Map<Finger, Attempt>
                ) {
                }
            }, true, true)
        } catch (ex: Exception) {
            ex.printStackTrace()
            onError(ex.message.toString())
        }
    }


    // whichFinger: 0-4 right index, middle, ring, little, thumb; 5 left thumb; 6-9 left index, middle, ring, little
    fun verifyFingers(whichFinger: Int, scanned: String, dbFinger: Map<Template, String>) {
        // Template here is the key type of dbFinger, which is different from the SDK's
        // com.sysabex.enums.Template; that is why the SDK one is always written fully qualified. A
        // whichFinger outside 0 to 9 matches nothing and does nothing.
        when (whichFinger) {
            // Each branch looks up the stored template for its finger and calls
            // matchWithTemplatesbase64 with the hand, the finger, then the stored and scanned
            // templates, both tagged WSQ. A missing dbFinger entry makes toString on null yield
            // the text null, which is passed on as the stored template. The call goes to
            // IdentySdk.getInstance(), not to the instance handed to the init callback. Any value
            // it returns is dropped.
            0 -> {
                val dbTemplate = dbFinger[Template.right_index_template].toString()
                IdentySdk.getInstance().matchWithTemplatesbase64(
                    Hand.RIGHT,
                    Finger.INDEX,
                    com.sysabex.enums.Template.WSQ,
                    dbTemplate,
                    com.sysabex.enums.Template.WSQ,
                    scanned
                )
            }

            1 -> {
                val dbTemplate = dbFinger[Template.right_middle_template].toString()
                IdentySdk.getInstance().matchWithTemplatesbase64(
                    Hand.RIGHT,
                    Finger.MIDDLE,
                    com.sysabex.enums.Template.WSQ,
                    dbTemplate,
                    com.sysabex.enums.Template.WSQ,
                    scanned
                )
            }

            2 -> {
                val dbTemplate = dbFinger[Template.right_ring_template].toString()
                IdentySdk.getInstance().matchWithTemplatesbase64(
                    Hand.RIGHT,
                    Finger.RING,
                    com.sysabex.enums.Template.WSQ,
                    dbTemplate,
                    com.sysabex.enums.Template.WSQ,
                    scanned
                )
            }

            3 -> {
                val dbTemplate = dbFinger[Template.right_little_template].toString()
                IdentySdk.getInstance().matchWithTemplatesbase64(
                    Hand.RIGHT,
                    Finger.LITTLE,
                    com.sysabex.enums.Template.WSQ,
                    dbTemplate,
                    com.sysabex.enums.Template.WSQ,
                    scanned
                )
            }

            // Codes 4 and 5 are the only thumb codes; both use Finger.THUMB and differ only in
            // hand.
            4 -> {
                val dbTemplate = dbFinger[Template.right_thumb_template].toString()
                IdentySdk.getInstance().matchWithTemplatesbase64(
                    Hand.RIGHT,
                    Finger.THUMB,
                    com.sysabex.enums.Template.WSQ,
                    dbTemplate,
                    com.sysabex.enums.Template.WSQ,
                    scanned
                )
            }

            5 -> {
                val dbTemplate = dbFinger[Template.left_thumb_template].toString()
                IdentySdk.getInstance().matchWithTemplatesbase64(
                    Hand.LEFT,
                    Finger.THUMB,
                    com.sysabex.enums.Template.WSQ,
                    dbTemplate,
                    com.sysabex.enums.Template.WSQ,
                    scanned
                )
            }

            // Codes 6 to 9 repeat the index, middle, ring, little pattern of codes 0 to 3 for
            // Hand.LEFT.
            6 -> {
                val dbTemplate = dbFinger[Template.left_index_template].toString()
                IdentySdk.getInstance().matchWithTemplatesbase64(
                    Hand.LEFT,
                    Finger.INDEX,
                    com.sysabex.enums.Template.WSQ,
                    dbTemplate,
                    com.sysabex.enums.Template.WSQ,
                    scanned
                )
            }

            7 -> {
                val dbTemplate = dbFinger[Template.left_middle_template].toString()
                IdentySdk.getInstance().matchWithTemplatesbase64(
                    Hand.LEFT,
                    Finger.MIDDLE,
                    com.sysabex.enums.Template.WSQ,
                    dbTemplate,
                    com.sysabex.enums.Template.WSQ,
                    scanned
                )
            }

            8 -> {
                val dbTemplate = dbFinger[Template.left_ring_template].toString()
                IdentySdk.getInstance().matchWithTemplatesbase64(
                    Hand.LEFT,
                    Finger.RING,
                    com.sysabex.enums.Template.WSQ,
                    dbTemplate,
                    com.sysabex.enums.Template.WSQ,
                    scanned
                )
            }

            9 -> {
                val dbTemplate = dbFinger[Template.left_little_template].toString()
                IdentySdk.getInstance().matchWithTemplatesbase64(
                    Hand.LEFT,
                    Finger.LITTLE,
                    com.sysabex.enums.Template.WSQ,
                    dbTemplate,
                    com.sysabex.enums.Template.WSQ,
                    scanned
                )
            }


        }
    }
}
