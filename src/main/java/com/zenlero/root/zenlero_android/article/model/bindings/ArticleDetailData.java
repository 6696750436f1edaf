/*
 * Carries the observable values bound into an article's detail layout: five text fields and a
 * Float mark. As in ArticleData, each field is final, built with the object and returned as it is
 * by its getter, so updates go through set on the returned field. Every field reads null until
 * set.
 */
package com.zenlero.root.zenlero_android.article.model.bindings;

public final class ArticleDetailData {
    @org.jetbrains.annotations.NotNull()
    private final androidx.databinding.ObservableField<java.lang.String> name = new androidx.databinding.ObservableField<>();
    @org.jetbrains.annotations.NotNull()
    private final androidx.databinding.ObservableField<java.lang.String> description = new androidx.databinding.ObservableField<>();
    @org.jetbrains.annotations.NotNull()
    private final androidx.databinding.ObservableField<java.lang.String> date = new androidx.databinding.ObservableField<>();
    @org.jetbrains.annotations.NotNull()
    private final androidx.databinding.ObservableField<java.lang.String> rating = new androidx.databinding.ObservableField<>();
    @org.jetbrains.annotations.NotNull()
    private final androidx.databinding.ObservableField<java.lang.String> categoryName = new androidx.databinding.ObservableField<>();
    /**
     * mark is a boxed Float and can be null. AdvertDetailActivity.render sets it from the advert
     * only on API 21 and above, so below that it keeps whatever value it had, which is null if
     * nothing else set it.
     */
    @org.jetbrains.annotations.NotNull()
    private final androidx.databinding.ObservableField<java.lang.Float> mark = new androidx.databinding.ObservableField<>();
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> getName() {
        return name;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> getDescription() {
        return description;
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
    public final androidx.databinding.ObservableField<java.lang.Float> getMark() {
        return mark;
    }
    
    public ArticleDetailData() {
        super();
    }
}
