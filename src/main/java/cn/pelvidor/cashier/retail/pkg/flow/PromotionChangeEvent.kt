package cn.pelvidor.cashier.retail.pkg.flow

//sealed class => sealed 关键字用于表示受限制的类层次结构。
sealed class PromotionChangeEvent {
    /**
     * IOT事件
     */
    class IotEvent : PromotionChangeEvent()
}
