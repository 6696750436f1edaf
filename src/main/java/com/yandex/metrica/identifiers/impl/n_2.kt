/*
 * Converts an IBinder into YandexAdvIdInterface through the AIDL Stub, exposed as a plain function
 * value.
 */
package com.yandex.metrica.identifiers.impl

import android.os.IBinder

internal object n_2 : (IBinder) -> YandexAdvIdInterface {

    override fun invoke(binder: IBinder): YandexAdvIdInterface = YandexAdvIdInterface.Stub.asInterface(binder)
}
