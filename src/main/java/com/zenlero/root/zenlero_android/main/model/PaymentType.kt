/*
 * Lists the subscription plans as a closed set, each with a type key, amount and label, and looks
 * up a plan by its key.
 */
package com.zenlero.root.zenlero_android.main.model

sealed class PaymentType(val type: String, val amount: Long, val prettyName: String) {

    /**
     * Appends the ruble sign, so Year shows "999 ₽".
     */
    open val prettyAmount = "$amount \u20BD"

    class MonthTrial : PaymentType("yomoney_month_trial", 1, "1 месяц") {
        /**
         * Displays 99 rather than its amount of 1.
         */
        override val prettyAmount = "99 \u20BD"
    }

    class Month : PaymentType("yomoney_month", 99, "1 месяц")

    class HalfYear : PaymentType("yomoney_half_year", 539, "6 месяцев")

    class Year : PaymentType("yomoney_year", 999, "1 год")

    companion object {
        /**
         * Unknown keys give null.
         */
        fun getByType(type: String): PaymentType? {
            return when (type) {
                MonthTrial().type -> MonthTrial()
                Month().type -> Month()
                HalfYear().type -> HalfYear()
                Year().type -> Year()
                else -> null
            }
        }
    }
}
