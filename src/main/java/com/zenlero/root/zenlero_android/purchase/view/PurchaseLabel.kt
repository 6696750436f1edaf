/*
 * A purchase card that inflates v_purchase_label, fills its texts from the PurchaseLabel styleable
 * attributes and holds a PurchaseButton. Taps on the button are passed on to the ripple view,
 * which is where setOnClickListener attaches, so both use one listener. When both button texts are
 * blank, the button is hidden and a gift background and icon are shown instead. setActivatedInfo
 * turns the label into a non-clickable, inactive state that shows either the days left or a
 * payment type.
 */
package com.zenlero.root.zenlero_android.purchase.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import app.utils.ViewUtils

import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.main.model.PaymentType

class PurchaseLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private lateinit var purchaseTitle: TextView
    private lateinit var purchaseText: TextView
    private lateinit var purchaseBtn: PurchaseButton

    init {
        bindAttributes(attrs)
    }

    private fun bindAttributes(attrs: AttributeSet?) {
        val root = LayoutInflater.from(context).inflate(R.layout.v_purchase_label, this)

        // The constructor makes attrs non-null, so this block always runs. It is the only place
        // the lateinit fields are assigned, and setText and setTitle depend on that.
        attrs?.let { attrSet ->
            val typedArray = context.theme.obtainStyledAttributes(attrSet, R.styleable.PurchaseLabel, 0, 0)
            // The getString indices are positions in R.styleable.PurchaseLabel and must follow its
            // attribute order. An attribute that is not set becomes an empty string.
            val productTitle = typedArray.getString(1) ?: ""
            val productTitleSell = typedArray.getString(2) ?: ""
            val productText = typedArray.getString(0) ?: ""
            val purchaseTitle = typedArray.getString(4) ?: ""
            val purchaseText = typedArray.getString(3) ?: ""

            purchaseBtn = root.findViewById(R.id.purchase_label_btn)
            purchaseBtn.setTexts(purchaseTitle, purchaseText)
            purchaseBtn.setOnClickListener { onRippleClicked(it) }

            // isBlank is true for empty and whitespace-only text. A label declared without
            // purchase title and text therefore shows the gift art instead of the button.
            if (purchaseTitle.isBlank() && purchaseText.isBlank()) {
                ViewUtils.setVisible(purchaseBtn, false)
                ViewUtils.setVisible(root.findViewById<View>(R.id.purchase_label_gift_bg), true)
                ViewUtils.setVisible(root.findViewById<View>(R.id.purchase_label_gift_ic), true)
            }

            this.purchaseTitle = root.findViewById(R.id.purchase_label_title)
            this.purchaseText = root.findViewById(R.id.purchase_label_text)

            this.purchaseTitle.text = productTitle
            root.findViewById<TextView>(R.id.purchase_label_title_sell).text = productTitleSell
            this.purchaseText.text = productText

        }
    }

    private fun onRippleClicked(view: View) {
        // performClick runs whatever listener setOnClickListener put on the ripple, so the inner
        // button triggers the same action.
        findViewById<View>(R.id.purchase_label_ripple).performClick()
    }

    fun setActivatedInfo(daysLeft: Int) = findViewById<ViewGroup>(R.id.purchase_label).run {
        // The inner purchase_label group and this view both stop taking clicks before the button
        // is made inactive.
        isClickable = false
        this@PurchaseLabel.isClickable = false
        // Zero days gets a fixed less-than-one-day label. Any other value, for example 3, picks
        // the plurals_days form for 3 and inserts 3 into it.
        val purchaseText = when (daysLeft) {
            0 -> "< 1 дня"
            else -> resources.getQuantityString(R.plurals.plurals_days, daysLeft, daysLeft)

        }
        purchaseBtn.setTexts("Активна", purchaseText)
        purchaseBtn.setInactive()
    }

    fun setActivatedInfo(paymentType: PaymentType) = findViewById<ViewGroup>(R.id.purchase_label).run {
        isClickable = false
        this@PurchaseLabel.isClickable = false
        // The button's main text becomes the payment amount, and its subtext becomes the payment
        // name.
        purchaseBtn.setTexts(paymentType.prettyAmount, paymentType.prettyName)
        purchaseBtn.setInactive()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        findViewById<View>(R.id.purchase_label_ripple).setOnClickListener(listener)
    }

    fun setText(text: String) {
        purchaseText.text = text
    }

    fun setTitle(text: String) {
        purchaseTitle.text = text
    }
}
