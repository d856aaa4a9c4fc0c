// Stand-in for the data-binding mapper that com.dylanc.viewbinding generates: it has no data-binding layouts.
package com.dylanc.viewbinding;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
