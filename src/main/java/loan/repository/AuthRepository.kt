/*
 * Wraps the remote login, registration, token, logout, subscription and purchase endpoints, and
 * keeps the locally stored session in step with their answers. Login, register and token
 * verification each return a cold Flow that emits Loading and then a Success or Error. They all
 * pass 2xx replies through processAuthResponse, which stores the token, user session and
 * subscription status before emitting. Subscription refresh and purchase verification have the
 * same Loading-then-result shape but store only the subscription fields. Logout is a plain suspend
 * call whose finally block wipes the stored session and subscription whatever the server answers,
 * and non-2xx replies become messages through per-type helpers that parse the error body with
 * Gson.
 */
package loan.repository

import api.ApiService
import app.auth.AuthStore
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import site.lanreria.accountingassistant.network.models.AuthResponseDto
import site.lanreria.accountingassistant.network.models.LoginRequestDto
import site.lanreria.accountingassistant.network.models.LogoutRequestDto
import site.lanreria.accountingassistant.network.models.RegisterRequestDto
import site.lanreria.accountingassistant.network.models.SubscriptionStatusDataDto
import site.lanreria.accountingassistant.network.models.SubscriptionStatusRequestDto
import site.lanreria.accountingassistant.network.models.SubscriptionStatusResponseDto
import site.lanreria.accountingassistant.network.models.VerifyPurchaseRequestDto
import site.lanreria.accountingassistant.network.models.VerifyPurchaseResponseDto
import site.lanreria.accountingassistant.network.models.VerifyTokenRequestDto
import subscription.SubscriptionManager
import subscription.SubscriptionState

/**
 * Keeps no mutable state of its own: persisted session data goes to authPreferences and the
 * current status goes to subscriptionManager, so code that changes one usually has to change the
 * other too.
 */
