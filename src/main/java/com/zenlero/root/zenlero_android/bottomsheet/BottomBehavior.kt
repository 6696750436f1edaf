package com.zenlero.root.zenlero_android.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomBehavior(private val obfuscator: View) : BottomSheetBehavior<View>() {

    companion object{
        private val TAG = "#MY " + BottomBehavior::class.java.simpleName
    }
    init {
        obfuscator.isFocusable = true
        // Tapping the overlay hides the sheet
        obfuscator.setOnClickListener {
            this.state = BottomSheetBehavior.STATE_HIDDEN
        }
        isHideable = true
        state = BottomSheetBehavior.STATE_HIDDEN
        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> showWithFade()
                    else -> if (obfuscator.visibility == View.VISIBLE){
                        // Runs for every state but EXPANDED, including dragging and settling,
                        // whenever the overlay is still visible.
                        obfuscator.alpha = 1f
                        obfuscator.animate().setDuration(150)
                            .alpha(0f)
                            .withEndAction {
                                obfuscator.visibility = View.GONE
                            }
                            .start()
                    }
                }
            }
        })
    }

    private fun showWithFade() {
        // The GONE check stops a second fade-in when expandSheet and the EXPANDED callback both
        // call this.
        if (obfuscator.visibility == View.GONE) {
            obfuscator.alpha = 0f
            obfuscator.visibility = View.VISIBLE
            obfuscator.animate().setDuration(150).alpha(1f).start()
        }
    }

    fun collapseSheet() {
        state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun expandSheet() {
        state = BottomSheetBehavior.STATE_EXPANDED
        showWithFade()
    }
}
