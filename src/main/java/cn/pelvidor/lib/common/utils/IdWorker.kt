/*
 * Generates 64-bit ids from the milliseconds since EPOCH, the datacenter and worker ids, and a
 * sequence within each millisecond. getId is synchronized, so concurrent callers on one instance
 * get distinct ids.
 */
package cn.pelvidor.lib.common.utils

/**
 * 雪花算法：41 位毫秒时间 + 5 位数据中心 + 5 位机器 + 12 位序列
 */
class IdWorker(private val workerId: Long, private val datacenterId: Long, private var sequence: Long) {
    private var lastTimestamp = -1L

    init {
        require(workerId in 0..MAX_ID && datacenterId in 0..MAX_ID) { "workerId/datacenterId out of range" }
    }

    @Synchronized
    fun getId(): Long {
        var timestamp = System.currentTimeMillis()
        // Throws IllegalStateException when the clock reads earlier than the last id.
        check(timestamp >= lastTimestamp) { "Clock moved backwards" }
        if (timestamp == lastTimestamp) {
            // Within one millisecond the sequence counts up and wraps from 4095 to 0; on a wrap,
            // the loop below waits for the next millisecond.
            sequence = (sequence + 1) and SEQUENCE_MASK
            if (sequence == 0L) {
                while (timestamp <= lastTimestamp) timestamp = System.currentTimeMillis()
            }
        } else {
            sequence = 0
        }
        lastTimestamp = timestamp
        // Layout: sequence in bits 0-11, worker in 12-16, datacenter in 17-21, time from bit 22
        // upward.
        return ((timestamp - EPOCH) shl 22) or (datacenterId shl 17) or (workerId shl 12) or sequence
    }

    private companion object {
        const val EPOCH = 1288834974657L
        const val MAX_ID = 31L
        const val SEQUENCE_MASK = 4095L
    }
}
