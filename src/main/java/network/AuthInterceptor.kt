package network

import app.auth.AuthStore
import okhttp3.Interceptor
import okhttp3.Response

// Sends the stored token with every server call while a session is stored.
class AuthInterceptor(private val authStore: AuthStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = authStore.getToken()
        if (token.isNullOrBlank()) return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}
