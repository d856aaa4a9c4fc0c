package com.appmattus.certificatetransparency.internal.verifier.model

/**
 * 0x100 is outside the one-byte range 0..255, so no encoded version byte can match
 * UNKNOWN_VERSION.
 */
internal enum class Version(val number: Int) {
    /**
     * Version 1, encoded as 0x00
     */
    V1(number = 0x00),

    /**
     * Version unknown
     */
    UNKNOWN_VERSION(number = 0x100);

    companion object {
        /**
         * Converts a [number] to the corresponding [Version] enum entry, or [UNKNOWN_VERSION] if none matches
         */
        fun forNumber(number: Int): Version =
            values().firstOrNull { it.number == number } ?: UNKNOWN_VERSION
    }
}
