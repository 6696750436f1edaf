package navigation

/**
 * The main screen's bottom tabs; the ordinals are the tab positions.
 */
enum class Tab {
    Feed, Popular, Favorite, Settings
}
