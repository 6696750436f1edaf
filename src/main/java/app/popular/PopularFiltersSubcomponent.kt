package app.popular

/**
 * Graph of one popular filters page: its model and its screen. Built through the main screen's
 * popularFiltersBuilder().
 */
interface PopularFiltersSubcomponent {
    fun screen(): PopularFiltersScreen

    fun model(): PopularFiltersModel

    interface Builder {
        fun module(popularFiltersModule: PopularFiltersModule): Builder

        fun build(): PopularFiltersSubcomponent
    }
}
