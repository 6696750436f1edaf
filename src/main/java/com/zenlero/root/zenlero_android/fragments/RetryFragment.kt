/*
 * Shows the retry layout with its image in grayscale and passes an optional OnRetryListener into
 * the binding's listener variable.
 */
package com.zenlero.root.zenlero_android.fragments

import android.app.Fragment
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenlero.root.zenlero_android.databinding.FrRetryBinding
import com.zenlero.root.zenlero_android.listeners.OnRetryListener

class RetryFragment : Fragment {

    private lateinit var binding : FrRetryBinding

    var listener: OnRetryListener? = null

    /**
     * Used when the framework re-creates the fragment; listener then stays null unless assigned
     * before the view is built.
     */
    constructor()

    constructor(listener: OnRetryListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FrRetryBinding.inflate(inflater, container, false)
        // Copied into the binding only here, so a listener assigned after onCreateView does not
        // reach the layout.
        listener?.let { binding.listener = it }
        // Show the image in grayscale
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        val filter = ColorMatrixColorFilter(matrix)
        binding.frRetryImg.colorFilter = filter
        return binding.root
    }
}
