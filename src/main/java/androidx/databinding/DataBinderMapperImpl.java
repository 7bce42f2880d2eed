/*
 * Registers the app's mapper as the only direct child of the merged mapper; library mappers come
 * through it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it hands each layout on to the app's own mapper, which in turn
 * names the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alvorio.dailyhoroscope.DataBinderMapperImpl());
  }
}
