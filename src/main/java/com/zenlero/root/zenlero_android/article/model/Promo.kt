/*
 * Mutable promo record whose defaults (zero numbers, empty strings, current date at creation) let
 * it be built empty.
 */
package com.zenlero.root.zenlero_android.article.model

import java.util.Date

data class Promo(var id: Int = 0,
                 var name: String = "",
                 var date: Date = Date(),
                 var rating: Int = 0,
                 var picture: String = "",
                 var idCategory: Int = 0,
                 var artType: Int = 0)
