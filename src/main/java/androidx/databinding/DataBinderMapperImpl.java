package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it holds the app's mapper, whose dependencies bring in
 * the library ones.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Registering the app mapper is the only merge step this class performs.
   */
  DataBinderMapperImpl() {
    addMapper(new com.mitaza.flash.MenuDataBinderMapper());
  }
}
