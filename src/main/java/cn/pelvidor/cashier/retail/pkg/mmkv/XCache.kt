/*
 * Keeps the cashier's app-wide settings as properties of one singleton. Each property is delegated
 * to serial or serialLazy, so reads and writes go to an MMKV store and fall back to the given
 * default when nothing is stored. Callers read and assign the properties directly, with no load
 * step first. Holiday ranges are stored as a JSON string and parsed on demand by
 * getHolidayTimeRanges, which keeps its last parse in memory.
 */
package cn.pelvidor.cashier.retail.pkg.mmkv

import cn.pelvidor.cashier.retail.pkg.entity.HolidayTimeRange
import cn.pelvidor.lib.common.network.bean.WeightUnitType
import cn.pelvidor.lib.common.utils.GsonHelper
import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.serial
import com.drake.serialize.serialize.serialLazy
import com.google.gson.reflect.TypeToken

/**
 * The mmapID names the MMKV store that every delegated property below shares, keeping them apart
 * from other caches.
 */
@SerializeConfig(mmapID = "x_cache", mode = 2)
object XCache {

    var cashMode: Int by serialLazy(CashMode.TOUCH_CASH)

    var isAutoPay by serial(true)
    var isCashAgain by serial(true)

    /**
     * 抹零类型
     */
    var moLingType by serialLazy(MoLingType.Default)

    /**
     * 是否开启商品库查询
     */
    var isOpenGoodsLibraryQuery by serialLazy(true)

    /**
     * 是否自动打开录入问题
     */
    var isAutoPutRecord by serialLazy(true)

    /**
     * 是否开启声音
     */
    var isOpenVoice by serial(true)

    /**
     * 是否开启扫码
     */
    var isOpenScanner by serial(true)

    /**
     * 主界面，是否设置了开启扫码
     */
    var isMainOpenScanner by serial(true)

    /**
     * 是否打印电子小票，默认关闭
     */
    var isOpenElectronicReceipt: Boolean by serial(false)
    var tempProductIsWeight: Boolean by serial(false)

    /**
     * 重量单位
     */
    var wightUnit by serialLazy(WeightUnitType.KG)

    //是否打印销售小票
    var printSaleTicker by serial(true)

    //是否打印退货小票
    var printRefundTicker by serial(true)

    /**
     * 拆单设置
     */
    var autoUnpack by serialLazy(1)

    /**
     * 自动打印分享页面
     */
    var autoPrintShare by serial(false)

    /**
     * 是否显示首页新功能标记
     */
    var isShowHomeNewTag by serial(true)
    
    // 店铺信息
    /**
     * 店铺名称
     */
    var storeName by serialLazy<String?>(null)
    
    /**
     * 店铺地址
     */
    var storeAddress by serialLazy<String?>(null)
    
    /**
     * 店铺电话
     */
    var storePhone by serialLazy<String?>(null)
    
    /**
     * 店铺二维码URL
     */
    var storeQRCode by serialLazy<String?>(null)

    /**
     * App预览次数
     */
    var previewTimes by serialLazy(0)

    /**
     * 是否已经显示过商品促销修改引导
     */
    var hasShownPromotionModifyGuide by serial(false)

    /**
     * 是否要打开钱箱
     */
    var openCashBox by serialLazy(false)
    var cashBoxMoney by serialLazy<String?>(null)

    /**
     * 是否打印班次商品列表
     * true: 打印，false: 不打印（默认）
     */
    var printShiftItemList by serial(false)

    /**
     * 节假日时间范围（JSON），支持多个日期范围
     */
    var holidayTimeRangeJson by serialLazy<String?>(null)

    /**
     * These two fields live only in memory and are never written to MMKV: the JSON string last
     * parsed and the list it produced.
     */
    private var cachedHolidayJson: String? = null
    private var cachedHolidayRanges: List<HolidayTimeRange>? = null

    /**
     * Synchronized so that concurrent callers read and update the two cache fields together as a
     * pair.
     */
    @Synchronized
    fun getHolidayTimeRanges(): List<HolidayTimeRange> {
        val json = holidayTimeRangeJson
        // Parses only when the stored string differs from the one parsed last, so two calls with
        // the same JSON parse once. While both are null, the cached list is also null and orEmpty
        // yields an empty list.
        return if (json != cachedHolidayJson) {
            // A null stored value, or a null result from Gson, becomes an empty list rather than
            // null.
            val result: List<HolidayTimeRange> = json?.let {
                GsonHelper.fromJson<List<HolidayTimeRange>?>(
                    it,
                    object : TypeToken<List<HolidayTimeRange>?>() {}.type
                )
            }.orEmpty()
            cachedHolidayRanges = result
            cachedHolidayJson = json
            result
        } else {
            cachedHolidayRanges.orEmpty()
        }
    }

    fun clear() {
        cashMode = CashMode.TOUCH_CASH

        isAutoPay = true
        isCashAgain = true
        moLingType = MoLingType.Default
        isOpenGoodsLibraryQuery = true
        isAutoPutRecord = true
        isOpenVoice = true
        isOpenScanner = true
        tempProductIsWeight = false

        wightUnit = WeightUnitType.KG

        printSaleTicker = true
        autoUnpack = 1
        autoPrintShare = false
        
        // 清除店铺信息
        storeName = null
        storeAddress = null
        storePhone = null
        storeQRCode = null
        
        previewTimes = 0
        hasShownPromotionModifyGuide = false
        openCashBox = false
        cashBoxMoney = null
        // Nulling the JSON makes the next getHolidayTimeRanges call see a changed value and cache
        // an empty list.
        holidayTimeRangeJson = null
    }
}
