// Stand-in for the data-binding mapper that com.dylanc.viewbinding.base generates: it has no data-binding layouts.
package com.dylanc.viewbinding.base;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
