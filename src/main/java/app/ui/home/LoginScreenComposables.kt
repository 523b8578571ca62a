/*
 * Exposes the login field labels and icons as composable lambdas. Each lambda is created once with
 * the object and delegates to its own rendering object.
 */
package app.ui.home

import androidx.compose.runtime.Composable

object LoginScreenComposables {
    val emailLabel: @Composable () -> Unit = { LoginEmailLabelComposable.renderContent() }
    val emailIcon: @Composable () -> Unit = { LoginEmailIconComposable.renderContent() }
    val passwordLabel: @Composable () -> Unit = { LoginPasswordLabelComposable.renderContent() }
    val passwordIcon: @Composable () -> Unit = { LoginPasswordIconComposable.renderContent() }
}
