/*
 * Holds the observable values that data binding reads for one article summary: four text fields
 * and two flags. Every field is final and created with the object, and each getter returns that
 * same field. Callers therefore change values by calling set on what they get back, and the
 * observable notifies bound views. Text fields read null until something sets them.
 */
package com.zenlero.root.zenlero_android.article.model.bindings;

public final class ArticleData {
    @org.jetbrains.annotations.NotNull()
    private final androidx.databinding.ObservableField<java.lang.String> name = new androidx.databinding.ObservableField<>();
    @org.jetbrains.annotations.NotNull()
    private final androidx.databinding.ObservableField<java.lang.String> date = new androidx.databinding.ObservableField<>();
    @org.jetbrains.annotations.NotNull()
    private final androidx.databinding.ObservableField<java.lang.String> rating = new androidx.databinding.ObservableField<>();
    @org.jetbrains.annotations.NotNull()
    private final androidx.databinding.ObservableField<java.lang.String> categoryName = new androidx.databinding.ObservableField<>();
    /**
     * withVideo and withImages are ObservableBoolean, which wraps a primitive boolean, so they
     * read false rather than null before being set.
     */
    @org.jetbrains.annotations.NotNull()
    private final androidx.databinding.ObservableBoolean withVideo = new androidx.databinding.ObservableBoolean();
    @org.jetbrains.annotations.NotNull()
    private final androidx.databinding.ObservableBoolean withImages = new androidx.databinding.ObservableBoolean();
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> getName() {
        return name;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> getDate() {
        return date;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> getRating() {
        return rating;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> getCategoryName() {
        return categoryName;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableBoolean getWithVideo() {
        return withVideo;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableBoolean getWithImages() {
        return withImages;
    }
    
    public ArticleData() {
        super();
    }
}
