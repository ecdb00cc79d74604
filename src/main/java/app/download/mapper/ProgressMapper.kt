package app.download.mapper

import okhttp3.ResponseBody
import org.syretec.torlelio.utils.fileDownloderUtils.domain.error.exception.NoConnectivityException
import org.syretec.torlelio.utils.fileDownloderUtils.domain.error.exception.RequestFailException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** Turns a download response into its body, or a failure into the download's own exceptions. */
class ProgressMapper {

    /** The body of a successful response; RequestFailException with the status otherwise. */
    fun toBody(response: Response<ResponseBody>): ResponseBody {
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            response.errorBody()?.close()
            throw RequestFailException("HTTP ${response.code()} ${response.message()}")
        }
        return body
    }

    /** A lost or missing connection becomes NoConnectivityException; other errors stay as they are. */
    fun toDomainError(error: Throwable): Throwable = when (error) {
        is UnknownHostException, is ConnectException, is SocketTimeoutException -> NoConnectivityException()
        else -> error
    }
}
