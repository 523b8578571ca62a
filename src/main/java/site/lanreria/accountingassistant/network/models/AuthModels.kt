/*
 * Plain data classes for the JSON bodies of the sign-in, sign-up, sign-out, token, subscription
 * and purchase calls. The responses share a status, success, message and data shape.
 */
package site.lanreria.accountingassistant.network.models

// Bodies of the app's server calls (ApiService), read and written by Gson under these field names.

data class LoginRequestDto(val email: String, val password: String)

data class RegisterRequestDto(val name: String, val phone: String, val email: String, val password: String)

/**
 * Field names are serialized as written, so access_token and user_id keep their snake case.
 * user_id may be null.
 */
data class LogoutRequestDto(val token: String, val access_token: String, val user_id: Int?)

data class VerifyTokenRequestDto(val token: String)

data class SubscriptionStatusRequestDto(val token: String)

data class VerifyPurchaseRequestDto(val purchaseToken: String, val sku: String)

data class UserDto(
    val id: Int,
    val name: String,
    val email: String,
    val subscription: Int,
    val subscriptionExpiresAt: String?
)

data class AuthDataDto(val token: String?, val user: UserDto?)

/**
 * A null success and a null status both count as failure, because the nullable equals with
 * ignoreCase returns false when a null is compared with the literal.
 */
data class AuthResponseDto(val status: String?, val success: Boolean?, val message: String?, val data: AuthDataDto?) {
    // Either flag counts as success, as in AuthRepository.
    val isSuccessful: Boolean
        get() = success == true || status.equals("success", ignoreCase = true)
}

data class SubscriptionStatusDataDto(val subscription: Int, val subscriptionExpiresAt: String?, val isExpired: Boolean)

data class SubscriptionStatusResponseDto(val status: String?, val success: Boolean?, val message: String?, val data: SubscriptionStatusDataDto?)

data class VerifyPurchaseResponseDto(val status: String?, val success: Boolean?, val message: String?, val data: SubscriptionStatusDataDto?)
