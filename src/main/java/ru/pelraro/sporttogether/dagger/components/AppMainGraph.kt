package ru.pelraro.sporttogether.dagger.components

/**
 * The old graph, built once on first use (the old screens inject themselves through it).
 */
object AppMainGraph {
    val injector: AppMainComponent by lazy { DaggerAppMainComponent.create() }
}
