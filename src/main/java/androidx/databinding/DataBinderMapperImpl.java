package androidx.databinding;

/**
 * Build output of data binding: the mapper DataBindingUtil loads, merging the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zenlero.root.zenlero_android.DataBinderMapperImpl());
    }
}
