/*
 * Holds three composable slots for the add-loan screen: a title text, a back-arrow icon, and a
 * full-width, end-aligned note text. Each slot is a public var, and its getter returns whatever
 * lambda the field holds when the getter is called, so reassigning a field changes what later
 * getter calls return.
 */
package app.ui.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

object AddLoanComposables {
    @JvmField
    var titleLambda: @Composable () -> Unit = {
        Text("افزودن وام جدید")
    }

    @JvmField
    var backButtonLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "بازگشت",
        )
    }

    @JvmField
    var noteLambda: @Composable () -> Unit = {
        Text(
            text = "یادداشت اختیاری",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.End,
        )
    }

    fun getTitleContent(): @Composable () -> Unit = titleLambda

    fun getBackButtonContent(): @Composable () -> Unit = backButtonLambda

    fun getNoteContent(): @Composable () -> Unit = noteLambda
}
