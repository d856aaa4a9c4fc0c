/*
 * Room entity for one saved login in pos_account_info, keyed by accountNo, carrying the merchant
 * and store context, refresh token and login method. toString masks the password and refresh token
 * so their values never appear in its text.
 */
package cn.pelvidor.cashier.init.pkg.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlin.annotation.AnnotationRetention

@Entity(tableName = "pos_account_info")
class Account {

    /**
     * The empty default lets the class be built without arguments, and as primary key each
     * accountNo can occupy only one row.
     */
    @PrimaryKey
    var accountNo: String = ""

    /**
     * account password
     */
    var password: String = ""

    var merchantNo: String = ""

    var storeId: String = ""

    var isRemember: Boolean = false

    /**
     * Sort key for findAllAccounts, newest first; it stays 0 until a login time is set.
     */
    var lastLoginTime: Long = 0

    var userId: String? = null

    var refreshToken: String? = null

    /**
     * Meant to hold AccountLoginType.ACCOUNT (1) or SMS (2); the annotation has source retention
     * only, so any Int can still be stored, and null means no method is recorded.
     */
    @AccountLoginType
    var loginType: Int? = null

    var multiAccount: Boolean?=false

    override fun toString(): String {
        return "AccountEntity(accountNo='$accountNo', password='***', merchantNo='$merchantNo'," +
                " isRemember=$isRemember, lastLoginTime=$lastLoginTime, userId=$userId," +
                " refreshToken=${if (refreshToken == null) null else "***"}, loginType=$loginType, multiAccount=$multiAccount)"
    }

    /**
     * SOURCE retention drops the annotation at compile time, so it only marks intent for readers
     * and tools.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AccountLoginType {
        companion object {
            const val ACCOUNT = 1
            const val SMS = 2
        }
    }
}
