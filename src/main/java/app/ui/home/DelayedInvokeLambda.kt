package app.ui.home

import app.ui.t2_2

suspend fun delayedInvoke(
    uiDelay: t2_2,
    callback: () -> Unit
) {
    uiDelay.g()
    // Runs only after uiDelay.g() returns, and never if it throws.
    callback()
}
