/*
 * Draws the help screen as a right-to-left Scaffold whose top bar takes its title and back icon
 * from the HelpScreenSingletons lambdas, called directly with the current composer. The back
 * button passes taps to onNavigateBack. The body is only an empty Box that fills the space inside
 * the scaffold's padding.
 */
package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.ui.home.HelpScreenSingletons

/**
 * Help screen: the top bar with its title and the back button, both drawn by the compiled-form
 * lambdas in HelpScreenSingletons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HelpScreen(onNavigateBack: () -> Unit) {
    // Everything below is laid out right to left, so the top bar's navigation icon sits on the
    // right edge.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { HelpScreenSingletons.helpScreenTitleContent(currentComposer, 0) },
                    navigationIcon = {
                        IconButton(onClick = onNavigateBack) {
                            // The icon lambda is invoked inside the IconButton slot, so it draws
                            // as the button's content.
                            HelpScreenSingletons.helpScreenBackContent(currentComposer, 0)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0xFF661FFF))
                )
            }
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding))
        }
    }
}
