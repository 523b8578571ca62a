/*
 * Keeps one reusable wrapper for each fixed piece of screen content. Eighteen entries draw a Text
 * label with a constant string, six draw an Icon, and one provides right-to-left layout direction
 * around the title label. Each nested class has a shared Instance, an untyped invoke that casts
 * its arguments and forwards them to a typed Content, and Content itself. Content either draws its
 * body between optional trace start and end calls, or calls composer.skipToGroupEnd(). The outer
 * object wraps each Instance with composableLambdaInstance when it is first initialized and stores
 * the result in a mutable @JvmField, and callers read that field through a getter. Five entries
 * take a leading RowScope and use a different skip mask, while the other twenty take only a
 * Composer and the changed flags; RtlProvider is the only entry that reads another entry while it
 * composes.
 */
package app.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import app.ui.Icon
import app.ui.Text
import compose.HiddenApi
import compose.composableLambdaInstance
import compose.composeWith

// Cached composable lambda instances used by the loan details screen.
object LoanDetailsComposables {
    /**
     * Each field holds one wrapper, built once when this object is initialized. The first number
     * passed to composableLambdaInstance is the same number the matching Content passes to
     * traceEventStart, so change both together or the two stop agreeing.
     */
    @JvmField
    var _titleLabel = composableLambdaInstance(-159266624, false, TitleLabel.Instance) as Function2<Composer, Int, Unit>
    val titleLabelLambda get() = _titleLabel
    @JvmField
    var _rtlProvider = composableLambdaInstance(1449513984, false, RtlProvider.Instance) as Function2<Composer, Int, Unit>
    /**
     * RtlProvider reads titleLabelLambda in its Content, not in its constructor. Building
     * RtlProvider.Instance therefore does not touch _titleLabel, even though the two fields are
     * initialized one after the other.
     */
    val rtlProviderLambda get() = _rtlProvider
    @JvmField
    var _backButton = composableLambdaInstance(-1452176224, false, BackButton.Instance) as Function2<Composer, Int, Unit>
    /**
     * The six icon entries are backButton, moreOptionsLabel, editIcon, searchIcon, paymentIcon and
     * infoIcon. All six call Icon with the same trailing numbers 48 and 12; only the image, the
     * second argument and the trace number differ between them.
     */
    val backButtonLambda get() = _backButton
    @JvmField
    var _moreOptionsLabel = composableLambdaInstance(-1626624377, false, MoreOptionsLabel.Instance) as Function2<Composer, Int, Unit>
    val moreOptionsLabelLambda get() = _moreOptionsLabel
    @JvmField
    var _editAmountLabel = composableLambdaInstance(31414832, false, EditAmountLabel.Instance) as Function2<Composer, Int, Unit>
    /**
     * editAmountLabel and editInstallmentTitle draw the same string. This one uses the plain
     * argument pattern, while editInstallmentTitle adds a size and bold weight, so a wording
     * change has to be made in both Content bodies.
     */
    val editAmountLabelLambda get() = _editAmountLabel
    @JvmField
    var _editIcon = composableLambdaInstance(1533167539, false, EditIcon.Instance) as Function2<Composer, Int, Unit>
    /**
     * editIcon draws only an image with a null second argument, so nothing in this entry depends
     * on text.
     */
    val editIconLambda get() = _editIcon
    /**
     * This entry is cast to a three-argument function because RetryButtonLabel takes an extra RowScope
     * argument. The same holds for the edit, cancel, confirm and cancel-text entries below.
     */
    @JvmField
    var _retryButtonLabel = composableLambdaInstance(1402623418, false, RetryButtonLabel.Instance) as Function3<RowScope, Composer, Int, Unit>
    /**
     * Callers of the five RowScope entries must pass a RowScope as the first argument. The stored
     * value is typed as Function3 so Kotlin callers are checked against that, and
     * RetryButtonLabel.invoke still casts the scope again at run time.
     */
    val retryButtonLabelLambda get() = _retryButtonLabel
    @JvmField
    var _columnChartLabel = composableLambdaInstance(-671061393, false, ColumnChartLabel.Instance) as Function2<Composer, Int, Unit>
    val columnChartLabelLambda get() = _columnChartLabel
    @JvmField
    var _pieChartLabel = composableLambdaInstance(-1890979930, false, PieChartLabel.Instance) as Function2<Composer, Int, Unit>
    /**
     * pieChartLabel and columnChartLabel are independent plain labels. Reassigning one field has
     * no effect on the other.
     */
    val pieChartLabelLambda get() = _pieChartLabel
    @JvmField
    var _searchLabel = composableLambdaInstance(1255390295, false, SearchLabel.Instance) as Function2<Composer, Int, Unit>
    val searchLabelLambda get() = _searchLabel
    @JvmField
    var _searchIcon = composableLambdaInstance(-1466875687, false, SearchIcon.Instance) as Function2<Composer, Int, Unit>
    /**
     * searchIcon is paired by name with searchLabel but is built and stored separately. Replacing
     * one leaves the other as it was.
     */
    val searchIconLambda get() = _searchIcon
    @JvmField
    var _allLabel = composableLambdaInstance(-2074544710, false, AllLabel.Instance) as Function2<Composer, Int, Unit>
    /**
     * allLabel, paidLabel, unpaidLabel and overdueLabel are plain text entries with the same
     * trailing numbers 6, 0 and 262142. They differ only in their string and their trace number.
     */
    val allLabelLambda get() = _allLabel
    @JvmField
    var _paidLabel = composableLambdaInstance(-1243130525, false, PaidLabel.Instance) as Function2<Composer, Int, Unit>
    val paidLabelLambda get() = _paidLabel
    @JvmField
    var _unpaidLabel = composableLambdaInstance(-671901182, false, UnpaidLabel.Instance) as Function2<Composer, Int, Unit>
    val unpaidLabelLambda get() = _unpaidLabel
    @JvmField
    var _overdueLabel = composableLambdaInstance(-100671839, false, OverdueLabel.Instance) as Function2<Composer, Int, Unit>
    val overdueLabelLambda get() = _overdueLabel
    @JvmField
    var _editButtonLabel = composableLambdaInstance(-169523974, false, EditButtonLabel.Instance) as Function3<RowScope, Composer, Int, Unit>
    /**
     * This getter is typed as Function3, like retryButtonLabelLambda, and returns whatever
     * _editButtonLabel holds at the moment it is read.
     */
    val editButtonLabelLambda get() = _editButtonLabel
    @JvmField
    var _cancelButtonLabel = composableLambdaInstance(2029565003, false, CancelButtonLabel.Instance) as Function3<RowScope, Composer, Int, Unit>
    /**
     * cancelButtonLabel and cancelTextButton are separate entries with different strings and
     * styling. The first is red and bold; the second uses the plain pattern.
     */
    val cancelButtonLabelLambda get() = _cancelButtonLabel
    @JvmField
    var _editInstallmentTitle = composableLambdaInstance(730328934, false, EditInstallmentTitle.Instance) as Function2<Composer, Int, Unit>
    val editInstallmentTitleLambda get() = _editInstallmentTitle
    @JvmField
    var _amountLabel = composableLambdaInstance(-1396705803, false, AmountLabel.Instance) as Function2<Composer, Int, Unit>
    val amountLabelLambda get() = _amountLabel
    @JvmField
    var _amountInTomanLabel = composableLambdaInstance(66932214, false, AmountInTomanLabel.Instance) as Function2<Composer, Int, Unit>
    /**
     * amountLabel and amountInTomanLabel both use the plain pattern with different strings, and
     * each has its own trace number.
     */
    val amountInTomanLabelLambda get() = _amountInTomanLabel
    @JvmField
    var _confirmTextButton = composableLambdaInstance(984773060, false, ConfirmTextButton.Instance) as Function3<RowScope, Composer, Int, Unit>
    /**
     * confirmTextButton and cancelTextButton are both RowScope entries. Callers must supply the
     * scope even though neither body reads it.
     */
    val confirmTextButtonLambda get() = _confirmTextButton
    @JvmField
    var _cancelTextButton = composableLambdaInstance(-791302014, false, CancelTextButton.Instance) as Function3<RowScope, Composer, Int, Unit>
    val cancelTextButtonLambda get() = _cancelTextButton
    @JvmField
    var _confirmDialogQuestion = composableLambdaInstance(-409718724, false, ConfirmDialogQuestion.Instance) as Function2<Composer, Int, Unit>
    val confirmDialogQuestionLambda get() = _confirmDialogQuestion
    @JvmField
    var _paymentIcon = composableLambdaInstance(709515767, false, PaymentIcon.Instance) as Function2<Composer, Int, Unit>
    /**
     * paymentIcon and infoIcon are the last two icon entries. Both pass null as the Icon's second
     * argument.
     */
    val paymentIconLambda get() = _paymentIcon
    @JvmField
    var _infoIcon = composableLambdaInstance(541680366, false, InfoIcon.Instance) as Function2<Composer, Int, Unit>
    /**
     * _infoIcon is declared last, so in this object's initialization it is the last wrapper built.
     */
    val infoIconLambda get() = _infoIcon

