package androidx.databinding;

/**
 * What the data-binding compiler generates into the app: DataBindingUtil loads this class and asks
 * it for bindings; it hands on to the app's mapper, which adds the base adapters' mapper itself.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.eldelio.passapp.DataBinderMapperImpl());
  }
}
