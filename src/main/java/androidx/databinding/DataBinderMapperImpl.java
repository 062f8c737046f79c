package androidx.databinding;

/** The app's data-binding mapper, which DataBindingUtil loads by name: the podcast screens' bindings. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garvolor.casts.lib.DataBinderMapperImpl());
  }
}
