// Stand-in for the data-binding mapper that com.drake.brv generates: it has no data-binding layouts.
package com.drake.brv;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
