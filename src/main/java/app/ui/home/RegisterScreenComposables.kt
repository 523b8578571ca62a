/*
 * Exposes the register form's five field labels as composable lambdas. Each lambda is built once
 * with the object, so callers pass the same instance on every recomposition.
 */
package app.ui.home

import androidx.compose.runtime.Composable

object RegisterScreenComposables {
    val nameLabel: @Composable () -> Unit = { RegisterNameLabelComposable.renderContent() }
    val phoneLabel: @Composable () -> Unit = { RegisterPhoneLabelComposable.renderContent() }
    val emailLabel: @Composable () -> Unit = { RegisterEmailLabelComposable.renderContent() }
    val passwordLabel: @Composable () -> Unit = { RegisterPasswordLabelComposable.renderContent() }
    val repeatPasswordLabel: @Composable () -> Unit = { RegisterRepeatPasswordLabelComposable.renderContent() }
}
