// Stand-in for the data-binding mapper that androidx.databinding.library.baseAdapters generates: it has no data-binding layouts.
package androidx.databinding.library.baseAdapters;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
