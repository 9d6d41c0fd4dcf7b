/*
 * Builds the ad request parameter from three pipe- and comma-separated strings stored in the "app"
 * shared preferences. It also holds small helpers for ad setup: reading manifest metadata, a fixed
 * native ad size, detecting the QQ package, a weighted random pick between two ad sources, and
 * turning cents into a two-decimal price. Only buildAddAdvertParameter reads stored state; the
 * other helpers work from their arguments and the Context alone.
 */
package app.common

import android.content.Context
import android.content.pm.PackageManager
import android.view.ViewGroup
import app.util.PrefsUtil
import com.qq.e.ads.nativ.ADSize
import com.dratevex.photoadvert.bean.request.AddAdvertParameter
import com.dratevex.photoadvert.bean.request.AdvertInfoParameter
import com.dratevex.photoadvert.ext.AdertType
import java.text.DecimalFormat
import java.util.Random

/**
 * Shared formatter with exactly two decimals and at least one integer digit, used only by
 * formatPrice.
 */
private val priceFormat = DecimalFormat("#0.00")

/**
 * Called by name from Kotlin and Java: AdvertUtils.pickAdType(...).
 */
object AdvertUtils {
    // Returns null when the stored UUId string is empty. Otherwise each comma-separated type
    // except the last becomes one group. For group i, the i-th pipe-separated segment of each of
    // the other three strings is split on commas, and the pieces are paired by position, at most
    // five per group. Example: type "3,5," with UUId "a,b|c" gives two groups, [3/a, 3/b] and
    // [5/c]. A transfer id of "1" is sent as an empty string.
    fun buildAddAdvertParameter(context: Context): AddAdvertParameter? {

        val localAType = context.getSharedPreferences("app", Context.MODE_PRIVATE)
            .getString("AdvertFreeType","")!!

        val localTranId = context.getSharedPreferences("app", Context.MODE_PRIVATE).getString("AdvertFreeTranId","")!!
        val localUId = context.getSharedPreferences("app", Context.MODE_PRIVATE).getString("AdvertFreeUUId","")!!
        val localUserId = context.getSharedPreferences("app", Context.MODE_PRIVATE).getString("AdvertFreeUserId","")!!

        logDebug("adType",localAType)
        logDebug("tranId",localTranId)
        logDebug("uuId",localUId)
        logDebug("userId",localUserId)

        if (localUId.length > 0 ) {
            val types = ArrayList<List<AdvertInfoParameter>>()

            val localATypeArr = localAType.split(",")

            logDebug("adTypeArr",localATypeArr)

            localATypeArr.forEachIndexed {index,element ->

                if  (index < localATypeArr.size - 1) {
				val orderArr = ArrayList<AdvertInfoParameter>()

					val localTranIdArr =localTranId.split("|")
                    val localUIdArr = localUId.split("|")
                    val localUserIdArr = localUserId.split("|")

					val localUIdArrTemp = localUIdArr[index].split(",")
					val localTranIdArrTemp = localTranIdArr[index].split(",")
					val localUserIdArrTemp = localUserIdArr[index].split(",")

				localUIdArrTemp.forEachIndexed { subIndex,uIdElement ->
					if (subIndex < 5) {
						orderArr.add(
							AdvertInfoParameter(
								element.toInt(),
								if (localTranIdArrTemp[subIndex] =="1") "" else localTranIdArrTemp[subIndex],
								localUserIdArrTemp[subIndex],
								uIdElement,
								0,
							)
                       )
                    }
                }
				logDebug("orderArr",orderArr)
				types.add(orderArr)
			}
        }
            val parameter = AddAdvertParameter(types)
            // sid and token are filled from PrefsUtil after the groups are built.
            parameter.sid = PrefsUtil.getSid(context)
            parameter.token = PrefsUtil.getToken(context)
            logDebug("types",types)
            logDebug("parameter",parameter)

            return parameter
    }

	return null
}

// Any exception is swallowed and yields the empty string, as does an app with no metadata bundle.
@JvmStatic fun getMetaData(context: Context, key: String): String {
    try {
        val appInfo = context.packageManager?.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        appInfo?.metaData?.let {
            val value = it.getString(key)
            return value.toString()
        }
    } catch (e: Exception) {

    }

    return ""
}

//获取广告位尺寸
    fun getAdSize(): ADSize? {
        return ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

// Scans every installed package for an exact package-name match, so the cost grows with the number
// of installed apps.
@JvmStatic fun isQqInstalled(context: Context):Boolean{
    val pckMan = context.packageManager
    val installedPackages = pckMan.getInstalledPackages(0)
    var flag = false
    installedPackages?.forEach {
        if (it.packageName.equals("com.tencent.mobileqq")) {
            flag = true
        }
    }
    return flag

}

// Only koalaRatio sets the split. With koalaRatio 30, a draw of 0..29 out of 0..99 picks tencent
// and 30..99 picks ks. ratioTT matters only when both are zero, which always picks tencent.
@JvmStatic fun pickAdType(koalaRatio: Int , ratioTT: Int ):AdertType{
    val ran = Random()
    if (koalaRatio == 0 && ratioTT == 0) {
        return AdertType.tencent
    }
    val choose = ran.nextInt(100)
    if (choose < koalaRatio) {
        return AdertType.tencent
    }else{
        return AdertType.ks
    }
}

//金额转换
	fun formatPrice( cents: Int) = priceFormat.format(cents / 100.0f)
}
