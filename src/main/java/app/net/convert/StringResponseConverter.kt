/*
 * Reads a whole response body into one String for Retrofit.
 */
package app.net.convert

import okhttp3.ResponseBody
import retrofit2.Converter

object StringResponseConverter : Converter<ResponseBody, String> {
    override fun convert(response: ResponseBody): String {
        return response.string()
    }
}
