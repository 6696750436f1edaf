/*
 * A compound purchase button that inflates v_purchase_btn into itself and sets its title and
 * subtitle texts. It sends click listeners to the inner card, not to this frame. The card is
 * looked up lazily, so it is found only after init has inflated the layout. setInactive gives the
 * card the theme's inactiveColor and stops it taking clicks.
 */
package com.zenlero.root.zenlero_android.purchase.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.rx.ThemeUtils

import com.zenlero.root.zenlero_android.R

class PurchaseButton @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val cardContainerLazy = lazy { findViewById<CardView>(R.id.cardContainer) }
    private val cardContainer by cardContainerLazy

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet) {
        LayoutInflater.from(context).inflate(R.layout.v_purchase_btn, this)
    }

    fun setInactive() {
        cardContainer.isClickable = false
        cardContainer.setCardBackgroundColor(ThemeUtils.resolveThemeAttribute(context, R.attr.inactiveColor))
    }

    fun setTexts(purchaseText: String, purchaseSubtext: String) {
        findViewById<TextView>(R.id.text_tv).text = purchaseText
        findViewById<TextView>(R.id.subtext_tv).text = purchaseSubtext
    }

    /**
     * A listener passed here is attached to the card, so the card is what reacts to taps, not this
     * FrameLayout.
     */
    override fun setOnClickListener(listener: OnClickListener?) = findViewById<View>(R.id.cardContainer).setOnClickListener(listener)
}
