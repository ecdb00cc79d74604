package network

import android.content.Context
import belderel.TorleLioApiService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.syretec.torlelio.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the backend client. The base URL is the string resource backend_base_url, unless the
 * system property torlelio.backend.url is set (tests point the app at a local server that way).
 */
object BackendClient {

    const val BASE_URL_PROPERTY = "torlelio.backend.url"

    fun baseUrl(context: Context): String {
        val override = System.getProperty(BASE_URL_PROPERTY)
        val url = if (override.isNullOrBlank()) context.getString(R.string.backend_base_url) else override
        // Retrofit resolves the relative route names against the base URL, which must end in a slash.
        return if (url.endsWith("/")) url else "$url/"
    }

    fun createService(baseUrl: String): TorleLioApiService {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(ApiResponseCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TorleLioApiService::class.java)
    }
}
