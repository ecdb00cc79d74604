/*
 * Retrofit reaches this factory through get, which accepts only Call<ApiResponse<X>> return types
 * and returns an adapter whose converter target is X. The adapter wraps each Retrofit call in
 * ApiResponseCall. That wrapper forwards every request to the inner call and re-packs each reply,
 * so successful replies and HTTP errors reach the caller by the same path.
 */
package network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets TorleLioApiService methods return [ApiResponse]: any HTTP reply, failed or not, becomes an
 * ApiResponse; only a failed connection or an unreadable body throws.
 */
class ApiResponseCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null makes Retrofit ask the next registered factory, so other return types
        // keep their usual handling.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
            return null
        }
        // For Call<ApiResponse<User>>, callType is ApiResponse<User>, and the body type passed on
        // below is User.
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != ApiResponse::class.java || callType !is ParameterizedType) {
            return null
        }
        return ApiResponseCallAdapter<Any>(getParameterUpperBound(0, callType))
    }

    private class ApiResponseCallAdapter<T>(private val bodyType: Type) : CallAdapter<T, Call<ApiResponse<T>>> {
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Call<ApiResponse<T>> = ApiResponseCall(call)
    }

    private class ApiResponseCall<T>(private val delegate: Call<T>) : Call<ApiResponse<T>> {

        override fun enqueue(callback: Callback<ApiResponse<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Replies with 4xx and 5xx codes also arrive here, and the caller is handed
                    // the wrapper, not the inner call.
                    callback.onResponse(this@ApiResponseCall, wrap(response))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onFailure(this@ApiResponseCall, t)
                }
            })
        }

        override fun execute(): Response<ApiResponse<T>> = wrap(delegate.execute())

        /**
         * Response.success always gives code 200, whatever the server sent, so callers read the
         * real status from ApiResponse.response; for an error reply, body() is null.
         */
        private fun wrap(response: Response<T>): Response<ApiResponse<T>> =
            Response.success(ApiResponse(response, response.body()))

        /**
         * The inner call is cloned as well, so the copy can be executed on its own.
         */
        override fun clone(): Call<ApiResponse<T>> = ApiResponseCall(delegate.clone())

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
