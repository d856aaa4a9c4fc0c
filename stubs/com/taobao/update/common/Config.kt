// Stand-in for the Taobao update SDK's config event, an update service no registry serves.
package com.taobao.update.common

class Config
