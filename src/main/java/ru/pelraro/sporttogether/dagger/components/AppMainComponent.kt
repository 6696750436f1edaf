/*
 * Root of the older Dagger graph: one singleton scope over the four listed modules. It exposes
 * four subcomponents, child graphs that can use these bindings. AppMainGraph creates it through
 * the generated DaggerAppMainComponent.
 */
package ru.pelraro.sporttogether.dagger.components

import com.zenlero.root.zenlero_android.dagger.modules.RetrofitModule

import dagger.Component

import javax.inject.Singleton

import ru.pelraro.sporttogether.dagger.modules.AndroidModule
import ru.pelraro.sporttogether.dagger.modules.ManagersModule
import ru.pelraro.sporttogether.dagger.modules.RestModule
import ru.pelraro.sporttogether.dagger.subcomponents.PresenterSubcomponent
import ru.pelraro.sporttogether.dagger.subcomponents.ServiceComponent
import ru.pelraro.sporttogether.dagger.subcomponents.SharedSubComponent
import ru.pelraro.sporttogether.dagger.subcomponents.ViewSubComponent

@Singleton
@Component(modules = [AndroidModule::class, RetrofitModule::class, RestModule::class, ManagersModule::class])
interface AppMainComponent {
    fun usePresenterComponent(): PresenterSubcomponent
    fun useServiceComponent(): ServiceComponent
    fun useViewComponent(): ViewSubComponent
    fun useSharedComponent(): SharedSubComponent
}
