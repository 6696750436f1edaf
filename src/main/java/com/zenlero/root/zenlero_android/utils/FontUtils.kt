/*
 * Loads the regular and bold accent typefaces from bundled font assets; each call reads the asset
 * again and returns a new Typeface.
 */
package com.zenlero.root.zenlero_android.utils

import android.content.Context
import android.graphics.Typeface

object FontUtils {

    fun getAccentFont(context: Context): Typeface {
        return Typeface.createFromAsset(context.assets, "fonts/NotoSans-Regular.ttf")
    }

    fun getAccentBoldFont(context: Context): Typeface {
        return Typeface.createFromAsset(context.assets, "fonts/NotoSans-Bold.ttf")
    }
}
