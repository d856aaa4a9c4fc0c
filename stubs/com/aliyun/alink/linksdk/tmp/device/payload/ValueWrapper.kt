// Stand-in for Aliyun LinkKit's property value wrapper: a plain holder.
package com.aliyun.alink.linksdk.tmp.device.payload

class ValueWrapper(var value: Any? = null)
