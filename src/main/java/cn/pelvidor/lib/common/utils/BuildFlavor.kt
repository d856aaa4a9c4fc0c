package cn.pelvidor.lib.common.utils

enum class BuildFlavor(val flavorName: String) {
    PelviDor("pelvidor"),
    GuoTong("guotong");

    val ban: Boolean
        get() {
            // Only the pelvidor flavor has ban false.
            return flavorName != "pelvidor"
        }

    companion object {
        /**
         * Always resolves to PelviDor, since it matches a fixed name.
         */
        val current get() = values().firstOrNull { it.flavorName == "pelvidor" } ?: PelviDor
        fun isPelviDor() = "pelvidor" == PelviDor.flavorName
    }

}
