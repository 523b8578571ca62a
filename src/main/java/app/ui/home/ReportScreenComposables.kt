/*
 * Exposes the report screen's title, back icon, refresh icon and close label as composable lambdas
 * built once with the object.
 */
package app.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ReportScreenComposables {
    /**
     * The RowScope receiver fits a button's content slot and is passed on as this.
     */
    val closeButtonLabel: @Composable RowScope.() -> Unit = {
        CloseButtonLabelComposable.renderContent(this)
    }
    val reportTitle: @Composable () -> Unit = { ReportTitleComposable.renderContent() }
    val backButtonIcon: @Composable () -> Unit = { BackButtonIconComposable.renderContent() }
    val refreshButtonLabel: @Composable () -> Unit = { RefreshButtonLabelComposable.renderContent() }
}
