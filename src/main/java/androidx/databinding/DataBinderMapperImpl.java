package androidx.databinding;

/**
 * The mapper that androidx DataBindingUtil loads (the data-binding compiler writes this class):
 * it hands on to the app's mapper, tv.quasalia.android.DataBinderMapperImpl, which adds the
 * libraries' mappers. The app's mapper is named, and loaded on the first lookup; the binding
 * layouts that the screens name under other-version classes come after it
 * (unnamed.OtherVersionBinderMapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper("tv.quasalia.android.DataBinderMapperImpl");
        addMapper(new unnamed.OtherVersionBinderMapper());
    }
}
