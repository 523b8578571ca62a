package app.ui.home

import a1.k5_2
import a1.m_2
import a1.w_2

import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.e_2

import c3.a0_2

import f0.i_2
import f0.p0_2

import i1.g_2

import j3.j_2

import k3.h_2

import n1.k_2

import s0.b_2

import u0.c0_2
import u0.t_2

import u1.n1_2
import u1.o1_2

import w8.p_2
import w8.q_2

import app.ui.h3_2
import app.ui.q9_2

/**
 * Each property is built once when the object initialises, so every caller shares the same lambda
 * instance. The first argument of each g_2.b call is repeated verbatim in its w_2.Y call, and the
 * two must change together.
 */
internal object HomeScreenSingletons {
    // Dialog Buttons
    val confirmButton: q_2<p0_2, m_2, Int, Unit> =
        g_2.b(
            -530866025,
            false,
        ) { _: p0_2, composer: m_2, changed: Int ->
            if (
                (changed and 0b10001) != 0b10000 || !composer.b()
            ) {
                // The body runs unless changed masked with 0b10001 equals 0b10000 and composer.b()
                // is true. For example, changed 18 gives 18 and 17 = 16, so it falls to
                // composer.f() when b() agrees, while changed 17 gives 17 and always runs the
                // body.
                if (w_2.P()) {
                    // This w_2.Y and the w_2.X below sit under the same w_2.P() check so they stay
                    // paired. A return placed between them would leave the first one unmatched.
                    w_2.Y(-530866025, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-1.<anonymous> (HomeScreen.kt:227)")
                }
                // In every q9_2.g call here, the last argument is 262142 (bits 1 to 17 set) with
                // one bit cleared for each position from 1 up that receives a value. This call
                // passes only position 0, so nothing is cleared. The composer argument puts 0b110
                // into a 3-bit slot per such position, with slot k starting at bit 3k, so 6 covers
                // position 0 alone.
                q9_2.g("\u062a\u0623\u06cc\u06cc\u062f", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (w_2.P()) {
                    w_2.X()
                }
            } else {
                // Taken only on the skip path, and nothing inside the branch above runs then.
                composer.f()
            }
        } as q_2<p0_2, m_2, Int, Unit>

    val cancelButton: q_2<p0_2, m_2, Int, Unit> =
        g_2.b(
            -1719658599,
            false,
        ) { _: p0_2, composer: m_2, changed: Int ->
            if (
                (changed and 0b10001) != 0b10000 || !composer.b()
            ) {
                if (w_2.P()) {
                    w_2.Y(-1719658599, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-2.<anonymous> (HomeScreen.kt:234)")
                }
                q9_2.g("\u0644\u063a\u0648", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (w_2.P()) {
                    w_2.X()
                }
            } else {
                composer.f()
            }
        } as q_2<p0_2, m_2, Int, Unit>

    // Restore Dialog
    val restoreConfirmText: p_2<m_2, Int, Unit> =
        g_2.b(
            -932549218,
            false,
        ) { composer: m_2, changed: Int ->
            if ((changed and 0b11) != 0b10 || !composer.b()) {
                // This is the two-parameter form of the check. It skips only when changed and 0b11
                // is exactly 0b10 and composer.b() is true, so changed 3 always runs the body.
                if (w_2.P()) {
                    w_2.Y(-932549218, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-3.<anonymous> (HomeScreen.kt:218)")
                }
                // Positions 1 and 10 are set here. 262142 - 261116 = 1026 = 2 + 1024 clears bits 1
                // and 10, and 54 = 6 + (6 shl 3) fills slots 0 and 1. Adding or dropping an
                // argument means updating both numbers.
                q9_2.g("\u062a\u0623\u06cc\u06cc\u062f \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc", e_2.h(n1.m_2.a_5, 0f, 1, null), 0L, null, 0L, null, null, null, 0L, null, j_2.h(j_2.b.e()), 0L, 0, false, 0, 0, null, null, composer, 54, 0, 261116)
                if (w_2.P()) {
                    w_2.X()
                }
            } else {
                composer.f()
            }
        } as p_2<m_2, Int, Unit>

    val restoreConfirmMessage: p_2<m_2, Int, Unit> =
        g_2.b(
            620538143,
            false,
        ) { composer: m_2, changed: Int ->
            if ((changed and 0b11) != 0b10 || !composer.b()) {
                if (w_2.P()) {
                    w_2.Y(620538143, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-4.<anonymous> (HomeScreen.kt:219)")
                }
                q9_2.g("\u0622\u06cc\u0627 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f \u06a9\u0647 \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u06cc\u062f \u0646\u0633\u062e\u0647 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646 \u0631\u0627 \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u06a9\u0646\u06cc\u062f\u061f \u0627\u06cc\u0646 \u0639\u0645\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0641\u0639\u0644\u06cc \u0634\u0645\u0627 \u0631\u0627 \u0628\u0627\u0632\u0646\u0648\u06cc\u0633\u06cc \u062e\u0648\u0627\u0647\u062f \u06a9\u0631\u062f", e_2.h(n1.m_2.a_5, 0f, 1, null), 0L, null, 0L, null, null, null, 0L, null, j_2.h(j_2.b.e()), 0L, 0, false, 0, 0, null, null, composer, 54, 0, 261116)
                if (w_2.P()) {
                    w_2.X()
                }
            } else {
                composer.f()
            }
        } as p_2<m_2, Int, Unit>

    // Logout Dialog
    val logoutButton: q_2<p0_2, m_2, Int, Unit> =
        g_2.b(
            -2076875648,
            false,
        ) { _: p0_2, composer: m_2, changed: Int ->
            if (
                (changed and 0b10001) != 0b10000 || !composer.b()
            ) {
                if (w_2.P()) {
                    w_2.Y(-2076875648, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-5.<anonymous> (HomeScreen.kt:250)")
                }
                // Positions 2 and 6 are set. 262142 - 262074 = 68 = 4 + 64, and 1573254 = 6 + (6
                // shl 6) + (6 shl 18).
                q9_2.g("\u062e\u0631\u0648\u062c", null, n1_2.b.e(), null, 0L, null, a0_2.i.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 262074)
                if (w_2.P()) {
                    w_2.X()
                }
            } else {
                composer.f()
            }
        } as q_2<p0_2, m_2, Int, Unit>

    val cancelLogoutButton: q_2<p0_2, m_2, Int, Unit> =
        g_2.b(
            -2045238526,
            false,
        ) { _: p0_2, composer: m_2, changed: Int ->
            if (
                (changed and 0b10001) != 0b10000 || !composer.b()
            ) {
                if (w_2.P()) {
                    w_2.Y(-2045238526, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-6.<anonymous> (HomeScreen.kt:255)")
                }
                q9_2.g("\u0627\u0646\u0635\u0631\u0627\u0641", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (w_2.P()) {
                    w_2.X()
                }
            } else {
                composer.f()
            }
        } as q_2<p0_2, m_2, Int, Unit>

    val logoutText: p_2<m_2, Int, Unit> =
        g_2.b(
            -1547367481,
            false,
        ) { composer: m_2, changed: Int ->
            if ((changed and 0b11) != 0b10 || !composer.b()) {
                if (w_2.P()) {
                    w_2.Y(-1547367481, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-7.<anonymous> (HomeScreen.kt:243)")
                }
                // 1572918 = 6 + 48 + (6 shl 18) fills slots 0, 1 and 6. Position 10 lies past what
                // this int holds and is marked only in the last argument, where 262142 - 261052 =
                // 1090 = 2 + 64 + 1024.
                q9_2.g("\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc", e_2.h(n1.m_2.a_5, 0f, 1, null), 0L, null, 0L, null, a0_2.i.a(), null, 0L, null, j_2.h(j_2.b.e()), 0L, 0, false, 0, 0, null, null, composer, 1572918, 0, 261052)
                if (w_2.P()) {
                    w_2.X()
                }
            } else {
                composer.f()
            }
        } as p_2<m_2, Int, Unit>

    val logoutConfirmText: p_2<m_2, Int, Unit> =
        g_2.b(
            615934728,
            false,
        ) { composer: m_2, changed: Int ->
            if ((changed and 0b11) != 0b10 || !composer.b()) {
                if (w_2.P()) {
                    w_2.Y(615934728, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-8.<anonymous> (HomeScreen.kt:244)")
                }
                q9_2.g("\u0622\u06cc\u0627 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f \u06a9\u0647 \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0632 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f\u061f", e_2.h(n1.m_2.a_5, 0f, 1, null), 0L, null, 0L, null, null, null, 0L, null, j_2.h(j_2.b.e()), 0L, 0, false, 0, 0, null, null, composer, 54, 0, 261116)
                if (w_2.P()) {
                    w_2.X()
                }
            } else {
                composer.f()
            }
        } as p_2<m_2, Int, Unit>

    // Title and menu icon
    val accountantTitle: p_2<m_2, Int, Unit> =
        g_2.b(
            -680670444,
            false,
        ) { composer: m_2, changed: Int ->
            if ((changed and 0b11) != 0b10 || !composer.b()) {
                if (w_2.P()) {
                    w_2.Y(-680670444, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-9.<anonymous> (HomeScreen.kt:470)")
                }
                // 1597830 = 6 + (6 shl 6) + (6 shl 12) + (6 shl 18) for positions 0, 2, 4 and 6,
                // matching 262142 - 262058 = 84 = 4 + 16 + 64.
                q9_2.g(
                    "\u062f\u0633\u062a\u06cc\u0627\u0631 \u062d\u0633\u0627\u0628\u062f\u0627\u0631\u06cc",
                    null,
                    n1_2.b.h(),
                    null,
                    k3.w_2.f(20),
                    null,
                    a0_2.i.a(),
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    1597830,
                    0,
                    262058,
                )
                if (w_2.P()) {
                    w_2.X()
                }
            } else {
                composer.f()
            }
        } as p_2<m_2, Int, Unit>

    val openMenuIcon: p_2<m_2, Int, Unit> =
        g_2.b(
            630774708,
            false,
        ) { composer: m_2, changed: Int ->
            if ((changed and 0b11) != 0b10 || !composer.b()) {
                if (w_2.P()) {
                    w_2.Y(630774708, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-10.<anonymous> (HomeScreen.kt:476)")
                }
                // The same packing applies to h3_2.d. 3120 = (6 shl 3) + (6 shl 9) fills slots 1
                // and 3, and the trailing 4 marks position 2, which is left as null.
                h3_2.d(t_2.a(b_2.a.a()), "\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0645\u0646\u0648", null, n1_2.b.h(), composer, 3120, 4)
                if (w_2.P()) {
                    w_2.X()
                }
            } else {
                composer.f()
            }
        } as p_2<m_2, Int, Unit>

    // Home Card
    val homeCard: q_2<i_2, m_2, Int, Unit> =
        g_2.b(
            971614098,
            false,
        ) { _: i_2, composer: m_2, changed: Int ->
            if (
                (changed and 0b10001) != 0b10000 || !composer.b()
            ) {
                if (w_2.P()) {
                    w_2.Y(971614098, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-11.<anonymous> (HomeScreen.kt:499)")
                }
                // Inlined column layout node holding the welcome texts
                val modifier = n1.m_2.a_5
                // paddedModifier is used only for the column. The spacer below starts again from
                // the bare modifier, so it does not pick up what e_2.h and d_2.i add here.
                val paddedModifier = d_2.i(e_2.h(modifier, 0f, 1, null), h_2.l(24))
                val horizontalAlignment = n1.e_2.a.g()
                val measurePolicy = f0.g_2.a(f0.b_2.a.f(), horizontalAlignment, composer, 48)
                val compositeKeyHash = a1.h_2.a(composer, 0)
                val localMap = composer.y()
                val materializedModifier = k_2.e(composer, paddedModifier)
                val nodeCompanion = n2.g_2.l
                val nodeFactory = nodeCompanion.a()
                // This check comes before composer.C(), so a1.h_2.d() runs before anything is
                // opened.
                if (composer.J() == null) {
                    a1.h_2.d()
                }
                // Opens what composer.A() closes after the two texts and the spacer. Everything
                // emitted into the column must stay between these two calls.
                composer.C()
                // composer.H() chooses between creating through nodeFactory and calling
                // composer.d(). The updater writes below run in both cases.
                if (composer.H()) {
                    composer.a(nodeFactory)
                } else {
                    composer.d()
                }
                val updater = k5_2.a(composer)
                k5_2.b(updater, measurePolicy, nodeCompanion.c())
                k5_2.b(updater, localMap, nodeCompanion.e())
                val setCompositeKeyHash = nodeCompanion.b()
                // The hash is rewritten only when H() is true or the stored value t() differs, so
                // an unchanged hash causes no write on later passes.
                if (updater.H() || updater.t() != compositeKeyHash) {
                    updater.M(compositeKeyHash)
                    updater.p(compositeKeyHash, setCompositeKeyHash)
                }
                k5_2.b(updater, materializedModifier, nodeCompanion.d())
                val columnScope = f0.j_2.a
                // 1597830 fills slots 0, 2, 4 and 6, and 262058 clears bits 2, 4 and 6, the same
                // shape as the title call above.
                q9_2.g("\u062e\u0648\u0634 \u0622\u0645\u062f\u06cc\u062f", null, o1_2.d(4284882943L), null, k3.w_2.f(24), null, a0_2.i.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
                f0.s0_2.a(e_2.i(modifier, h_2.l(8)), composer, 6)
                // 24966 = 6 + (6 shl 6) + (6 shl 12) for positions 0, 2 and 4, and 262142 - 262122
                // = 20 = 4 + 16.
                q9_2.g("\u0627\u0642\u0633\u0627\u0637 \u0648 \u0627\u0645\u0648\u0631 \u0645\u0627\u0644\u06cc \u062e\u0648\u062f \u0631\u0627 \u0645\u062f\u06cc\u0631\u06cc\u062a \u06a9\u0646\u06cc\u062f", null, n1_2.b.c(), null, k3.w_2.f(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                // This must stay after the last child. Removing it would leave the C() above
                // unclosed.
                composer.A()
                if (w_2.P()) {
                    w_2.X()
                }
            } else {
                composer.f()
            }
        } as q_2<i_2, m_2, Int, Unit>

    // Delete Dialog Content
    val cancelDeleteButton: q_2<p0_2, m_2, Int, Unit> =
        g_2.b(-1825297468, false) { _: p0_2, composer: m_2, changed: Int ->
            if ((changed and 0b10001) != 0b10000 || !composer.b()) {
                if (w_2.P()) {
                    w_2.Y(-1825297468, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-13.<anonymous> (HomeScreen.kt:576)")
                }
                q9_2.g("\u0627\u0646\u0635\u0631\u0627\u0641", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (w_2.P()) {
                    w_2.X()
                }
            } else {
                composer.f()
            }
        } as q_2<p0_2, m_2, Int, Unit>

    val deleteConfirmTitle: p_2<m_2, Int, Unit> =
        g_2.b(1359592585, false) { composer: m_2, changed: Int ->
            if ((changed and 0b11) != 0b10 || !composer.b()) {
                if (w_2.P()) {
                    w_2.Y(1359592585, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-14.<anonymous> (HomeScreen.kt:573)")
                }
                q9_2.g("\u062d\u0630\u0641 \u0648\u0627\u0645", e_2.h(n1.m_2.a_5, 0f, 1, null), 0L, null, 0L, null, null, null, 0L, null, j_2.h(j_2.b.e()), 0L, 0, false, 0, 0, null, null, composer, 54, 0, 261116)
                if (w_2.P()) {
                    w_2.X()
                }
            } else {
                composer.f()
            }
        } as p_2<m_2, Int, Unit>

    val deleteConfirmText: p_2<m_2, Int, Unit> =
        g_2.b(655729610, false) { composer: m_2, changed: Int ->
            if ((changed and 0b11) != 0b10 || !composer.b()) {
                if (w_2.P()) {
                    w_2.Y(655729610, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-15.<anonymous> (HomeScreen.kt:574)")
                }
                q9_2.g("\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u0648\u0627\u0645 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f", e_2.h(n1.m_2.a_5, 0f, 1, null), 0L, null, 0L, null, null, null, 0L, null, j_2.h(j_2.b.e()), 0L, 0, false, 0, 0, null, null, composer, 54, 0, 261116)
                if (w_2.P()) {
                    w_2.X()
                }
            } else {
                composer.f()
            }
        } as p_2<m_2, Int, Unit>

    val deleteButton: q_2<p0_2, m_2, Int, Unit> =
        g_2.b(
            -417571518,
            false,
        ) { _: p0_2, composer: m_2, changed: Int ->
            if (
                (changed and 0b10001) != 0b10000 ||
                !composer.b()
            ) {
                if (w_2.P()) {
                    w_2.Y(-417571518, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-12.<anonymous> (HomeScreen.kt:575)")
                }
                // 0b110000110 = 6 + (6 shl 6) fills slots 0 and 2, and 262142 - 262138 = 4 clears
                // bit 2 for the value passed at position 2.
                q9_2.g("\u062d\u0630\u0641", null, n1_2.b.e(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0b110000110, 0, 262138)
                if (w_2.P()) {
                    w_2.X()
                }
            } else {
                composer.f()
            }
        } as q_2<p0_2, m_2, Int, Unit>

    val loadingText: p_2<m_2, Int, Unit> =
        g_2.b(
            -778986679,
            false,
        ) { composer: m_2, changed: Int ->
            if ((changed and 0b11) != 0b10 || !composer.b()) {
                if (w_2.P()) {
                    w_2.Y(-778986679, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-16.<anonymous> (HomeScreen.kt:587)")
                }
                q9_2.g("\u062c\u0633\u062a\u200c\u0648\u062c\u0648...", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (w_2.P()) {
                    w_2.X()
                }
            } else {
                composer.f()
            }
        } as p_2<m_2, Int, Unit>

    val loadingIndicator: p_2<m_2, Int, Unit> =
        g_2.b(
            -1828358680,
            false,
        ) { composer: m_2, changed: Int ->
            if ((changed and 0b11) != 0b10 || !composer.b()) {
                if (w_2.P()) {
                    w_2.Y(-1828358680, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-17.<anonymous> (HomeScreen.kt:588)")
                }
                // 0b110000 fills slot 1, where null is passed, and 0b1100 marks positions 2 and 3,
                // which are left at their given values.
                h3_2.d(c0_2.a(b_2.a.a()), null, null, 0L, composer, 0b110000, 0b1100)
                if (w_2.P()) {
                    w_2.X()
                }
            } else {
                composer.f()
            }
        } as p_2<m_2, Int, Unit>
}
