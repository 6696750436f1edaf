package app.util

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import app.rx.requireActivityView
import app.rx.requireFragmentView
import kotlin.properties.ReadOnlyProperty

/**
 * Binds a view by id on first read; a missing id throws IllegalStateException then.
 */
fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Any, V> = requireActivityView(id)

fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Any, V> = requireFragmentView(id)
