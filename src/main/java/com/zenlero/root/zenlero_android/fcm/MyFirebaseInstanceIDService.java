/*
 * Declares a FirebaseInstanceIdService subclass with no overrides, so its behavior is entirely the
 * parent's; the private TAG and the empty Companion add nothing to it.
 */
package com.zenlero.root.zenlero_android.fcm;

public final class MyFirebaseInstanceIDService extends com.google.firebase.iid.FirebaseInstanceIdService {
    private static final java.lang.String TAG = "#MY " + MyFirebaseInstanceIDService.class.getSimpleName();
    public static final com.zenlero.root.zenlero_android.fcm.MyFirebaseInstanceIDService.Companion Companion = new com.zenlero.root.zenlero_android.fcm.MyFirebaseInstanceIDService.Companion();
    
    public MyFirebaseInstanceIDService() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
