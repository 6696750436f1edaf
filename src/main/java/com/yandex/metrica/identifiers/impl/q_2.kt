/*
 * Turns an IBinder into OpenDeviceIdentifierService, reusing the implementation object when the
 * binder lives in this process and otherwise wrapping the binder in t_2.
 */
package com.yandex.metrica.identifiers.impl

import android.os.IBinder

internal object q_2 : (IBinder) -> OpenDeviceIdentifierService {

    override fun invoke(binder: IBinder): OpenDeviceIdentifierService {
        // Same lookup as OpenDeviceIdentifierService.Stub.asInterface.
        val iInterface =
            binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
        return if (iInterface != null && iInterface is OpenDeviceIdentifierService) {
            iInterface
        } else {
            // A binder from another process has no local interface, so it takes this path.
            t_2(binder)
        }
    }
}
