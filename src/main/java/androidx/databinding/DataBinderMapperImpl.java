package androidx.databinding;

/**
 * The mapper that androidx DataBindingUtil loads (the data-binding compiler writes this class):
 * it hands on to the app's mapper, tv.quasalia.android.DataBinderMapperImpl, which adds the
 * libraries' mappers. The app's mapper is added first, so it is asked first (MergedDataBinderMapper's
 * addMapper(String) takes a package and appends ".DataBinderMapperImpl", and loads it only after the
 * added mappers found nothing); the binding layouts that the screens name under other-version
 * classes come after it (unnamed.OtherVersionBinderMapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new tv.quasalia.android.DataBinderMapperImpl());
        addMapper(new unnamed.OtherVersionBinderMapper());
    }
}
