/*
 * A RecyclerView with the three standard view constructors that adds no behavior of its own.
 */
package com.zenlero.root.zenlero_android.other.design

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class FixedNestedRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle)
