/*
 * Receives the group-detail response from OkHttp, parses the JSON body into a GroupBean with
 * fastjson, and saves its content and phone into the private "group" preferences under the keys
 * group_content and help_phone. Network failures and parse errors are only printed.
 */
package app.me.user

import android.content.SharedPreferences
import com.alibaba.fastjson.JSON
import com.dratevex.photoadvert.activity.me.FeedBackActivity
import com.dratevex.photoadvert.bean.GroupBean
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 功能：获取群详情配置
 */
internal class GroupInfoCallback(private val activity: FeedBackActivity) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            try {
                // string() reads the whole body and closes it, so it can be called only once per
                // response.
                val bodyString = response.body!!.string()
                val bean: GroupBean? =
                    JSON.parseObject(bodyString, GroupBean::class.java)
                // If parsing yields null, nothing is written and earlier saved values stay.
                bean?.let {
                    val contentEditor: SharedPreferences.Editor =
                        activity.getSharedPreferences("group", 0).edit()
                    contentEditor.putString("group_content", bean.content)
                    contentEditor.apply()
                    val phoneEditor: SharedPreferences.Editor =
                        activity.getSharedPreferences("group", 0).edit()
                    phoneEditor.putString("help_phone", bean.phone)
                    phoneEditor.apply()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Only unsuccessful responses are closed here; on success, string() above has already
            // closed the body.
            response.close()
        }
    }
}