    /**
     * The body keeps no state, so the single Instance is shared by every use. The first argument
     * must be a Composer and the second a Number.
     */
    class TitleLabel : Function2<Any?, Any?, Any?> {
        /**
         * The companion's Instance is what the outer field wraps. Reading TitleLabel.Instance from
         * the outer object's initializer is enough to create it.
         */
        companion object {
            @JvmField
            val Instance = TitleLabel()
        }

        /**
         * Content receives the Composer and the changed flags that invoke has already unboxed.
         * Only the two low bits of changed are tested, so higher bits never decide whether the
         * body runs.
         */
        fun Content(composer: Composer, changed: Int) {
            // The body runs unless the two low bits of changed equal 2 and composer.skipping is true;
            // in that case only composer.skipToGroupEnd() is called. For example, changed = 2 with
            // skipping true skips, while changed = 0, 1 or 3 always runs the body.
            if (((changed and 3) != 2 || !composer.skipping)) {
                // traceEventStart runs only when isTraceInProgress() is true, and traceEventEnd after the
                // body is guarded by the same test. The two calls stay paired only while
                // isTraceInProgress() gives the same answer both times.
                if (isTraceInProgress()) {
                    // The third argument is -1 in every entry. The string is only a label for the
                    // trace event, and editing it changes nothing that is drawn.
                    traceEventStart(-159266624, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-1.<anonymous> (LoanDetailsScreen.kt:192)")
                }
                // Unlike the plain labels, this call also fills the fifth argument with
                // HiddenApi.sp(19) and the seventh with FontWeight.Bold. Its trailing numbers change from 6
                // and 262142 to 1597446 and 262062. When filling or clearing arguments, take the
                // trailing numbers from a call that fills the same arguments.
                Text("جزئیات وام", null, 0L, null, HiddenApi.sp(19), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262062)
                // Unlike the other entries, TitleLabel does not return after traceEventEnd().
                // Control falls past the else branch to the end of Content, which has the same
                // effect as returning.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // On this path neither Text nor any trace call runs. Content ends right after
                // skipToGroupEnd().
                composer.skipToGroupEnd()
            }
        }

        /**
         * This method adapts the untyped two-argument signature. A composer that is not a Composer, or a
         * changed value that is not a Number, throws ClassCastException. The result is always
         * Unit.
         */
        override fun invoke(composer: Any?, changed: Any?): Any? {
            // Number.toInt() keeps only what fits in an Int. A Double 2.9 becomes 2, which then
            // matches the skip pattern, and a Long keeps only its low 32 bits.
            Content(composer as Composer, (changed as Number).toInt())
            // Returning Unit rather than anything from Content keeps this method consistent with
            // the Unit result type that the outer fields declare.
            return Unit
        }
    }

