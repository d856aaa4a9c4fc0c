// Stand-in for Serialize's config annotation (com.drake.serialize), which no registry serves: names the MMKV store of an object's fields.
package com.drake.serialize.serialize.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SerializeConfig(val mmapID: String = "", val mode: Int = 1)
