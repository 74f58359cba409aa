/*
 * Forwards each captured string into the shared Ref holder it was built with.
 */
package com.pelnovan.facecap.identy.activites

import kotlin.jvm.internal.Ref

internal class CapturedDataSetter(private val capturedData: Ref.ObjectRef<String>) :
        (String) -> Unit {
    override fun invoke(it: String) {
        capturedData.element = it
    }
}
