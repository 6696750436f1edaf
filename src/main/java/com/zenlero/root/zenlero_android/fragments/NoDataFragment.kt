/*
 * Shows the no-data layout from its binding, with its image drawn in grayscale by a colour filter.
 */
package com.zenlero.root.zenlero_android.fragments

import android.app.Fragment
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenlero.root.zenlero_android.databinding.FrNoDataBinding

class NoDataFragment : Fragment() {

    private lateinit var binding : FrNoDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = FrNoDataBinding.inflate(inflater, container, false)
        // Show the image in grayscale
        val matrix = ColorMatrix()
        // Saturation 0 maps every colour to its grey luminance.
        matrix.setSaturation(0f)
        val filter = ColorMatrixColorFilter(matrix)
        binding.frNoDataImg.colorFilter = filter
        return binding.root
    }
}
