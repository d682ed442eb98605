package androidx.databinding;

/**
 * Written in place of the class that the data-binding processor generates into the app: DataBindingUtil
 * instantiates it by name, and it chains the app's mapper (which adds the baseAdapters one).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.velviria.DataBinderMapperImpl());
    }
}
