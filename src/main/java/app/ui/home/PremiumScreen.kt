/*
 * Renders the premium subscription page as a stateless composable. Every value comes in as a
 * parameter and every action goes out through a callback, so the screen changes only when the
 * caller passes new isPremium or isPurchasing values. The top bar offers back and refresh. The
 * body shows a status line and, for users without premium, an activation button that swaps its
 * label for a spinner while a purchase runs.
 */
package app.ui.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Premium subscription: shows whether it is active and, while it is not, the button that starts
 * the purchase. The caller does the purchase and the refresh; isPurchasing disables the button
 * until the caller hears back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PremiumScreen(
    onBack: () -> Unit,
    onActivateClick: () -> Unit,
    isPremium: Boolean,
    isPurchasing: Boolean,
    onRefresh: () -> Unit
) {
    // Right-to-left is forced around the whole Scaffold, so the auto-mirrored back arrow flips to
    // match the RTL layout and the refresh action sits at the opposite end of the bar.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("اشتراک ویژه", fontWeight = FontWeight.Bold) },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "بازگشت", tint = Color.White)
                        }
                    },
                    actions = {
                        IconButton(onClick = onRefresh) {
                            // Refresh only calls onRefresh; the screen changes when the caller
                            // passes a new isPremium.
                            Icon(Icons.Filled.Refresh, contentDescription = "به\u200cروزرسانی", tint = Color.White)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color(0xFF661FFF),
                        titleContentColor = Color.White
                    )
                )
            }
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The status text depends on isPremium alone; isPurchasing does not change it.
                Text(
                    text = if (isPremium) "اشتراک ویژه شما فعال است" else "اشتراک ویژه فعال نیست",
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF661FFF)
                )

                Spacer(modifier = Modifier.height(32.dp))

                // Once isPremium is true, the button leaves the composition entirely, so a
                // finished purchase needs no separate step to hide it.
                if (!isPremium) {
                    // The button is disabled while isPurchasing is true, so repeated taps cannot
                    // call onActivateClick twice during one purchase. The caller must set
                    // isPurchasing back to false when a purchase fails, or the button stays
                    // disabled.
                    Button(
                        onClick = onActivateClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(55.dp),
                        enabled = !isPurchasing,
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF661FFF))
                    ) {
                        // The 24dp spinner with a thin stroke fits inside the 55dp-high button
                        // without changing its size.
                        if (isPurchasing) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = Color.White,
                                strokeWidth = 2.5.dp
                            )
                        } else {
                            Text("فعال\u200cسازی اشتراک ویژه", color = Color.White, fontSize = 18.sp)
                        }
                    }
                }
            }
        }
    }
}
