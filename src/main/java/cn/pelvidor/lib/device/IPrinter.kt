package cn.pelvidor.lib.device

import android.content.Context
import cn.pelvidor.lib.device.printer.IPrinterListener

/**
 * 一个打印机的标准能力
 */
interface IPrinter : IDevice {

    /**
     * Command set the printer understands. print() sends bytes unchanged, so callers must encode
     * content for the protocol that getProtocol() reports.
     */
    enum class Protocol {
        ESC,
        TSPL
    }
    /**
     * 获取当前打印机打印指令集协议。
     *
     * 设置当前打印机打印指令集协议,
     * 但部分打印机不提供获取协议，但提供设置协议
     * 比如蓝牙打印机
     */
    var protocol: Protocol

    /**
     * { openPort } 启动/开启端口
     * 蓝牙连接蓝牙，IP连接IP
     * 具体要实现的 Printer 有关。
     * [BaseBTPrinter]
     * [BaseEthernetPrinter]
     * 定义了连接方法
     *
     * 该方法主要是**初始化连接**
     * 不关要这里注册**连接断开监听**
     *
     * 失败会抛出异常，可通过 try catch 来处理
     *
     * 需要在协程中使用。
     */
    suspend fun openPort(ctx: Context)

    /**
     * { print } 打印一条数据
     * 因为打印`Byte`最小单位为`Byte`(8bit)，打印的命令是在该函数之前可以完成了的。
     *
     * @return 打印结果
     */
    suspend fun print(content: ByteArray): Int

    /**
     * { closePort } 结束端口连接
     * 关闭连接IO，释放资源。
     * 但是提供的属性 前面定义的 IDevice 的其他属性，
     * 等必须由外界手动释放。
     */
    fun closePort()

    /**
     * 打印机回调
     * 当连接断开时，这里需要上层主动回调。
     * 具体使用，在 openPort时设置断开回调。
     * [isConnected] 就用这个断开回调。
     */
    var printerListener: IPrinterListener?

}
