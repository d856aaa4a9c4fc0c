/*
 * Serializable base entity holding a string key, tenant id, three extension slots and
 * create/modify audit fields, all defaulting to empty strings so subclasses never start with null
 * values.
 */
package cn.pelvidor.lib.base

import java.io.Serializable

/**
 * @description 实体类基类
 */
open class BaseEntity : Serializable {

    var id: String = "" //主键
    var tenantId: String = "" //租户id
    var ext1: String = "" //扩展字段1
    var ext2: String = "" //扩展字段2
    var ext3: String = "" //扩展字段3
    var createUser: String = "" //创建人命
    var createDate: String = "" //创建时间
    var modifyUser: String = "" //最后修改人
    var modifyDate: String = "" //最后修改时间

    override fun toString(): String {
        // The label printed is "XBaseEntity" whatever the subclass is, and subclasses inherit this
        // output unless they override it.
        return "XBaseEntity(" +
                "id='$id', " +
                "tenantId='$tenantId', " +
                "ext1='$ext1', " +
                "ext2='$ext2', " +
                "ext3='$ext3', " +
                "createUser='$createUser', " +
                "createDate='$createDate', " +
                "modifyUser='$modifyUser', " +
                "modifyDate='$modifyDate')"
    }


}
