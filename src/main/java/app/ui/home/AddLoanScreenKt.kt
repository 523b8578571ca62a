/*
 * A Compose form collects a loan's title, customer name, total amount, installment count, annual
 * rate, start date and optional note, validates them, and passes them to
 * LoanViewModel.addLoanWithInstallments. Field text and error messages live in rememberSaveable
 * state, so they survive recreation, and each field's change handler clears that field's error.
 * Saving sets isSaving, which disables the inputs and both back paths until the view model calls
 * onSuccess or onError. The start date is kept as epoch millis at UTC midnight: the picker writes
 * it, and formatDate reads it back in UTC as a Persian calendar date.
 */
package app.ui.home

import android.app.DatePickerDialog

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.TimeZone

import com.github.mfathi91.time.PersianDate

import app.backup.ReminderWorkScheduler

import app.auth2.LoanViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddLoanScreen(
    viewModel: LoanViewModel,
    onBack: () -> Unit,
    onLoanSaved: () -> Unit
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()

    var title by rememberSaveable { mutableStateOf("") }
    var customerName by rememberSaveable { mutableStateOf("") }
    var amount by rememberSaveable { mutableStateOf("") }
    // Installments start at "12" and the rate at "0", so a user can save after filling only title,
    // customer name and amount.
    var installments by rememberSaveable { mutableStateOf("12") }
    var rateText by rememberSaveable { mutableStateOf("0") }
    var noteText by rememberSaveable { mutableStateOf("") }
    // Until a date is picked, this holds today's local date as a UTC midnight, like a picked date.
    var dateMillis by rememberSaveable { mutableStateOf(java.time.LocalDate.now().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()) }
    var isSaving by rememberSaveable { mutableStateOf(false) }

    // Each error is null while its field is valid; a non-null message both shows under the field
    // and turns its outline red through CustomTextField.
    var titleError by rememberSaveable { mutableStateOf<String?>(null) }
    var nameError by rememberSaveable { mutableStateOf<String?>(null) }
    var amountError by rememberSaveable { mutableStateOf<String?>(null) }
    var installmentError by rememberSaveable { mutableStateOf<String?>(null) }
    var rateError by rememberSaveable { mutableStateOf<String?>(null) }
    // Despite its name, only a failed save sets this, and it is shown below the save button.
    var dateError by rememberSaveable { mutableStateOf<String?>(null) }

    // While a save is running, system back is swallowed, matching the disabled top bar icon, so
    // the screen cannot be left with the view model callbacks still pending.
    BackHandler { if (!isSaving) onBack() }

    // Keyed on dateMillis, so the Persian date string is rebuilt only when a new date is picked.
    val formattedDate = remember(dateMillis) { formatDate(dateMillis) }
    val noteTextStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Start)

    // Picks a start date; the selection is stored as UTC midnight
    fun openDatePicker() {
        // Reading the stored value in UTC makes the dialog open on the same calendar day that was
        // saved, whatever the device time zone.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.timeInMillis = dateMillis

        DatePickerDialog(
            context,
            { _, year, month, day ->
                val newCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                // Calendar.getInstance starts with the current time, and this set call does not
                // touch milliseconds, so the next line zeroes them; otherwise the stored value
                // would not be an exact midnight. For example, picking the day after the epoch
                // gives 86,400,000.
                newCalendar.set(year, month, day, 0, 0, 0)
                newCalendar.set(Calendar.MILLISECOND, 0)
                dateMillis = newCalendar.timeInMillis
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    fun onSave() {
        val trimmedTitle = title.trim()
        val trimmedCustomerName = customerName.trim()
        // Any commas are dropped before parsing. A blank value, or more than 19 digits (past
        // Long.MAX_VALUE), gives null and so 0, which the check below reports as an invalid
        // amount.
        val numericAmount = amount.replace(",", "").toLongOrNull() ?: 0L
        // Blank or overflowing text becomes 0 and fails the must-be-positive check.
        val totalInstallments = installments.toIntOrNull() ?: 0
        // A blank rate is 0%. Text that does not parse (more than one '.', or a lone '.') becomes NaN
        // and is reported below rather than saved as 0%.
        val annualRatePercent = rateText.ifBlank { "0" }.toDoubleOrNull() ?: Double.NaN

        // Every rule is evaluated before the early return, so all invalid fields show their
        // messages at once rather than one per tap.
        titleError = if (trimmedTitle.isEmpty()) "عنوان وام را وارد کنید" else null
        nameError = if (trimmedCustomerName.isEmpty()) "نام مشتری را وارد کنید" else null
        amountError = if (numericAmount <= 0L) "مبلغ معتبر وارد کنید" else null
        installmentError = if (totalInstallments <= 0) "تعداد اقساط باید بیشتر از ۰ باشد" else null
        rateError = if (annualRatePercent.isNaN()) "نرخ سود معتبر وارد کنید"
            else if (annualRatePercent < 0.0) "نرخ سود نمی\u200cتواند منفی باشد" else null

        if (titleError != null || nameError != null || amountError != null ||
            installmentError != null || rateError != null) return

        // Set before the view model call so that a second tap cannot start a duplicate save while
        // the first is pending.
        isSaving = true
        dateError = null

        viewModel.addLoanWithInstallments(
            title = trimmedTitle,
            customerName = trimmedCustomerName,
            amount = numericAmount,
            installmentsCount = totalInstallments,
            startDate = dateMillis,
            note = noteText.trim().ifEmpty { null },
            interestRate = annualRatePercent,
            onSuccess = {
                ReminderWorkScheduler.enqueueImmediateReminder(context)
                isSaving = false
                onLoanSaved()
                onBack()
            },
            onError = { error ->
                dateError = "خطا در ذخیره وام: ${error.message}"
                isSaving = false
            }
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "ثبت وام جدید") },
                navigationIcon = {
                    IconButton(onClick = onBack, enabled = !isSaving) {
                        // getBackButtonContent returns a composable lambda, which the trailing ()
                        // invokes inside the button.
                        AddLoanComposables.getBackButtonContent()()
                    }
                }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(scrollState).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)) {

            CustomTextField(title, { title = it; titleError = null }, "عنوان وام",
                error = titleError, enabled = !isSaving)
            CustomTextField(customerName, { customerName = it; nameError = null }, "نام مشتری",
                error = nameError, enabled = !isSaving)
            // Only digit characters are kept, so separators and minus signs typed or pasted are
            // dropped; the remaining Persian or Arabic-Indic digits are then converted so
            // toLongOrNull can parse them.
            CustomTextField(amount,
                { amount = it.filter { c -> c.isDigit() || c in '۰'..'۹' || c in '٠'..'٩' }.replacePersianDigits(); amountError = null },
                "مبلغ کل وام (تومان)",
                error = amountError, enabled = !isSaving, keyboardType = KeyboardType.Number)
            CustomTextField(installments,
                { installments = it.filter { c -> c.isDigit() || c in '۰'..'۹' || c in '٠'..'٩' }.replacePersianDigits(); installmentError = null },
                "تعداد اقساط",
                error = installmentError, enabled = !isSaving, keyboardType = KeyboardType.Number)
            // Unlike the other numeric fields, this one also keeps '.', so several dots can be
            // entered; onSave then reports that text as an invalid rate.
            CustomTextField(rateText,
                { rateText = it.filter { c -> c.isDigit() || c in '۰'..'۹' || c in '٠'..'٩' || c == '.' }.replacePersianDigits(); rateError = null },
                "نرخ سود (درصد سالانه)",
                error = rateError, enabled = !isSaving, keyboardType = KeyboardType.Number)
            OutlinedButton(onClick = ::openDatePicker, modifier = Modifier.fillMaxWidth(),
                enabled = !isSaving) {
                Text("تاریخ شروع اقساط: $formattedDate", textAlign = TextAlign.Center)
            }
            OutlinedTextField(
                value = noteText,
                onValueChange = { noteText = it },
                modifier = Modifier.fillMaxWidth().height(100.dp),
                enabled = !isSaving,
                textStyle = noteTextStyle,
                label = { Text("یادداشت (اختیاری)") }
            )

            Button(onClick = ::onSave, modifier = Modifier.fillMaxWidth().height(52.dp),
                enabled = !isSaving) {
                Text(if (isSaving) "در حال ذخیره..." else "ثبت وام و تولید اقساط")
            }

            // Shown only after a failed save; it is cleared when the next save starts.
            dateError?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Red,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * The millis are read at UTC to match the UTC-midnight values the picker stores, so the device
 * offset cannot shift the displayed day. The Gregorian day is then converted to the Persian
 * calendar and printed as year/month/day.
 */
private fun formatDate(millis: Long): String {
    return PersianDate.fromGregorian(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate())
        .format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
}

// Converts Persian and Arabic-Indic digits to ASCII digits
private fun String.replacePersianDigits(): String {
    // Each table string holds digits zero to nine in order, so the character at index i is
    // replaced by the ASCII digit i. The Persian table is applied first and the Arabic-Indic table
    // second, and other characters are left as they are.
    return "۰۱۲۳۴۵۶۷۸۹".foldIndexed(this) { index, acc, char ->
        acc.replace(char, index.toString()[0])
    }.let {
        "٠١٢٣٤٥٦٧٨٩".foldIndexed(it) { index, acc, char ->
            acc.replace(char, index.toString()[0])
        }
    }
}

@Composable
private fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    error: String? = null,
    enabled: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The field is single-line, and the keyboard type only picks which soft keyboard appears;
        // the caller's onValueChange still does the filtering.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            isError = error != null,
            label = { Text(label, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Start) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Start)
        )
        error?.let {
            Text(
                text = it,
                color = Color.Red,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                textAlign = TextAlign.Start
            )
        }
    }
}
