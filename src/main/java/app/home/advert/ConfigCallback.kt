/*
 * Handles the HTTP response of a network config request. On success it parses the body as JSON and
 * stores its adbaseurl value in the app preferences under server_api_url and on MApplication.
 * Failures, non-success codes and parse errors are only printed or dropped.
 */
package app.home.advert

import android.content.Context
import com.dratevex.photoadvert.MApplication
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class ConfigCallback(val presenter: HomeAdvertManager) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        // Closing here releases the connection for a non-success response, while the success path
        // reads the body with string(), which closes it.
        if (!response.isSuccessful) {
            response.close()
            return
        }
        try {
            val result = response.body!!.string()
            "showNetworkConfig: $result"
            try {
                val json = JSONObject(result)

                presenter.homeActivity.apply {
                    getSharedPreferences("app",
                        Context.MODE_PRIVATE).edit()
                        .putString("server_api_url", json.getString("adbaseurl"))
                        .apply()
                    MApplication.instance.channelName = json.getString("adbaseurl")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
