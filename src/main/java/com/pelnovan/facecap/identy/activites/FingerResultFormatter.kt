/*
 * Turns one finger result into a display line: the hand name is capitalised, a space is inserted
 * after it, and the match verdict is appended.
 */
package com.pelnovan.facecap.identy.activites

import com.pelnovan.facecap.identy.utils.SingleFingerResult
import java.util.Locale

internal object FingerResultFormatter : (Map.Entry<String, SingleFingerResult>) -> CharSequence {

    override fun invoke(entry: Map.Entry<String, SingleFingerResult>): CharSequence {
        var message = entry.key
        val result = entry.value
        val matchMessage = if (result.isMatched) " Matched" else " Not Matched"
        // Put a space after the hand name
        message = message.replace("right", "Right ")
            .replace("left", "Left ")
        // Example: key "rightindex" becomes "Right index", and the line returned is "Right index
        // finger  Matched", with two spaces, because matchMessage begins with one.
        if (message.isNotEmpty()) {
            message = message[0].toString().uppercase(Locale.ROOT) + message.substring(1)
        }
        return "${message} finger $matchMessage"
    }
}
