package androidx.databinding;

/**
 * Normally generated in the app module: merges the per-module mappers. DataBindingUtil instantiates it.
 * The app mapper also lists the base-adapters mapper as a dependency; addMapper skips a class it
 * already holds.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new org.syretec.torlelio.DataBinderMapperImpl());
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
