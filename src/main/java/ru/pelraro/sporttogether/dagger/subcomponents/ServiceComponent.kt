/*
 * Empty subcomponent reached through useServiceComponent(); it declares nothing to inject.
 */
package ru.pelraro.sporttogether.dagger.subcomponents

import dagger.Subcomponent

@Subcomponent
interface ServiceComponent
