// Stand-in for the Taobao update SDK's update info, an update service no registry serves.
package com.taobao.update.datasource.local

class UpdateInfo(val updateList: List<Any>? = null)
