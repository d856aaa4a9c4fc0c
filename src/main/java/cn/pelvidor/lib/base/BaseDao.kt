/*
 * Generic Room DAO that entity DAOs extend to get suspend insert, update and delete for single
 * entities, lists and varargs.
 */
package cn.pelvidor.lib.base

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * 基础数据访问对象
 */
interface BaseDao<T> {
    /**
     * With IGNORE, a row that conflicts is skipped and its returned row id is -1 instead of an
     * exception being thrown.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(bean: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(list: List<@JvmSuppressWildcards T>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg beans: T): List<Long>

    /**
     * The result is the number of rows actually updated; rows that conflict are skipped under
     * IGNORE.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(bean: T): Int

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(vararg beans: T): Int

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(list: List<@JvmSuppressWildcards T>): Int

    @Delete
    suspend fun delete(bean: T): Int

    @Delete
    suspend fun delete(vararg beans: T): Int
}
