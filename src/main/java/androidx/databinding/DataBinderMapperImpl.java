package androidx.databinding;

/** The app's data-binding mapper, which DataBindingUtil loads by name: the podcast screens' and the share editor's bindings. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Each library's mapper is added here, so that library's layouts resolve their bindings through
   * this one.
   */
  DataBinderMapperImpl() {
    addMapper(new com.garvolor.casts.lib.DataBinderMapperImpl());
    addMapper(new com.belmerix.common_library.DataBinderMapperImpl());
  }
}
