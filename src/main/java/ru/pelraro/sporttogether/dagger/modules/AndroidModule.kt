/*
 * An empty Dagger module; listing it in AppMainComponent adds no bindings.
 */
package ru.pelraro.sporttogether.dagger.modules

import dagger.Module

@Module
class AndroidModule
