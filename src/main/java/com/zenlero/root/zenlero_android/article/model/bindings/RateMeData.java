/*
 * Holds one observable flag, badRated, for data binding, and it starts false. TAG is private, so
 * the Companion's getTAG is how code outside the class reads the tag string.
 */
package com.zenlero.root.zenlero_android.article.model.bindings;

public final class RateMeData {
    private static final java.lang.String TAG = "#MY " + RateMeData.class.getSimpleName();
    @org.jetbrains.annotations.NotNull()
    private final androidx.databinding.ObservableBoolean badRated = new androidx.databinding.ObservableBoolean();
    public static final com.zenlero.root.zenlero_android.article.model.bindings.RateMeData.Companion Companion = new com.zenlero.root.zenlero_android.article.model.bindings.RateMeData.Companion();
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableBoolean getBadRated() {
        return badRated;
    }
    
    public RateMeData() {
        super();
    }
    
    /**
     * Only the static Companion field creates it, through the private constructor.
     */
    public static final class Companion {
        
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getTAG() {
            return RateMeData.TAG;
        }
        
        private Companion() {
            super();
        }
    }
}
