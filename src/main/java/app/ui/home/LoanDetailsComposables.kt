package app.ui.home

import a1.b3_2
import a1.m_2
import a1.w_2
import c3.a0_2
import f0.p0_2
import i1.g_2
import k3.t_2
import o2.i1_2
import s0.a_2
import s0.b_2
import u0.c0_2
import u0.e_2
import u0.v_2
import u0.y_2
import u1.n1_2
import w8.p_2
import w8.q_2
import app.ui.h3_2
import app.ui.q9_2

// Cached composable lambda instances used by the loan details screen.
object LoanDetailsComposables {
    /**
     * Each field holds one wrapper, built once when this object is initialized. The first number
     * passed to g_2.b is the same number the matching Content passes to w_2.Y, so change both
     * together or the two stop agreeing.
     */
    @JvmField
    var _titleLabel = g_2.b(-159266624, false, TitleLabel.Instance) as p_2<m_2, Int, h8.h0_2>
    /**
     * The getter reads the field on every access, and the field is a public var. A reassignment
     * therefore shows up in every later read, including the one RtlProvider makes each time it
     * runs.
     */
    val titleLabelLambda get() = _titleLabel
    @JvmField
    var _rtlProvider = g_2.b(1449513984, false, RtlProvider.Instance) as p_2<m_2, Int, h8.h0_2>
    val rtlProviderLambda get() = _rtlProvider
    @JvmField
    var _backButton = g_2.b(-1452176224, false, BackButton.Instance) as p_2<m_2, Int, h8.h0_2>
    val backButtonLambda get() = _backButton
    @JvmField
    var _moreOptionsLabel = g_2.b(-1626624377, false, MoreOptionsLabel.Instance) as p_2<m_2, Int, h8.h0_2>
    val moreOptionsLabelLambda get() = _moreOptionsLabel
    @JvmField
    var _editAmountLabel = g_2.b(31414832, false, EditAmountLabel.Instance) as p_2<m_2, Int, h8.h0_2>
    val editAmountLabelLambda get() = _editAmountLabel
    @JvmField
    var _receiptIcon = g_2.b(1533167539, false, ReceiptIcon.Instance) as p_2<m_2, Int, h8.h0_2>
    val receiptIconLambda get() = _receiptIcon
    /**
     * This entry is cast to q_2 rather than p_2 because RetryButtonLabel takes an extra p0_2
     * argument. The same holds for the edit, cancel, confirm and cancel-text entries below.
     */
    @JvmField
    var _retryButtonLabel = g_2.b(1402623418, false, RetryButtonLabel.Instance) as q_2<p0_2, m_2, Int, h8.h0_2>
    val retryButtonLabelLambda get() = _retryButtonLabel
    @JvmField
    var _columnChartLabel = g_2.b(-671061393, false, ColumnChartLabel.Instance) as p_2<m_2, Int, h8.h0_2>
    val columnChartLabelLambda get() = _columnChartLabel
    @JvmField
    var _pieChartLabel = g_2.b(-1890979930, false, PieChartLabel.Instance) as p_2<m_2, Int, h8.h0_2>
    val pieChartLabelLambda get() = _pieChartLabel
    @JvmField
    var _installmentPlaceholder = g_2.b(1255390295, false, InstallmentPlaceholder.Instance) as p_2<m_2, Int, h8.h0_2>
    val installmentPlaceholderLambda get() = _installmentPlaceholder
    @JvmField
    var _navigationIcon = g_2.b(-1466875687, false, NavigationIcon.Instance) as p_2<m_2, Int, h8.h0_2>
    val navigationIconLambda get() = _navigationIcon
    @JvmField
    var _allLabel = g_2.b(-2074544710, false, AllLabel.Instance) as p_2<m_2, Int, h8.h0_2>
    val allLabelLambda get() = _allLabel
    @JvmField
    var _paidLabel = g_2.b(-1243130525, false, PaidLabel.Instance) as p_2<m_2, Int, h8.h0_2>
    val paidLabelLambda get() = _paidLabel
    @JvmField
    var _unpaidLabel = g_2.b(-671901182, false, UnpaidLabel.Instance) as p_2<m_2, Int, h8.h0_2>
    val unpaidLabelLambda get() = _unpaidLabel
    @JvmField
    var _overdueLabel = g_2.b(-100671839, false, OverdueLabel.Instance) as p_2<m_2, Int, h8.h0_2>
    val overdueLabelLambda get() = _overdueLabel
    @JvmField
    var _editButtonLabel = g_2.b(-169523974, false, EditButtonLabel.Instance) as q_2<p0_2, m_2, Int, h8.h0_2>
    val editButtonLabelLambda get() = _editButtonLabel
    @JvmField
    var _cancelButtonLabel = g_2.b(2029565003, false, CancelButtonLabel.Instance) as q_2<p0_2, m_2, Int, h8.h0_2>
    val cancelButtonLabelLambda get() = _cancelButtonLabel
    @JvmField
    var _editInstallmentTitle = g_2.b(730328934, false, EditInstallmentTitle.Instance) as p_2<m_2, Int, h8.h0_2>
    val editInstallmentTitleLambda get() = _editInstallmentTitle
    @JvmField
    var _amountLabel = g_2.b(-1396705803, false, AmountLabel.Instance) as p_2<m_2, Int, h8.h0_2>
    val amountLabelLambda get() = _amountLabel
    @JvmField
    var _amountInTomanLabel = g_2.b(66932214, false, AmountInTomanLabel.Instance) as p_2<m_2, Int, h8.h0_2>
    val amountInTomanLabelLambda get() = _amountInTomanLabel
    @JvmField
    var _confirmTextButton = g_2.b(984773060, false, ConfirmTextButton.Instance) as q_2<p0_2, m_2, Int, h8.h0_2>
    val confirmTextButtonLambda get() = _confirmTextButton
    @JvmField
    var _cancelTextButton = g_2.b(-791302014, false, CancelTextButton.Instance) as q_2<p0_2, m_2, Int, h8.h0_2>
    val cancelTextButtonLambda get() = _cancelTextButton
    @JvmField
    var _confirmDialogQuestion = g_2.b(-409718724, false, ConfirmDialogQuestion.Instance) as p_2<m_2, Int, h8.h0_2>
    val confirmDialogQuestionLambda get() = _confirmDialogQuestion
    @JvmField
    var _paymentIcon = g_2.b(709515767, false, PaymentIcon.Instance) as p_2<m_2, Int, h8.h0_2>
    val paymentIconLambda get() = _paymentIcon
    @JvmField
    var _chartIcon = g_2.b(541680366, false, ChartIcon.Instance) as p_2<m_2, Int, h8.h0_2>
    val chartIconLambda get() = _chartIcon

