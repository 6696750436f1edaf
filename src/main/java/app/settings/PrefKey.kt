package app.settings

/**
 * Keys of the interface settings in the app's default shared preferences. The strings are the ones
 * the older settings screen stored, so both versions read the same values.
 */
enum class PrefKey(val key: String) {
    DarkTheme("is_dark_theme_enabled"),
    TextSize("article_text_size"),
    ViewedArticles("is_viewed_articles_visible")
}
