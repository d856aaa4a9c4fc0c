package cn.pelvidor.cashier.retail.pkg.ui.add_product.viewmodel

import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.CloudGoods
import com.google.gson.reflect.TypeToken

// 用于获取泛型的具体类型信息
class CloudGoodsTypeToken : TypeToken<CloudGoods>()
