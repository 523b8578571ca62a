/*
 * Declares the six Retrofit POST endpoints the app calls as suspend functions, each sending one
 * request DTO as the body. Every method returns a Retrofit Response, so an HTTP error status comes
 * back as a response with isSuccessful false rather than an exception; a network failure still
 * throws from the suspend call.
 */
package api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import site.lanreria.accountingassistant.network.models.AuthResponseDto
import site.lanreria.accountingassistant.network.models.LoginRequestDto
import site.lanreria.accountingassistant.network.models.LogoutRequestDto
import site.lanreria.accountingassistant.network.models.RegisterRequestDto
import site.lanreria.accountingassistant.network.models.SubscriptionStatusRequestDto
import site.lanreria.accountingassistant.network.models.SubscriptionStatusResponseDto
import site.lanreria.accountingassistant.network.models.VerifyPurchaseRequestDto
import site.lanreria.accountingassistant.network.models.VerifyPurchaseResponseDto
import site.lanreria.accountingassistant.network.models.VerifyTokenRequestDto

// The app's server calls; the base URL is the string resource api_base_url (RetrofitModule).
interface ApiService {
    /**
     * The path has no leading slash, so Retrofit appends it to the path of the base URL, which
     * must end in '/'.
     */
    @POST("api/login")
    suspend fun login(@Body request: LoginRequestDto): Response<AuthResponseDto>

    @POST("api/register")
    suspend fun register(@Body request: RegisterRequestDto): Response<AuthResponseDto>

    /**
     * Logout gets the same AuthResponseDto type as login and register.
     */
    @POST("api/logout")
    suspend fun logout(@Body request: LogoutRequestDto): Response<AuthResponseDto>

    @POST("api/verify-token")
    suspend fun verifyToken(@Body request: VerifyTokenRequestDto): Response<AuthResponseDto>

    /**
     * The method is named refresh, but it posts to the status path.
     */
    @POST("api/subscription/status")
    suspend fun refreshSubscriptionStatus(@Body request: SubscriptionStatusRequestDto): Response<SubscriptionStatusResponseDto>

    @POST("api/subscription/verify-purchase")
    suspend fun verifyPurchase(@Body request: VerifyPurchaseRequestDto): Response<VerifyPurchaseResponseDto>
}