    /**
     * The body keeps no state, so the single Instance is shared by every use. The first argument
     * must be an m_2 and the second a Number.
     */
    class TitleLabel : p_2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = TitleLabel()
        }

        fun Content(composer: m_2, changed: Int) {
            // The body runs unless the two low bits of changed equal 2 and composer.b() returns
            // true; in that case only composer.f() is called. For example, changed = 2 with b()
            // true skips, while changed = 0, 1 or 3 always runs the body.
            if (((changed and 3) != 2 || !composer.b())) {
                // w_2.Y runs only when w_2.P() is true, and w_2.X after the body is guarded by the
                // same test. The two calls stay paired only while P() gives the same answer both
                // times.
                if (w_2.P()) {
                    w_2.Y(-159266624, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-1.<anonymous> (LoanDetailsScreen.kt:192)")
                }
                // Unlike the plain labels, this call also fills the fifth argument with
                // k3.w_2.f(19) and the seventh with a0_2.i.a(). Its trailing numbers change from 6
                // and 262142 to 1597446 and 262062. When filling or clearing arguments, take the
                // trailing numbers from a call that fills the same arguments.
                q9_2.g("جزئیات وام", null, 0L, null, k3.w_2.f(19), null, a0_2.i.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262062)
                if (w_2.P()) {
                    w_2.X()
                }
            } else {
                // This is reached only when the skip test above holds, so none of the body's calls
                // are made on this path.
                composer.f()
            }
        }

        /**
         * This method adapts the untyped p_2 signature. A composer that is not an m_2, or a
         * changed value that is not a Number, throws ClassCastException. The result is always
         * h8.h0_2.a.
         */
        override fun o(composer: Any?, changed: Any?): Any? {
            Content(composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class RtlProvider : p_2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = RtlProvider()
        }

        fun Content(composer: m_2, changed: Int) {
            if (((changed and 3) != 2 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(1449513984, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-2.<anonymous> (LoanDetailsScreen.kt:191)")
                }
                // This passes t_2.Rtl through i1_2.k().d(...) and renders titleLabelLambda as the
                // content. That lambda is read at call time, so this entry shows whatever
                // _titleLabel holds at that moment.
                a1.h0_2.c(i1_2.k().d(t_2.Rtl), LoanDetailsComposables.titleLabelLambda, composer, b3_2.i or 48)
                if (w_2.P()) {
                    w_2.X()
                    // Both the traced and untraced paths return here. The composer.f() below is
                    // reached only when the body was skipped.
                    return
                }
                return
            }
            composer.f()
        }

        override fun o(composer: Any?, changed: Any?): Any? {
            Content(composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class BackButton : p_2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = BackButton()
        }

        fun Content(composer: m_2, changed: Int) {
            if (((changed and 3) != 2 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(-1452176224, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-3.<anonymous> (LoanDetailsScreen.kt:201)")
                }
                // The second argument carries text here and in MoreOptionsLabel. ReceiptIcon,
                // NavigationIcon, PaymentIcon and ChartIcon pass null in that position instead.
                h3_2.d(t0.a_2.a(a_2.a), "بازگشت", null, 0L, composer, 48, 12)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun o(composer: Any?, changed: Any?): Any? {
            Content(composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class MoreOptionsLabel : p_2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = MoreOptionsLabel()
        }

        fun Content(composer: m_2, changed: Int) {
            if (((changed and 3) != 2 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(-1626624377, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-4.<anonymous> (LoanDetailsScreen.kt:211)")
                }
                h3_2.d(v_2.a(b_2.a.a()), "گزینه\u200cهای بیشتر", null, 0L, composer, 48, 12)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun o(composer: Any?, changed: Any?): Any? {
            Content(composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class EditAmountLabel : p_2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = EditAmountLabel()
        }

        fun Content(composer: m_2, changed: Int) {
            if (((changed and 3) != 2 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(31414832, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-5.<anonymous> (LoanDetailsScreen.kt:222)")
                }
                // This shows the same text as EditInstallmentTitle but with default arguments.
                // Editing one string does not change the other.
                q9_2.g("ویرایش و رند کردن مبلغ اقساط", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun o(composer: Any?, changed: Any?): Any? {
            Content(composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class ReceiptIcon : p_2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = ReceiptIcon()
        }

        fun Content(composer: m_2, changed: Int) {
            if (((changed and 3) != 2 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(1533167539, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-6.<anonymous> (LoanDetailsScreen.kt:224)")
                }
                // The icon is built from b_2.a.a() through e_2.a. NavigationIcon, PaymentIcon and
                // ChartIcon follow the same shape with c0_2, y_2 and u0.g_2.
                h3_2.d(e_2.a(b_2.a.a()), null, null, 0L, composer, 48, 12)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun o(composer: Any?, changed: Any?): Any? {
            Content(composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class RetryButtonLabel : q_2<Any?, Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = RetryButtonLabel()
        }

        fun Content(scope: p0_2, composer: m_2, changed: Int) {
            // The body runs unless bits 0 and 4 of changed are exactly 16 (bit 4 set, bit 0 clear)
            // and composer.b() returns true. For example, changed = 16 may skip, while 0 or 17
            // always runs. scope is never read in the body.
            if (((changed and 17) != 16 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(1402623418, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-7.<anonymous> (LoanDetailsScreen.kt:318)")
                }
                q9_2.g("تلاش مجدد", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        /**
         * This three-argument adapter casts scope to p0_2 even though Content ignores it, so a
         * scope of another type still throws ClassCastException.
         */
        override fun l(scope: Any?, composer: Any?, changed: Any?): Any? {
            Content(scope as p0_2, composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class ColumnChartLabel : p_2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = ColumnChartLabel()
        }

        fun Content(composer: m_2, changed: Int) {
            if (((changed and 3) != 2 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(-671061393, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-8.<anonymous> (LoanDetailsScreen.kt:419)")
                }
                q9_2.g("نمودار ستونی", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun o(composer: Any?, changed: Any?): Any? {
            Content(composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class PieChartLabel : p_2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = PieChartLabel()
        }

        fun Content(composer: m_2, changed: Int) {
            if (((changed and 3) != 2 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(-1890979930, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-9.<anonymous> (LoanDetailsScreen.kt:427)")
                }
                q9_2.g("نمودار دایره\u200cای", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun o(composer: Any?, changed: Any?): Any? {
            Content(composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class InstallmentPlaceholder : p_2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = InstallmentPlaceholder()
        }

        fun Content(composer: m_2, changed: Int) {
            if (((changed and 3) != 2 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(1255390295, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-10.<anonymous> (LoanDetailsScreen.kt:462)")
                }
                q9_2.g("جست\u200cوجوی مبلغ قسط...", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun o(composer: Any?, changed: Any?): Any? {
            Content(composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class NavigationIcon : p_2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = NavigationIcon()
        }

        fun Content(composer: m_2, changed: Int) {
            if (((changed and 3) != 2 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(-1466875687, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-11.<anonymous> (LoanDetailsScreen.kt:464)")
                }
                // The second argument is null, as in the other icon entries that carry no text.
                h3_2.d(c0_2.a(b_2.a.a()), null, null, 0L, composer, 48, 12)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun o(composer: Any?, changed: Any?): Any? {
            Content(composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class AllLabel : p_2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = AllLabel()
        }

        fun Content(composer: m_2, changed: Int) {
            if (((changed and 3) != 2 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(-2074544710, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-12.<anonymous> (LoanDetailsScreen.kt:482)")
                }
                q9_2.g("همه", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun o(composer: Any?, changed: Any?): Any? {
            Content(composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class PaidLabel : p_2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = PaidLabel()
        }

        fun Content(composer: m_2, changed: Int) {
            if (((changed and 3) != 2 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(-1243130525, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-13.<anonymous> (LoanDetailsScreen.kt:488)")
                }
                q9_2.g("پرداخت شده", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun o(composer: Any?, changed: Any?): Any? {
            Content(composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class UnpaidLabel : p_2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = UnpaidLabel()
        }

        fun Content(composer: m_2, changed: Int) {
            if (((changed and 3) != 2 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(-671901182, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-14.<anonymous> (LoanDetailsScreen.kt:494)")
                }
                q9_2.g("پرداخت نشده", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun o(composer: Any?, changed: Any?): Any? {
            Content(composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class OverdueLabel : p_2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = OverdueLabel()
        }

        fun Content(composer: m_2, changed: Int) {
            if (((changed and 3) != 2 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(-100671839, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-15.<anonymous> (LoanDetailsScreen.kt:500)")
                }
                q9_2.g("معوقه", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun o(composer: Any?, changed: Any?): Any? {
            Content(composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class EditButtonLabel : q_2<Any?, Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = EditButtonLabel()
        }

        fun Content(scope: p0_2, composer: m_2, changed: Int) {
            // This uses the same bit-0/bit-4 test as RetryButtonLabel. The scope argument does not
            // affect whether the body runs.
            if (((changed and 17) != 16 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(-169523974, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-16.<anonymous> (LoanDetailsScreen.kt:636)")
                }
                q9_2.g("تأیید و ویرایش", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun l(scope: Any?, composer: Any?, changed: Any?): Any? {
            Content(scope as p0_2, composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class CancelButtonLabel : q_2<Any?, Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = CancelButtonLabel()
        }

        fun Content(scope: p0_2, composer: m_2, changed: Int) {
            if (((changed and 17) != 16 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(2029565003, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-17.<anonymous> (LoanDetailsScreen.kt:645)")
                }
                // This is the only label that fills the third argument, with n1_2.b.e(), alongside
                // the seventh with a0_2.i.a(). Its trailing numbers 1573254 and 262074 match
                // neither the plain pattern nor TitleLabel's, so keep them in step with whichever
                // arguments are filled.
                q9_2.g("لغو", null, n1_2.b.e(), null, 0L, null, a0_2.i.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 262074)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun l(scope: Any?, composer: Any?, changed: Any?): Any? {
            Content(scope as p0_2, composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class EditInstallmentTitle : p_2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = EditInstallmentTitle()
        }

        fun Content(composer: m_2, changed: Int) {
            if (((changed and 3) != 2 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(730328934, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-18.<anonymous> (LoanDetailsScreen.kt:587)")
                }
                // The argument pattern and trailing numbers match TitleLabel; only the text and
                // k3.w_2.f(17), instead of 19, differ. Changing one of the two does not change the
                // other.
                q9_2.g("ویرایش و رند کردن مبلغ اقساط", null, 0L, null, k3.w_2.f(17), null, a0_2.i.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262062)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun o(composer: Any?, changed: Any?): Any? {
            Content(composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class AmountLabel : p_2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = AmountLabel()
        }

        fun Content(composer: m_2, changed: Int) {
            if (((changed and 3) != 2 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(-1396705803, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-19.<anonymous> (LoanDetailsScreen.kt:611)")
                }
                // This text differs from AmountInTomanLabel's. The two entries are separate, so a
                // wording change has to be made in each.
                q9_2.g("مبلغ قسط (تومان)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun o(composer: Any?, changed: Any?): Any? {
            Content(composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class AmountInTomanLabel : p_2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = AmountInTomanLabel()
        }

        fun Content(composer: m_2, changed: Int) {
            if (((changed and 3) != 2 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(66932214, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-20.<anonymous> (LoanDetailsScreen.kt:610)")
                }
                q9_2.g("مبلغ قسط به تومان", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun o(composer: Any?, changed: Any?): Any? {
            Content(composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class ConfirmTextButton : q_2<Any?, Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = ConfirmTextButton()
        }

        fun Content(scope: p0_2, composer: m_2, changed: Int) {
            // This is the same bit-0/bit-4 skip test as the other q_2 entries, and scope is again
            // unused.
            if (((changed and 17) != 16 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(984773060, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-21.<anonymous> (LoanDetailsScreen.kt:708)")
                }
                q9_2.g("تأیید", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun l(scope: Any?, composer: Any?, changed: Any?): Any? {
            Content(scope as p0_2, composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class CancelTextButton : q_2<Any?, Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = CancelTextButton()
        }

        fun Content(scope: p0_2, composer: m_2, changed: Int) {
            if (((changed and 17) != 16 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(-791302014, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-22.<anonymous> (LoanDetailsScreen.kt:718)")
                }
                q9_2.g("انصراف", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun l(scope: Any?, composer: Any?, changed: Any?): Any? {
            Content(scope as p0_2, composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class ConfirmDialogQuestion : p_2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = ConfirmDialogQuestion()
        }

        fun Content(composer: m_2, changed: Int) {
            if (((changed and 3) != 2 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(-409718724, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-23.<anonymous> (LoanDetailsScreen.kt:685)")
                }
                q9_2.g("آیا می\u200cخواهید وضعیت این قسط را تغییر دهید؟", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun o(composer: Any?, changed: Any?): Any? {
            Content(composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class PaymentIcon : p_2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = PaymentIcon()
        }

        fun Content(composer: m_2, changed: Int) {
            if (((changed and 3) != 2 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(709515767, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-24.<anonymous> (LoanDetailsScreen.kt:818)")
                }
                // The icon is built through y_2.a from b_2.a.a(). The second argument is null, as
                // in the other icon entries that carry no text.
                h3_2.d(y_2.a(b_2.a.a()), null, null, 0L, composer, 48, 12)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun o(composer: Any?, changed: Any?): Any? {
            Content(composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }

    class ChartIcon : p_2<Any?, Any?, Any?> {
        companion object {
            @JvmField
            val Instance = ChartIcon()
        }

        fun Content(composer: m_2, changed: Int) {
            if (((changed and 3) != 2 || !composer.b())) {
                if (w_2.P()) {
                    w_2.Y(541680366, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$LoanDetailsScreenKt.lambda-25.<anonymous> (LoanDetailsScreen.kt:830)")
                }
                // u0.g_2 is written out in full because g_2 in this file already refers to the i1
                // import used to build the fields above.
                h3_2.d(u0.g_2.a(b_2.a.a()), null, null, 0L, composer, 48, 12)
                if (w_2.P()) {
                    w_2.X()
                    return
                }
                return
            }
            composer.f()
        }

        override fun o(composer: Any?, changed: Any?): Any? {
            Content(composer as m_2, (changed as Number).toInt())
            return h8.h0_2.a
        }
    }
}