    /**
     * Keeps no state and, like the other classes, is shared through one Instance that _rtlProvider
     * wraps.
     */
    class RtlProvider : Function2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = RtlProvider()
        }

        /**
         * Uses the same two-low-bit skip test as TitleLabel. When it skips, titleLabelLambda is
         * not read at all.
         */
        fun Content(composer: Composer, changed: Int) {
            if (((changed and 3) != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    // The trace number 1449513984 is the same number passed to
                    // composableLambdaInstance for _rtlProvider.
                    traceEventStart(1449513984, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-2.<anonymous> (LoanDetailsScreen.kt:191)")
                }
                // This provides LayoutDirection.Rtl through LocalLayoutDirection and renders
                // titleLabelLambda as the content. That lambda is read at call time, so this entry shows whatever
                // _titleLabel holds at that moment.
                composeWith(composer) {
                    // Only the title entry is wrapped in this Rtl provider. None of the other
                    // twenty-three entries sets a layout direction itself.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl, LoanDetailsComposables.titleLabelLambda as @Composable () -> Unit)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                    // Both the traced and untraced paths return here. The composer.skipToGroupEnd()
                    // below is reached only when the body was skipped.
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        /**
         * This is the same adapter as TitleLabel.invoke: wrong argument types throw
         * ClassCastException before Content runs, and the result is Unit.
         */
        override fun invoke(composer: Any?, changed: Any?): Any? {
            Content(composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    /**
     * Icons.AutoMirrored.Filled.ArrowBack is the auto-mirrored variant, which flips under
     * right-to-left layout direction. The other five icon entries use Icons.Default images
     * instead.
     */
    class BackButton : Function2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = BackButton()
        }

        /**
         * Uses the same two-low-bit skip rule as TitleLabel: changed = 2 with skipping true skips,
         * and any other combination draws.
         */
        fun Content(composer: Composer, changed: Int) {
            if (((changed and 3) != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1452176224, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-3.<anonymous> (LoanDetailsScreen.kt:201)")
                }
                // The second argument carries text here and in MoreOptionsLabel. EditIcon,
                // SearchIcon, PaymentIcon and InfoIcon pass null in that position instead.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "بازگشت", null, 0L, composer, 48, 12)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            // With changed = 2 and composer.skipping true, this is the only call made. Neither the
            // Icon call nor either trace call is reached.
            composer.skipToGroupEnd()
        }

        override fun invoke(composer: Any?, changed: Any?): Any? {
            Content(composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    /**
     * Despite Label in its name, this entry draws an Icon with a text description, not a Text.
     */
    class MoreOptionsLabel : Function2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = MoreOptionsLabel()
        }

        fun Content(composer: Composer, changed: Int) {
            if (((changed and 3) != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1626624377, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-4.<anonymous> (LoanDetailsScreen.kt:211)")
                }
                // The string contains a U+200C zero-width non-joiner between its words, and it is
                // passed to Icon unchanged as the description.
                Icon(Icons.Default.MoreVert, "گزینه\u200cهای بیشتر", null, 0L, composer, 48, 12)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        override fun invoke(composer: Any?, changed: Any?): Any? {
            Content(composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    /**
     * Draws the same string as EditInstallmentTitle, but with Text's default size and weight.
     */
    class EditAmountLabel : Function2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = EditAmountLabel()
        }

        fun Content(composer: Composer, changed: Int) {
            if (((changed and 3) != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(31414832, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-5.<anonymous> (LoanDetailsScreen.kt:222)")
                }
                // The trailing numbers 6, 0 and 262142 go with the plain pattern, in which only
                // the text and the composer are filled. Fifteen of the eighteen Text entries use
                // exactly this call shape.
                Text("ویرایش و رند کردن مبلغ اقساط", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        override fun invoke(composer: Any?, changed: Any?): Any? {
            Content(composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    /**
     * Draws the edit image with a null description, as the search, payment and info icons also do.
     */
    class EditIcon : Function2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = EditIcon()
        }

        fun Content(composer: Composer, changed: Int) {
            if (((changed and 3) != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(1533167539, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-6.<anonymous> (LoanDetailsScreen.kt:224)")
                }
                Icon(Icons.Default.Edit, null, null, 0L, composer, 48, 12)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        override fun invoke(composer: Any?, changed: Any?): Any? {
            Content(composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    /**
     * First of the five RowScope entries. Its body is a plain Text that never uses the scope, so
     * its output does not depend on which RowScope it is placed in.
     */
    class RetryButtonLabel : Function3<Any?, Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = RetryButtonLabel()
        }

        /**
         * Takes scope first, then composer and changed, in the order that invoke passes them.
         */
        fun Content(scope: RowScope, composer: Composer, changed: Int) {
            // The body runs unless bits 0 and 4 of changed are exactly 16 (bit 4 set, bit 0 clear)
            // and composer.skipping returns true. For example, changed = 16 may skip, while 0 or 17
            // always runs. scope is never read in the body.
            if (((changed and 17) != 16 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(1402623418, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-7.<anonymous> (LoanDetailsScreen.kt:318)")
                }
                // This call uses the plain pattern, so its trailing numbers stay 6, 0 and 262142
                // even though this entry has an extra scope parameter; the scope is not passed to
                // Text.
                Text("تلاش مجدد", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        /**
         * This three-argument adapter casts scope to RowScope even though Content ignores it, so a
         * scope of another type still throws ClassCastException.
         */
        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
            // changed goes through Number.toInt() here too, so a Long or Double is narrowed before
            // the bit-0/bit-4 test, just as in the two-argument adapters.
            Content(scope as RowScope, composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    /**
     * A plain text entry whose only inputs are the composer and the changed flags; nothing it
     * draws varies between calls.
     */
    class ColumnChartLabel : Function2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = ColumnChartLabel()
        }

        fun Content(composer: Composer, changed: Int) {
            if (((changed and 3) != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(-671061393, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-8.<anonymous> (LoanDetailsScreen.kt:419)")
                }
                Text("نمودار ستونی", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        override fun invoke(composer: Any?, changed: Any?): Any? {
            Content(composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    /**
     * A plain label whose string contains a U+200C zero-width non-joiner, which Text receives
     * unchanged.
     */
    class PieChartLabel : Function2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = PieChartLabel()
        }

        fun Content(composer: Composer, changed: Int) {
            if (((changed and 3) != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1890979930, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-9.<anonymous> (LoanDetailsScreen.kt:427)")
                }
                Text("نمودار دایره\u200cای", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        override fun invoke(composer: Any?, changed: Any?): Any? {
            Content(composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    /**
     * A plain text entry. Its string ends with three dots, which are drawn as written because no
     * formatting is applied.
     */
    class SearchLabel : Function2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = SearchLabel()
        }

        fun Content(composer: Composer, changed: Int) {
            if (((changed and 3) != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(1255390295, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-10.<anonymous> (LoanDetailsScreen.kt:462)")
                }
                Text("جست\u200cوجوی مبلغ قسط...", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        override fun invoke(composer: Any?, changed: Any?): Any? {
            Content(composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    /**
     * A null-description icon with the same shape as EditIcon; only the image and the trace number
     * differ.
     */
    class SearchIcon : Function2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = SearchIcon()
        }

        fun Content(composer: Composer, changed: Int) {
            if (((changed and 3) != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1466875687, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-11.<anonymous> (LoanDetailsScreen.kt:464)")
                }
                Icon(Icons.Default.Search, null, null, 0L, composer, 48, 12)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        override fun invoke(composer: Any?, changed: Any?): Any? {
            Content(composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    /**
     * AllLabel, PaidLabel, UnpaidLabel and OverdueLabel share one shape. Adding another label by
     * copying one of them needs a new number in both the outer field and traceEventStart.
     */
    class AllLabel : Function2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = AllLabel()
        }

        fun Content(composer: Composer, changed: Int) {
            if (((changed and 3) != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(-2074544710, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-12.<anonymous> (LoanDetailsScreen.kt:482)")
                }
                Text("همه", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        override fun invoke(composer: Any?, changed: Any?): Any? {
            Content(composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    class PaidLabel : Function2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = PaidLabel()
        }

        fun Content(composer: Composer, changed: Int) {
            if (((changed and 3) != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1243130525, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-13.<anonymous> (LoanDetailsScreen.kt:488)")
                }
                Text("پرداخت شده", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        override fun invoke(composer: Any?, changed: Any?): Any? {
            Content(composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    class UnpaidLabel : Function2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = UnpaidLabel()
        }

        fun Content(composer: Composer, changed: Int) {
            if (((changed and 3) != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(-671901182, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-14.<anonymous> (LoanDetailsScreen.kt:494)")
                }
                Text("پرداخت نشده", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        override fun invoke(composer: Any?, changed: Any?): Any? {
            Content(composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    class OverdueLabel : Function2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = OverdueLabel()
        }

        fun Content(composer: Composer, changed: Int) {
            if (((changed and 3) != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(-100671839, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-15.<anonymous> (LoanDetailsScreen.kt:500)")
                }
                Text("معوقه", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        override fun invoke(composer: Any?, changed: Any?): Any? {
            Content(composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    /**
     * A RowScope entry using the plain Text pattern. With changed = 18, 18 and 17 gives 16, so it
     * may skip; with changed = 2 the result is 0, so it always draws.
     */
    class EditButtonLabel : Function3<Any?, Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = EditButtonLabel()
        }

        fun Content(scope: RowScope, composer: Composer, changed: Int) {
            if (((changed and 17) != 16 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(-169523974, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-16.<anonymous> (LoanDetailsScreen.kt:636)")
                }
                Text("تأیید و ویرایش", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
            Content(scope as RowScope, composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    /**
     * A RowScope entry styled red and bold, unlike CancelTextButton, which draws a different
     * string in the plain pattern.
     */
    class CancelButtonLabel : Function3<Any?, Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = CancelButtonLabel()
        }

        fun Content(scope: RowScope, composer: Composer, changed: Int) {
            if (((changed and 17) != 16 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(2029565003, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-17.<anonymous> (LoanDetailsScreen.kt:645)")
                }
                // This is the only label that fills the third argument, with Color.Red, alongside the
                // seventh with FontWeight.Bold. Its trailing numbers 1573254 and 262074 match
                // neither the plain pattern nor TitleLabel's, so keep them in step with whichever
                // arguments are filled.
                Text("لغو", null, Color.Red.value.toLong(), null, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 262074)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
            Content(scope as RowScope, composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    /**
     * Apart from TitleLabel, this is the only entry whose Text call sets a size.
     */
    class EditInstallmentTitle : Function2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = EditInstallmentTitle()
        }

        fun Content(composer: Composer, changed: Int) {
            if (((changed and 3) != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(730328934, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-18.<anonymous> (LoanDetailsScreen.kt:587)")
                }
                // The argument pattern and trailing numbers match TitleLabel; only the text and
                // HiddenApi.sp(17), instead of 19, differ. Changing one of the two does not change the
                // other.
                Text("ویرایش و رند کردن مبلغ اقساط", null, 0L, null, HiddenApi.sp(17), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262062)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        override fun invoke(composer: Any?, changed: Any?): Any? {
            Content(composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    /**
     * AmountLabel and AmountInTomanLabel draw different fixed strings in the same plain pattern.
     * Neither reads any input, so their text never varies.
     */
    class AmountLabel : Function2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = AmountLabel()
        }

        fun Content(composer: Composer, changed: Int) {
            if (((changed and 3) != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1396705803, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-19.<anonymous> (LoanDetailsScreen.kt:611)")
                }
                Text("مبلغ قسط (تومان)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        override fun invoke(composer: Any?, changed: Any?): Any? {
            Content(composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    class AmountInTomanLabel : Function2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = AmountInTomanLabel()
        }

        fun Content(composer: Composer, changed: Int) {
            if (((changed and 3) != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(66932214, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-20.<anonymous> (LoanDetailsScreen.kt:610)")
                }
                Text("مبلغ قسط به تومان", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        override fun invoke(composer: Any?, changed: Any?): Any? {
            Content(composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    /**
     * A RowScope entry drawing a plain label; its wrapper is stored in _confirmTextButton.
     */
    class ConfirmTextButton : Function3<Any?, Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = ConfirmTextButton()
        }

        fun Content(scope: RowScope, composer: Composer, changed: Int) {
            // This is the same bit-0/bit-4 skip test as the other RowScope entries, and scope is again
            // unused.
            if (((changed and 17) != 16 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(984773060, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-21.<anonymous> (LoanDetailsScreen.kt:708)")
                }
                Text("تأیید", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
            Content(scope as RowScope, composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    /**
     * With changed = 16 and skipping true, this entry takes skipToGroupEnd(). With changed = 17 it
     * always draws, because bit 0 is set.
     */
    class CancelTextButton : Function3<Any?, Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = CancelTextButton()
        }

        fun Content(scope: RowScope, composer: Composer, changed: Int) {
            if (((changed and 17) != 16 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(-791302014, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-22.<anonymous> (LoanDetailsScreen.kt:718)")
                }
                Text("انصراف", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
            Content(scope as RowScope, composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    /**
     * A plain label whose string contains a U+200C character, passed to Text unchanged.
     */
    class ConfirmDialogQuestion : Function2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = ConfirmDialogQuestion()
        }

        fun Content(composer: Composer, changed: Int) {
            if (((changed and 3) != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(-409718724, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-23.<anonymous> (LoanDetailsScreen.kt:685)")
                }
                Text("آیا می\u200cخواهید وضعیت این قسط را تغییر دهید؟", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        override fun invoke(composer: Any?, changed: Any?): Any? {
            Content(composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    /**
     * A null-description icon built like EditIcon; only the image and the trace number differ.
     */
    class PaymentIcon : Function2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = PaymentIcon()
        }

        fun Content(composer: Composer, changed: Int) {
            if (((changed and 3) != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(709515767, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-24.<anonymous> (LoanDetailsScreen.kt:818)")
                }
                Icon(Icons.Default.Payment, null, null, 0L, composer, 48, 12)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        override fun invoke(composer: Any?, changed: Any?): Any? {
            Content(composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }

    /**
     * The last entry, with the same shape as PaymentIcon and its own trace number 541680366.
     */
    class InfoIcon : Function2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = InfoIcon()
        }

        fun Content(composer: Composer, changed: Int) {
            if (((changed and 3) != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(541680366, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-25.<anonymous> (LoanDetailsScreen.kt:830)")
                }
                // Icons.Default.Info is drawn with a null description and the shared trailing
                // numbers 48 and 12.
                Icon(Icons.Default.Info, null, null, 0L, composer, 48, 12)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        override fun invoke(composer: Any?, changed: Any?): Any? {
            Content(composer as Composer, (changed as Number).toInt())
            return Unit
        }
    }
}