class AuthRepository(
    private val apiService: ApiService,
    private val authPreferences: AuthStore,
    private val subscriptionManager: SubscriptionManager
) {
    /**
     * معالجة استجابة المصادقة الموحدة (تسجيل دخول، إنشاء حساب، تأكيد التوكن)
     */
    private suspend fun FlowCollector<SubscriptionState<AuthResponseDto>>.processAuthResponse(
        response: Response<AuthResponseDto>
    ) {
        if (response.isSuccessful) {
            val body = response.body()
            // A body counts as successful if success is true or status equals "success" in any
            // case, so {status:"SUCCESS", success:false} passes. A null body fails both tests,
            // which is why body!! below is reached only with a non-null body.
            if (body?.success == true || body?.status.equals("success", ignoreCase = true)) {
                // The token is stored only when it is non-empty. setToken runs even if user is
                // missing, but saveSession and the subscription update run only when user is also
                // present.
                body?.data?.let { data ->
                    // حفظ رمز الدخول إذا وجد
                    data.token?.takeIf { it.isNotEmpty() }?.let { token ->
                        authPreferences.setToken(token)
                        // حفظ معلومات المستخدم الكاملة إذا وجدت
                        data.user?.let { user ->
                            authPreferences.saveSession(
                                token = token,
                                userId = user.id,
                                userName = user.name,
                                userEmail = user.email,
                                subscription = user.subscription,
                                expiresAt = user.subscriptionExpiresAt
                            )
                            // Runs after saveSession, so the in-memory status is set only once the
                            // same value has been persisted.
                            subscriptionManager.updateStatus(user.subscription)
                        }
                    }
                }
                // Emitted even when data is null or the token was empty, in which case nothing was
                // stored.
                emit(SubscriptionState.Success(body!!))
            } else {
                emit(SubscriptionState.Error(body?.message ?: "عملیات ناموفق بود."))
            }
        } else {
            // Non-2xx replies never touch stored state; only a message is derived from the error
            // body.
            val msg = authErrorMessage(response)
            emit(SubscriptionState.Error(msg))
        }
    }

    /**
     * التحقق مما إذا كان المستخدم مسجلاً الدخول محلياً
     */
    fun isLoggedIn(): Boolean {
        // Answers from local storage only and makes no network call, so it can report true for a
        // token the server would reject.
        return authPreferences.isLoggedIn()
    }

    /**
     * تسجيل الدخول
     */
    fun login(email: String, password: String): Flow<SubscriptionState<AuthResponseDto>> = flow {
        emit(SubscriptionState.Loading)
        try {
            val cleanEmail = email.trim().lowercase()
            val response = apiService.login(LoginRequestDto(email = cleanEmail, password = password))
            processAuthResponse(response)
        } catch (e: IOException) {
            // IOException is caught before the general Exception, so network failures get the
            // fixed connectivity message while other failures use their localized message or a
            // generic fallback.
            emit(SubscriptionState.Error("خطا در برقراری ارتباط با سرور. لطفاً اتصال اینترنت خود را بررسی کنید."))
        } catch (e: Exception) {
            emit(SubscriptionState.Error(e.localizedMessage ?: "یک خطای ناشناخته رخ داده است."))
        }
    }

    /**
     * تسجيل الخروج
     */
    suspend fun logout(): SubscriptionState<AuthResponseDto> {
        // The token and user id are read before the try, so they are captured before the finally
        // block clears storage.
        val token = authPreferences.getToken()
        // إذا كان هناك user_id محفوظ، نمرره، وإلا نمرر null
        val userId = authPreferences.getUserId().takeIf { it > 0 }
        // userId becomes null when the stored id is 0 or negative, for example 0 gives null and 42
        // gives 42. Every return inside this try, including the early ones, still runs the finally
        // block.
        return try {
            // إذا لم يكن هناك رمز دخول محفوظ، ننهي الجلسة محلياً فوراً
            if (token.isNullOrBlank()) {
                // With no stored token, no request is sent and a success response is built
                // locally; the finally block still clears local data.
                return SubscriptionState.Success(
                    AuthResponseDto(
                        status = "success",
                        success = true,
                        message = "با موفقیت خارج شدید.",
                        data = null
                    )
                )
            }

            // The request has its own try so that transport failures return an Error straight
            // away, without reaching the body handling below.
            val response = try {
                apiService.logout(
                    LogoutRequestDto(
                        token = token,
                        access_token = token,
                        user_id = userId
                    )
                )
            } catch (e: IOException) {
                return SubscriptionState.Error("خطا در برقراری ارتباط با سرور. لطفاً اتصال اینترنت خود را بررسی کنید.")
            } catch (e: Exception) {
                return SubscriptionState.Error(e.localizedMessage ?: "یک خطای ناشناخته در خروج از حساب رخ داده است.")
            }

            try {
                val body = response.body()
                // Unlike processAuthResponse, this only needs a 2xx status and a non-null body;
                // the body's success and status fields are not checked.
                if (response.isSuccessful && body != null) {
                    SubscriptionState.Success(body)
                } else {
                    SubscriptionState.Error(authErrorMessage(response))
                }
            } catch (e: IOException) {
                SubscriptionState.Error("خطا در برقراری ارتباط با سرور. لطفاً اتصال اینترنت خود را بررسی کنید.")
            } catch (e: Exception) {
                SubscriptionState.Error(e.localizedMessage ?: "یک خطای ناشناخته در خروج از حساب رخ داده است.")
            }
        } finally {
            // مسح البيانات المحلية دائماً مهما كان نتيجة الطلب (نجاح أو فشل)
            authPreferences.clear()
            // This runs before logout returns, so callers always see a logged-out local state
            // afterwards, even when the server call failed.
            subscriptionManager.clearSubscription()
        }
    }

    /**
     * Reads the error body once. An empty body gives a message with the HTTP code, for example 401
     * gives "(کد: 401)", and a parse failure falls into the catch and returns a fixed message.
     */
    private fun authErrorMessage(response: Response<AuthResponseDto>): String {
        return try {
            val errorJson = response.errorBody()?.string()
            if (errorJson.isNullOrEmpty()) {
                "خطا در پردازش درخواست (کد: ${response.code()})"
            } else {
                val dto = Gson().fromJson(errorJson, AuthResponseDto::class.java)
                dto.message ?: "خطایی از سمت سرور رخ داد (کد: ${response.code()})"
            }
        } catch (_: Exception) {
            "خطا در پردازش اطلاعات دریافتی از سرور."
        }
    }

    /**
     * Same steps as authErrorMessage but parses the subscription response type and uses
     * subscription-specific texts.
     */
    private fun subscriptionErrorMessage(response: Response<SubscriptionStatusResponseDto>): String {
        return try {
            val errorJson = response.errorBody()?.string()
            if (errorJson.isNullOrEmpty()) {
                "خطا در پردازش درخواست وضعیت اشتراک (کد: ${response.code()})"
            } else {
                val dto = Gson().fromJson(errorJson, SubscriptionStatusResponseDto::class.java)
                dto.message ?: "خطایی در دریافت وضعیت اشتراک رخ داد (کد: ${response.code()})"
            }
        } catch (_: Exception) {
            "خطا در پردازش اطلاعات وضعیت اشتراک."
        }
    }

    /**
     * دریافت وضعیت اشتراک کاربر
     */
    fun refreshSubscriptionStatus(): Flow<SubscriptionState<SubscriptionStatusResponseDto>> = flow {
        emit(SubscriptionState.Loading)
        try {
            val token = authPreferences.getToken()
            // Without a stored token it emits an Error and ends the flow without any network call.
            if (token.isNullOrEmpty()) {
                emit(SubscriptionState.Error("کاربر وارد نشده است."))
                return@flow
            }

            val response = apiService.refreshSubscriptionStatus(SubscriptionStatusRequestDto(token = token))
            if (!response.isSuccessful) {
                emit(SubscriptionState.Error(subscriptionErrorMessage(response)))
                return@flow
            }

            val body = response.body()
            // Uses the same success rule as processAuthResponse; a null body makes isSuccess
            // false.
            val isSuccess = body?.success == true || body?.status.equals("success", ignoreCase = true)
            if (isSuccess) {
                // Only the subscription value and expiry are saved, first to authPreferences and
                // then to subscriptionManager; the token and user data are left unchanged.
                body?.data?.let { data ->
                    authPreferences.saveSubscription(data.subscription, data.subscriptionExpiresAt)
                    subscriptionManager.updateStatus(data.subscription)
                }
                emit(SubscriptionState.Success(body!!))
            } else {
                emit(SubscriptionState.Error(body?.message ?: "دریافت وضعیت اشتراک ناموفق بود."))
            }
        } catch (e: IOException) {
            // Offline fallback: check if it was subscribed before
            if (authPreferences.isSubscriptionActive()) {
                val dummyData = SubscriptionStatusDataDto(1, authPreferences.getSubscriptionExpiresAt(), false)
                emit(SubscriptionState.Success(SubscriptionStatusResponseDto("success", true, "استفاده موقت از وضعیت اشتراک آفلاین (مهلت کوتاه)", dummyData)))
            } else {
                // Reached only when the device is offline and there is no active stored
                // subscription to fall back on.
                emit(SubscriptionState.Error("خطا در برقراری ارتباط با سرور. لطفاً اتصال اینترنت خود را بررسی کنید."))
            }
        } catch (e: Exception) {
            emit(SubscriptionState.Error(e.localizedMessage ?: "یک خطای ناشناخته در دریافت وضعیت اشتراک رخ داده است."))
        }
    }

    /**
     * إنشاء حساب جديد
     */
    fun register(name: String, phone: String, email: String, password: String): Flow<SubscriptionState<AuthResponseDto>> = flow {
        emit(SubscriptionState.Loading)
        try {
            // The name and phone are trimmed, the email is trimmed and lowercased, and the
            // password is passed through unchanged.
            val cleanName = name.trim()
            val cleanPhone = phone.trim()
            val cleanEmail = email.trim().lowercase()

            val response = apiService.register(
                RegisterRequestDto(
                    name = cleanName,
                    phone = cleanPhone,
                    email = cleanEmail,
                    password = password
                )
            )
            processAuthResponse(response)
        } catch (e: IOException) {
            emit(SubscriptionState.Error("خطا در برقراری ارتباط با سرور. لطفاً اتصال اینترنت خود را بررسی کنید."))
        } catch (e: Exception) {
            emit(SubscriptionState.Error(e.localizedMessage ?: "یک خطای ناشناخته رخ داده است."))
        }
    }

    /**
     * تأكيد شراء الاشتراك (Verify Purchase)
     */
    fun verifyPurchase(purchaseToken: String, sku: String): Flow<SubscriptionState<VerifyPurchaseResponseDto>> = flow {
        emit(SubscriptionState.Loading)
        try {
            // Both identifiers are trimmed before sending. Nothing is stored unless the server
            // replies with success.
            val response = apiService.verifyPurchase(
                VerifyPurchaseRequestDto(
                    purchaseToken = purchaseToken.trim(),
                    sku = sku.trim()
                )
            )
            if (response.isSuccessful) {
                val body = response.body()
                // Uses the same success rule as the other calls, but only the subscription fields
                // are persisted.
                if (body?.success == true || body?.status.equals("success", ignoreCase = true)) {
                    body?.data?.let { data ->
                        authPreferences.saveSubscription(data.subscription, data.subscriptionExpiresAt)
                        subscriptionManager.updateStatus(data.subscription)
                    }
                    emit(SubscriptionState.Success(body!!))
                } else {
                    emit(SubscriptionState.Error(body?.message ?: "تأیید خرید با خطا مواجه شد."))
                }
            } else {
                // The error body is parsed as VerifyPurchaseResponseDto by purchaseErrorMessage.
                emit(SubscriptionState.Error(purchaseErrorMessage(response)))
            }
        } catch (e: IOException) {
            emit(SubscriptionState.Error("خطا در برقراری ارتباط با سرور. لطفاً اتصال اینترنت خود را بررسی کنید."))
        } catch (e: Exception) {
            emit(SubscriptionState.Error(e.localizedMessage ?: "یک خطای ناشناخته در تأیید خرید رخ داده است."))
        }
    }

    /**
     * Same steps as authErrorMessage, typed for purchase verification replies.
     */
    private fun purchaseErrorMessage(response: Response<VerifyPurchaseResponseDto>): String {
        return try {
            val errorJson = response.errorBody()?.string()
            if (errorJson.isNullOrEmpty()) {
                "خطا در پردازش درخواست خرید (کد: ${response.code()})"
            } else {
                val dto = Gson().fromJson(errorJson, VerifyPurchaseResponseDto::class.java)
                dto.message ?: "خطایی در تأیید خرید رخ داد (کد: ${response.code()})"
            }
        } catch (_: Exception) {
            "خطا در پردازش اطلاعات تایید خرید."
        }
    }

    /**
     * تأكيد رمز الدخول الحالي واستعادة بيانات الحساب (Verify Token)
     */
    fun verifyToken(): Flow<SubscriptionState<AuthResponseDto>> = flow {
        emit(SubscriptionState.Loading)
        try {
            val token = authPreferences.getToken()
            // Without a stored token it emits an Error and ends the flow without any network call.
            if (token.isNullOrEmpty()) {
                emit(SubscriptionState.Error("کاربر وارد نشده است."))
                return@flow
            }

            val response = apiService.verifyToken(VerifyTokenRequestDto(token = token))
            // Reuses processAuthResponse, so a successful reply refreshes the stored token, user
            // session and subscription status just as a login would.
            processAuthResponse(response)
        } catch (e: IOException) {
            emit(SubscriptionState.Error("خطا در برقراری ارتباط با سرور. لطفاً اتصال اینترنت خود را بررسی کنید."))
        } catch (e: Exception) {
            emit(SubscriptionState.Error(e.localizedMessage ?: "یک خطای ناشناخته در بررسی توکن رخ داده است."))
        }
    }
}
