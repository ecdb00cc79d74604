package network

import retrofit2.Response

/**
 * A backend reply together with its HTTP response. body is the parsed body, or null when the call
 * did not succeed or carried no body; response.isSuccessful tells the two apart.
 */
data class ApiResponse<T>(
    val response: Response<T>,
    val body: T?
)
