/*
 * Shares an article as plain text. It first logs an analytics event carrying the article name,
 * then opens the system share chooser. The shared text is made of the name, the description, an
 * optional video link and fixed promotional lines with store links, each block separated by a
 * blank line.
 */
package com.zenlero.root.zenlero_android.utils

import android.content.Context
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.zenlero.root.zenlero_android.models.Article
import de.cketti.shareintentbuilder.ShareIntentBuilder

object ShareUtils {

    fun share(article: Article, context: Context) {
        Answers.getInstance().logCustom(CustomEvent("ShareArticle").putCustomAttribute("name", article.name))

        ShareIntentBuilder.from(context)
                .text(buildArticleText(article))
                .share("Поделиться статьей")
    }

    private fun buildArticleText(article: Article): String {
        val sb = StringBuilder(article.name)
        sb.append("\n\n").append(article.description).append("\n\n")
        // Null or blank video links are left out.
        if (!article.videoLink.isNullOrBlank()) {
            sb.append(article.videoLink).append("\n\n")
        }

        sb.append("Больше интересных статей в приложении #Стаканчик").append("\n")
                .append("Android - https://goo.gl/NdS2T4\n")
                .append("iOS - https://appsto.re/ru/FhlAV.i")
        return sb.toString()
    }


}
