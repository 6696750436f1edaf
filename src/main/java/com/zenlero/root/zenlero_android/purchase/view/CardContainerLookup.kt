/*
 * A no-argument function that looks up the cardContainer CardView inside a PurchaseButton on every
 * call.
 */
package com.zenlero.root.zenlero_android.purchase.view

import androidx.cardview.widget.CardView
import com.zenlero.root.zenlero_android.R

private class CardContainerLookup(private val button: PurchaseButton) : () -> CardView {
    override fun invoke(): CardView {
        return button.findViewById(R.id.cardContainer)
    }
}
