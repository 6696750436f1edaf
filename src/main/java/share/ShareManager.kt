package share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenlero.root.zenlero_android.article.model.Article
import config.ConfigDataManager
import de.cketti.shareintentbuilder.ShareIntentBuilder

/**
 * Shares an article through the system chooser, and writes to the support e-mail.
 */
class ShareManager(private val configDataManager: ConfigDataManager) {

    fun shareArticle(article: Article, context: Context) {
        ShareIntentBuilder.from(context)
                .text(buildArticleText(article))
                .share("Поделиться статьей")
    }

    /**
     * Opens an e-mail to support; the tag, e.g. "[Андроид]", is the subject and names the screen
     * the letter is written from.
     */
    fun share(context: Context, tag: String) {
        // Uri.encode percent-escapes the brackets and Cyrillic so the subject stays valid in the
        // mailto URI. SENDTO with a mailto URI lets only e-mail apps answer.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$SUPPORT_EMAIL?subject=" + Uri.encode(tag))
        context.startActivity(Intent.createChooser(intent, "Написать письмо в поддержку"))
    }

    /**
     * "Write to us" of the author onboarding.
     */
    fun writeUs(activity: Activity) {
        share(activity, "[Андроид]")
    }

    private fun buildArticleText(article: Article): String {
        val sb = StringBuilder(article.name)
        sb.append("\n\n").append(article.description).append("\n\n")
        // The video link is added only when it is non-null and not blank.
        if (!article.videoLink.isNullOrBlank()) {
            sb.append(article.videoLink).append("\n\n")
        }
        // The web page of the article, when the server config names the site.
        configDataManager.config.webArticleUrl?.let { sb.append(it).append(article.slug).append("\n\n") }

        sb.append("Больше интересных статей в приложении #Стаканчик").append("\n")
                .append("Android - https://goo.gl/NdS2T4\n")
                .append("iOS - https://appsto.re/ru/FhlAV.i")
        return sb.toString()
    }

    companion object {
        private const val SUPPORT_EMAIL = "support@mail.example"
    }
}
