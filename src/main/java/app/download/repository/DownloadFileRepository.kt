package app.download.repository

import app.download.api.ApiService
import app.download.mapper.ProgressMapper
import okhttp3.ResponseBody

/** Starts a download; the caller reads (and closes) the returned body. */
class DownloadFileRepository(
    private val service: ApiService,
    private val mapper: ProgressMapper,
) {
    suspend fun download(url: String): ResponseBody {
        val response = try {
            service.download(url)
        } catch (e: Exception) {
            throw mapper.toDomainError(e)
        }
        return mapper.toBody(response)
    }
}
