/*
 * Shows a centered splash with a logo, a title, a circular progress ring and a percentage label,
 * then calls onTimeout once the ring has filled. One timing loop writes a single progress state
 * from 0 to 100, and both the ring and the percentage text read it. The start time and progress
 * are kept with rememberSaveable, so recreating the screen resumes the countdown instead of
 * restarting it. All sizes switch between two sets depending on whether the device counts as a
 * tablet.
 */
package app.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.R

import kotlinx.coroutines.delay

@Composable
fun SplashScreen(onTimeout: () -> Unit) {

    // smallestScreenWidthDp does not change on rotation, so a device stays in the same size class
    // in portrait and landscape.
    val isTablet = LocalConfiguration.current.smallestScreenWidthDp >= 600
    val iconSize   = if (isTablet) 150.dp else 120.dp
    val titleSize  = if (isTablet) 38.sp  else 30.sp
    val spacingL   = if (isTablet) 56.dp  else 40.dp
    val progressTx = if (isTablet) 22.sp  else 18.sp
    val versionTx  = if (isTablet) 16.sp  else 14.sp
    val horizontalPad = if (isTablet) 40.dp  else 24.dp

    // The effect measures elapsed time from this saved timestamp, so after rotating at 4 s it
    // resumes at 40% rather than starting again from 0.
    val startTime = rememberSaveable { mutableLongStateOf(System.currentTimeMillis()) }
    val progress = rememberSaveable { mutableFloatStateOf(0f) }
    // Wrapping the callback lets the running effect call the latest lambda without restarting when
    // the caller passes a new one.
    val onTimeout = rememberUpdatedState(onTimeout)

    // Fills the progress from 0 to 100 over ten seconds, then waits briefly and calls onTimeout
    LaunchedEffect(startTime.longValue) {
        while (true) {
            val elapsed = System.currentTimeMillis() - startTime.longValue
            // Elapsed milliseconds are mapped to a percentage: 2,500 ms gives 25. The clamp caps
            // overshoot, so 10,050 ms gives 100.5, which is stored as 100.
            progress.floatValue = ((elapsed.toFloat() / 10_000L) * 100f).coerceIn(0f, 100f)
            // The break comes after the write, so the final 100 is stored before the loop exits.
            if (elapsed >= 10_000L) break
            delay(100)
        }
        // This extra pause keeps the full ring and the 100% label on screen before the callback
        // fires.
        delay(500)
        onTimeout.value()
    }

    Scaffold(
        containerColor = Color.White
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = horizontalPad),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement  = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_launcher_foreground),
                    contentDescription = "App Logo",
                    modifier = Modifier.size(iconSize)
                )

                Spacer(modifier = Modifier.height(if (isTablet) 28.dp else 20.dp))

                Text(
                    text = "\u062f\u0633\u062a\u06cc\u0627\u0631 \u062d\u0633\u0627\u0628\u062f\u0627\u0631\u06cc", // دستیار حسابداری
                    color = Color(0xFF661FFF),
                    fontSize = titleSize,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(if (isTablet) 36.dp else 28.dp))

                // spacingL sets the ring's diameter, because the indicator fills this box.
                Box(
                    modifier = Modifier.size(spacingL),
                    contentAlignment = Alignment.Center
                ) {
                    // The ring expects a fraction from 0 to 1, so the stored percentage is divided
                    // by 100.
                    CircularProgressIndicator(
                        progress = { progress.floatValue / 100f },
                        modifier = Modifier.fillMaxSize(),
                        color = Color(0xFF661FFF),
                        strokeWidth = if (isTablet) 7.dp else 6.dp,
                        trackColor = Color(0xFF661FFF).copy(alpha = 0.1f)
                    )
                }

                Spacer(modifier = Modifier.height(if (isTablet) 20.dp else 16.dp))

                // toInt truncates rather than rounds, so 99.9 shows as 99% until the loop stores
                // 100.
                Text(
                    text = "${progress.floatValue.toInt()}%",
                    color = Color(0xFF661FFF),
                    fontSize = progressTx,
                    fontWeight = FontWeight.Bold
                )
            }

            // This text is a child of the outer Box, not the Column, so its bottom alignment pins
            // it to the screen's bottom edge while the column stays centered.
            Text(
                text = "version: 1.1.2",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = if (isTablet) 32.dp else 24.dp),
                color = Color(0xFF661FFF),
                fontSize = versionTx,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
