/*
 * Exposes sign-in, registration and subscription actions to the UI. Each action launches a
 * coroutine in viewModelScope and collects the flow that AuthRepository returns. Login and
 * register results drive the single uiState flow through Loading, Success and Error. Subscription
 * refresh, purchase verification and token checks report only through caller callbacks and leave
 * uiState alone. Successful login, refresh and purchase verification write subscription type and
 * expiry into the shared SubscriptionManager, and logout clears it.
 */
package app.auth2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import loan.repository.AuthRepository
import site.lanreria.accountingassistant.network.models.AuthResponseDto
import site.lanreria.accountingassistant.network.models.SubscriptionStatusResponseDto
import site.lanreria.accountingassistant.network.models.VerifyPurchaseResponseDto
import subscription.SubscriptionManager
import subscription.SubscriptionState

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val subscriptionManager: SubscriptionManager
) : ViewModel() {
    
    /**
     * Only this class writes the state. It starts as Idle and returns to Idle on logout or
     * resetState.
     */
    private val _uiState = MutableStateFlow<AuthState>(AuthState.Idle)
    val uiState: StateFlow<AuthState> = _uiState.asStateFlow()
    
    /**
     * Answers synchronously from the repository and never touches uiState.
     */
    fun isLoggedIn(): Boolean
        = authRepository.isLoggedIn()
    
    /**
     * ورود کاربر با ایمیل و رمز عبور
     * 
     * @param email ایمیل کاربر
     * @param password رمز عبور کاربر
     */
    fun login(email: String, password: String) {
        // Each call starts a separate coroutine, so two quick logins collect in parallel and the
        // last emission decides uiState. Collection is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            authRepository.login(email, password).collect { result ->
                handleAuthResult(result)
            }
        }
    }
    
    /**
     * خروج کاربر
     */
    fun logout(onComplete: () -> Unit = {}) {
        viewModelScope.launch {
            // Any exception from the remote logout is swallowed. The finally block still clears
            // the subscription, sets Idle and calls onComplete whether or not the repository call
            // succeeded.
            try {
                authRepository.logout()
            } catch (e: Exception) {
                // Logout errors are ignored; local state is reset below
            } finally {
                // Reset subscription manager
                subscriptionManager.clearSubscription()
                _uiState.value = AuthState.Idle
                // Runs after uiState is already Idle, so the callback sees the reset state.
                onComplete()
            }
        }
    }
    
    /**
     * Results go only to the callbacks. The Loading emission is ignored, so the UI gets no
     * progress signal from uiState here.
     */
    fun refreshSubscriptionStatus(
        onSuccess: (Boolean) -> Unit = {},
        onError: (String) -> Unit = {}
    ) {
        viewModelScope.launch {
            authRepository.refreshSubscriptionStatus().collect { result ->
                handleSubscriptionStatus(result, onSuccess, onError)
            }
        }
    }
    
    fun register(name: String, phone: String, email: String, password: String) {
        viewModelScope.launch {
            authRepository.register(name, phone, email, password).collect { result ->
                handleRegisterResult(result)
            }
        }
    }
    
    /**
     * Sets Idle without calling the repository or changing the subscription manager.
     */
    fun resetState() {
        _uiState.value = AuthState.Idle
    }
    
    /**
     * Shared by login only. A successful response without a user still yields Success but leaves
     * the subscription manager unchanged.
     */
    private fun handleAuthResult(result: SubscriptionState<AuthResponseDto>) {
        when (result) {
            is SubscriptionState.Loading -> {
                _uiState.value = AuthState.Loading
            }
            is SubscriptionState.Success -> {
                // Update subscription manager with user data if available
                result.data.data?.user?.let { user ->
                    subscriptionManager.updateStatus(
                        subscriptionType = user.subscription,
                        expiresAt = user.subscriptionExpiresAt
                    )
                }
                _uiState.value = AuthState.Success(result.data)
            }
            is SubscriptionState.Error -> {
                _uiState.value = AuthState.Error(result.message)
            }
        }
    }
    
    private fun handleSubscriptionStatus(
        result: SubscriptionState<SubscriptionStatusResponseDto>,
        onSuccess: (Boolean) -> Unit,
        onError: (String) -> Unit
    ) {
        when (result) {
            is SubscriptionState.Loading -> {
                // Do nothing
            }
            is SubscriptionState.Success -> {
                // Update subscription manager with the latest status
                subscriptionManager.updateStatus(
                    subscriptionType = result.data.data?.subscription ?: 0,
                    expiresAt = result.data.data?.subscriptionExpiresAt
                )
                // Reads the manager after updateStatus, so the callback gets the manager's derived
                // Boolean rather than the raw type number.
                onSuccess(subscriptionManager.subscriptionStatus.value)
            }
            is SubscriptionState.Error -> {
                onError(result.message)
            }
        }
    }
    
    /**
     * Unlike handleAuthResult, a registration success does not update the subscription manager,
     * even when the response carries a user.
     */
    private fun handleRegisterResult(result: SubscriptionState<AuthResponseDto>) {
        when (result) {
            is SubscriptionState.Loading -> {
                _uiState.value = AuthState.Loading
            }
            is SubscriptionState.Success -> {
                _uiState.value = AuthState.Success(result.data)
            }
            is SubscriptionState.Error -> {
                _uiState.value = AuthState.Error(result.message)
            }
        }
    }

    fun verifyPurchase(purchaseToken: String, sku: String, onSuccess: (VerifyPurchaseResponseDto) -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch {
            // Only this action wraps collection in try/catch. An exception thrown by the flow
            // becomes an onError call with its message, or the built-in fallback text when the
            // message is null.
            try {
                authRepository.verifyPurchase(purchaseToken, sku).collect { result ->
                    when (result) {
                        is SubscriptionState.Success -> {
                            // Update subscription status in the subscription manager
                            result.data.data?.let {
                                subscriptionManager.updateStatus(
                                    subscriptionType = it.subscription,
                                    expiresAt = it.subscriptionExpiresAt
                                )
                            }
                            // Called even when the response has no data and the manager was not
                            // updated.
                            onSuccess(result.data)
                        }
                        is SubscriptionState.Error -> {
                            onError(result.message)
                        }
                        is SubscriptionState.Loading -> {
                            // Do nothing
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions and Error emissions both end in onError, so callers cannot tell a
                // transport failure from a rejected purchase.
                onError(e.message ?: "خطای ناشناخته رخ داد")
            }
        }
    }

    /**
     * Verify the current token's validity
     * 
     * @param onValid Callback when token is valid
     * @param onInvalid Callback when token is invalid, receives error message
     */
    fun verifyToken(onValid: () -> Unit = {}, onInvalid: (String) -> Unit = {}) {
        viewModelScope.launch {
            authRepository.verifyToken().collect { result ->
                when (result) {
                    is SubscriptionState.Success -> {
                        // A Success emission can still mean an invalid token. isSuccessful
                        // decides, and a null message falls back to the built-in text.
                        if (result.data.isSuccessful) {
                            // Token is valid
                            onValid()
                        } else {
                            // Token is invalid
                            onInvalid(result.data.message ?: "توکن نامعتبر است.")
                        }
                    }
                    is SubscriptionState.Error -> {
                        // Error verifying token
                        onInvalid(result.message)
                    }
                    is SubscriptionState.Loading -> {
                        // Loading state, do nothing here
                    }
                }
            }
        }
    }

}
