/*
 * Mutable holder for a brand id and name; either stays null if never set.
 */
package cn.pelvidor.cashier.widget.printer.api.model

class PrinterBrand {
    var brand_id: String? = null
    var brand_name: String? = null

    constructor()
    constructor(brand_id: String?, brand_name: String?) {
        this.brand_id = brand_id
        this.brand_name = brand_name
    }
}
