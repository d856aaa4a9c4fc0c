/*
 * Holds the result of a login call (a list of accounts, system endpoints, user and store details,
 * and many flat string fields) and lets Android pass it between components as a Parcelable. Each
 * class writes its fields in a fixed order in writeToParcel and reads them back in the same order
 * in its Parcel constructor, so the two must always change together. Each nullable nested object,
 * list or boxed number is preceded by an int flag: 0 means null and 1 means present. Lists then
 * carry their size before their elements. Computed getters pick storage URLs from systemData
 * depending on BuildFlavor.PelviDor.ban, and turn missing store and tenant ids into empty strings.
 */
package cn.pelvidor.lib.common.network.bean

import android.os.Parcel
import android.os.Parcelable
import cn.pelvidor.lib.common.utils.BuildFlavor

/**
 * Top-level login payload. In the parcel, the three nested values come first, each behind its
 * flag, and the plain strings follow in declaration order.
 */
data class Response4Login(
    val userList: MutableList<Item4Account>? = null,
    val systemData: Item4System? = null,
    val user_info: UserInfo? = null,
    val agentId: String? = null,
    val brandId: String? = null,
    val brandNo: String? = null,
    val merchantNo: String? = null,
    val appConfigId: String? = null,
    val merchantName: String? = null,
    val storeNo: String? = null,
    val storeName: String? = null,
    val terminalNo: String? = null,
    val terminalToken: String? = null,
    val refreshToken: String? = null,
    val expireDate: String? = null,
    val buyType: String? = null,
    val userId: String? = null,
    val accountName: String? = null,
    val roleName: String? = null,
    val roleType: String? = null,
    val userType: String? = null,
    val loginToken: String? = null,
    val fcToken: String? = null,
    val fcUrl: String? = null,
    val productkey: String? = null,
    val deviceName: String? = null,
    val deviceSecret: String? = null,
    val cashierRoleName: String? = null,
    val activationStatus: String? = null,
    val deviceExpireDate: String? = null,
    val accessStatus: String? = null,
    val memberOpenSwitch: String? = null,
    val keySign: String? = null


) : Parcelable {

    /**
     * Null when systemData is null. Otherwise it is imgOssUrl when BuildFlavor.PelviDor.ban is
     * true and ossUrl when it is false.
     */
    val imageOssUrl: String? get() {
        return if (BuildFlavor.PelviDor.ban) {
            systemData?.imgOssUrl
        } else {
            systemData?.ossUrl
        }
    }


    /**
     * ossUrl appears in both getters: here it is chosen when ban is true, whereas imageOssUrl
     * chooses it when ban is false. With ban false this returns cashierOssUrl, and it is null
     * whenever systemData is null.
     */
    val fileOssUrl: String? get() {
        return if (BuildFlavor.PelviDor.ban) {
            systemData?.ossUrl
        } else {
            systemData?.cashierOssUrl
        }
    }

    /**
     * Never null. It returns "" when user_info is null or its storeId is null, so callers cannot
     * tell a missing id from an empty one.
     */
    val storeId: String get() {
        return this.user_info?.storeId ?: ""
    }

    /**
     * Same fallback as storeId: "" when user_info or its tenantId is null.
     */
    val tenantId: String get() {
        return this.user_info?.tenantId ?: ""
    }


    /**
     * Reads values in exactly the order writeToParcel writes them. One extra or missing read
     * shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        // presence flag, then size, then each account
        if (parcel.readInt() == 0) null else {
            // Read only after the flag was 1. For two accounts the parcel holds 1, 2 and then two
            // account records.
            val readInt = parcel.readInt()
            // The list is presized to the count. A count of 0 gives an empty list, which stays
            // distinct from the null produced by a 0 flag.
            ArrayList<Item4Account>(readInt).also { list ->
                for (i in 0 until readInt) {
                    // Each account consumes exactly the five strings that
                    // Item4Account.writeToParcel wrote.
                    list.add(Item4Account.createFromParcel(parcel))
                }
            }
        },

        if (parcel.readInt() == 0) null else Item4System.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UserInfo.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
       ) {
    }


    /**
     * Writes the layout that the Parcel constructor reads: three flagged nested values, then
     * thirty strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the 0 flag, so the reader gets null back rather than an empty
        // list.
        if (userList==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many account records to
            // consume.
            parcel.writeInt(userList.size)
            userList.forEach {
                // Elements are written inline with no per-element flag. The element type is
                // non-null, so none is needed.
                it.writeToParcel(parcel, flags)
            }
        }
      // Same flag scheme as userList: 0 alone for null, or 1 followed by the Item4System strings.
      if (systemData==null){
          parcel.writeInt(0)
      }else{
          parcel.writeInt(1)
          systemData.writeToParcel(parcel, flags)
      }
        if (user_info==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            user_info.writeToParcel(parcel, flags)
        }
        // writeString accepts null and readString returns it as null, so these plain fields need
        // no flag.
        parcel.writeString(agentId)
        parcel.writeString(brandId)
        parcel.writeString(brandNo)
        parcel.writeString(merchantNo)
        parcel.writeString(appConfigId)
        parcel.writeString(merchantName)
        parcel.writeString(storeNo)
        parcel.writeString(storeName)
        parcel.writeString(terminalNo)
        parcel.writeString(terminalToken)
        parcel.writeString(refreshToken)
        parcel.writeString(expireDate)
        parcel.writeString(buyType)
        parcel.writeString(userId)
        parcel.writeString(accountName)
        parcel.writeString(roleName)
        parcel.writeString(roleType)
        parcel.writeString(userType)
        parcel.writeString(loginToken)
        parcel.writeString(fcToken)
        parcel.writeString(fcUrl)
        parcel.writeString(productkey)
        parcel.writeString(deviceName)
        parcel.writeString(deviceSecret)
        parcel.writeString(cashierRoleName)
        parcel.writeString(activationStatus)
        parcel.writeString(deviceExpireDate)
        parcel.writeString(accessStatus)
        parcel.writeString(memberOpenSwitch)
        parcel.writeString(keySign)

    }

    /**
     * 0 declares that no special objects such as file descriptors are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild the object from a parcel, for example when it
     * arrives through an Intent or a Bundle.
     */
    companion object CREATOR : Parcelable.Creator<Response4Login> {
        override fun createFromParcel(parcel: Parcel): Response4Login {
            return Response4Login(parcel)
        }

        /**
         * Gives an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Response4Login?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Store and tenant details. Its parcel mixes plain strings with a flagged Int and a flagged
     * list, and the outer storeId and tenantId getters read from it.
     */
    data class UserInfo(
        val storeType: String? = null,
        val storeId: String? = null,
        val storeCode: String? = null,
        val storeName: String? = null,
        val tenantId: String? = null,
        val tenantCode: String? = null,
        val tenantName: String? = null,
        val expireDate: String? = null,
        val systemVersion: Int? = null,
        val posNo: String? = null,
        val tradeType: String? = null,
        val tenantServiceProductContractVo:MutableList<ServerPlatform>? = null,
        val posToken: String? = null
    ) : Parcelable {
        /**
         * Must mirror UserInfo.writeToParcel: eight strings, the systemVersion flag and value, two
         * strings, the flagged contract list, then posToken.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),

            if (parcel.readInt() == 0) null else {
                // Count of ServerPlatform records that follow. It is present only when the
                // preceding flag was 1.
                val readInt = parcel.readInt()
                ArrayList<ServerPlatform>(readInt).also { list ->
                    for (i in 0 until readInt) {
                        // Each record consumes its own strings and its flagged Boolean, as written
                        // by ServerPlatform.writeToParcel.
                        list.add(ServerPlatform.createFromParcel(parcel))
                    }
                }
            },



            parcel.readString()
        ) {
        }

        /**
         * The write order here is the contract that the Parcel constructor above depends on.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(storeType)
            parcel.writeString(storeId)
            parcel.writeString(storeCode)
            parcel.writeString(storeName)
            parcel.writeString(tenantId)
            parcel.writeString(tenantCode)
            parcel.writeString(tenantName)
            parcel.writeString(expireDate)
            // A boxed Int cannot go through writeString, so it is flagged. The value 5 writes 1
            // then 5, and null writes only 0.
            if (systemVersion == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(systemVersion)
            }
            parcel.writeString(posNo)
            parcel.writeString(tradeType)
            // Same layout as the outer account list: flag, size, then each element inline.
            if (tenantServiceProductContractVo==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(tenantServiceProductContractVo.size)
                tenantServiceProductContractVo.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            // Written last, so it must stay the final read in the constructor.
            parcel.writeString(posToken)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo {
                return UserInfo(parcel)
            }

            override fun newArray(size: Int): Array<UserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * One entry of the outer userList. Its five strings are parceled in declaration order with no
     * flags.
     */
    data class Item4Account(
        val accountName: String? = null,
        val userId: String? = null,
        val roleName: String? = null,
        val merchantNo: String? = null,
        val storeCode: String? = null
    ) : Parcelable {
        /**
         * Reads the five strings in the order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(accountName)
            parcel.writeString(userId)
            parcel.writeString(roleName)
            parcel.writeString(merchantNo)
            parcel.writeString(storeCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Item4Account> {
            override fun createFromParcel(parcel: Parcel): Item4Account {
                return Item4Account(parcel)
            }

            override fun newArray(size: Int): Array<Item4Account?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One entry of UserInfo.tenantServiceProductContractVo. Its nullable Boolean needs a flag in
     * the parcel.
     */
    data class ServerPlatform(
        val createDate: String? = null,
        val expiredDate: String? = null,
        val isProbation: Boolean? = null,
        val serviceProductCode: String? = null,
        val serviceProductType: String? = null
    ) : Parcelable {
        /**
         * The Boolean takes two ints: a presence flag, then 0 or 1, where any nonzero value reads
         * as true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(createDate)
            parcel.writeString(expiredDate)
            // true writes 1,1, false writes 1,0, and null writes only 0, so the three states
            // survive the round trip.
            if (isProbation == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isProbation) 1 else 0)
            }
            parcel.writeString(serviceProductCode)
            parcel.writeString(serviceProductType)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ServerPlatform> {
            override fun createFromParcel(parcel: Parcel): ServerPlatform {
                return ServerPlatform(parcel)
            }

            override fun newArray(size: Int): Array<ServerPlatform?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Endpoint and storage settings. The outer imageOssUrl and fileOssUrl getters choose between
     * its ossUrl, imgOssUrl and cashierOssUrl.
     */
    data class Item4System(
        val apiUrl: String? = null,
        val homeUrl: String? = null,
        val ossUrl: String? = null,
        val loginUrl: String? = null,
        val coreUrl: String? = null,
        val lsOrderUrl: String? = null,
        val cashierCoreUrl: String? = null,
        val lsGoodsUrl: String? = null,
        val crmUrl: String? = null,
        val marketUrl: String? = null,
        val logCashierBucket: String? = null,
        val imgCashierBucket: String? = null,
        val ossEndpoint: String? = null,
        val imgOssUrl: String? = null,
        val cashierOssUrl: String? = null,
        val h5RoutUrl: String? = null,
        val payUrl: String? = null,
        val offlinePayUrl: String? = null
    ) : Parcelable {
        /**
         * Eighteen plain strings read in declaration order, matching the eighteen writes below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * Adding a field means adding its write here and its read at the same position in the
         * constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(apiUrl)
            parcel.writeString(homeUrl)
            parcel.writeString(ossUrl)
            parcel.writeString(loginUrl)
            parcel.writeString(coreUrl)
            parcel.writeString(lsOrderUrl)
            parcel.writeString(cashierCoreUrl)
            parcel.writeString(lsGoodsUrl)
            parcel.writeString(crmUrl)
            parcel.writeString(marketUrl)
            parcel.writeString(logCashierBucket)
            parcel.writeString(imgCashierBucket)
            parcel.writeString(ossEndpoint)
            parcel.writeString(imgOssUrl)
            parcel.writeString(cashierOssUrl)
            parcel.writeString(h5RoutUrl)
            parcel.writeString(payUrl)
            parcel.writeString(offlinePayUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Called by the outer Response4Login Parcel constructor once that constructor sees a
         * present flag for systemData.
         */
        companion object CREATOR : Parcelable.Creator<Item4System> {
            override fun createFromParcel(parcel: Parcel): Item4System {
                return Item4System(parcel)
            }

            override fun newArray(size: Int): Array<Item4System?> {
                return arrayOfNulls(size)
            }
        }
    }


}
