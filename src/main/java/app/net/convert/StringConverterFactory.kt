/*
 * Lets Retrofit send and receive plain String bodies: String request values become text/plain
 * bodies, and String responses are read whole through StringResponseConverter.
 */
package app.net.convert

import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class StringConverterFactory : Converter.Factory() {
    private val mediaType = MediaType.parse("text/plain")

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        // Returning null for any other type lets Retrofit ask the next registered factory.
        if (String::class.java == type) {
            return StringResponseConverter
        }
        return null
    }

    override fun requestBodyConverter(type: Type?, parameterAnnotations: Array<out Annotation>?, methodAnnotations: Array<out Annotation>?, retrofit: Retrofit?): Converter<*, RequestBody>? {
        if (String::class.java == type) {
            return object : Converter<String, RequestBody> {

                override fun convert(value: String?): RequestBody {
                    // Each request gets a new text/plain body holding the string.
                    return RequestBody.create(mediaType, value)
                }
            }
        }
        return null
    }
}
