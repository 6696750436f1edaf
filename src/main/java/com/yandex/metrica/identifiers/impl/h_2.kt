/*
 * Looks up the provider key in the map and chains a(context) then a(); unknown or null keys yield
 * null.
 */
package com.yandex.metrica.identifiers.impl

import android.content.Context
import android.os.Bundle

class h_2(
    private val providers: Map<String, i_2> = mapOf(
        "google" to k_2(),
        "huawei" to r_2(),
        "yandex" to o_2()
    )
) {

    fun a(context: Context, provider: String?): Bundle? {
        return providers[provider]?.a(context)?.a()
    }
}
