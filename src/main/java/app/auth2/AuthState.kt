package app.auth2

import site.lanreria.accountingassistant.network.models.AuthResponseDto

// What the login and register screens show: nothing yet, waiting for the server, its answer, or an error.
sealed class AuthState {
    object Idle : AuthState()
    object Loading : AuthState()
    data class Success(val data: AuthResponseDto) : AuthState()
    data class Error(val message: String) : AuthState()
}
