/*
 * Holds fixed composable lambdas for a home screen: button labels, dialog titles and messages, a
 * title bar text with a menu icon, a welcome card, and a search placeholder with its icon. Each
 * lambda first tests its changed bits against composer.skipping and either calls
 * composer.skipToGroupEnd() or runs its body. The body sits between a paired traceEventStart and
 * traceEventEnd and emits Text or Icon with hand-packed bit masks. homeCard alone builds a column
 * layout node itself, and it needs a fixed order: measure policy and modifier first, then open the
 * node, set its properties, emit children, close it. No state is shared between the lambdas except
 * the composer each call receives.
 */
package app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height

import androidx.compose.foundation.layout.padding

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu

import androidx.compose.material.icons.filled.Search

import androidx.compose.runtime.Composer

import androidx.compose.runtime.Updater

import androidx.compose.runtime.isTraceInProgress

import androidx.compose.runtime.traceEventEnd

import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import androidx.compose.ui.unit.dp
import app.ui.Icon
import app.ui.Spacer
import app.ui.Text
import compose.HiddenApi
import compose.composableLambdaInstance

/**
 * Each property is built once when the object initialises, so every caller shares the same lambda
 * instance. The first argument of each composableLambdaInstance call is repeated verbatim in its
 * traceEventStart call, and the two must change together.
 */
internal object HomeScreenSingletons {
    // Dialog Buttons
    val confirmButton: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -530866025,
            false,
        ) { _: RowScope, composer: Composer, changed: Int ->
            if (
                (changed and 0b10001) != 0b10000 || !composer.skipping
            ) {
                // The body runs unless changed masked with 0b10001 equals 0b10000 and composer.skipping
                // is true. For example, changed 18 gives 18 and 17 = 16, so it falls to
                // composer.skipToGroupEnd() when skipping agrees, while changed 17 gives 17 and always
                // runs the body.
                if (isTraceInProgress()) {
                    // This traceEventStart and the traceEventEnd below sit under the same isTraceInProgress()
                    // check so they stay paired. A return placed between them would leave the first one
                    // unmatched.
                    traceEventStart(-530866025, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-1.<anonymous> (HomeScreen.kt:227)")
                }
                // In every Text call here, the last argument is 262142 (bits 1 to 17 set) with
                // one bit cleared for each position from 1 up that receives a value. This call
                // passes only position 0, so nothing is cleared. The composer argument puts 0b110
                // into a 3-bit slot per such position, with slot k starting at bit 3k, so 6 covers
                // position 0 alone.
                Text("\u062a\u0623\u06cc\u06cc\u062f", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                // Runs only after Text has returned, so the traced span covers the whole emission
                // of the label and nothing after it.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Reached only when changed and 0b10001 is 0b10000 and composer.skipping is true,
                // for example changed 16, since 16 and 17 = 16. Text is then not called on this
                // pass.
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Same shape as confirmButton but with its own key. The RowScope argument is ignored, so the
     * label is placed by whatever row invokes this lambda.
     */
    val cancelButton: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -1719658599,
            false,
        ) { _: RowScope, composer: Composer, changed: Int ->
            if (
                (changed and 0b10001) != 0b10000 || !composer.skipping
            ) {
                if (isTraceInProgress()) {
                    traceEventStart(-1719658599, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-2.<anonymous> (HomeScreen.kt:234)")
                }
                // Only position 0 is given, so 6 and 262142 match confirmButton. Adding another
                // argument here means clearing its bit in 262142 and, for positions within the
                // first int, putting 0b110 into its slot in the 6.
                Text("\u0644\u063a\u0648", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // For changed 16 with composer.skipping true the cancel label keeps whatever the
                // previous pass emitted.
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    // Restore Dialog
    val restoreConfirmText: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -932549218,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0b11) != 0b10 || !composer.skipping) {
                // This is the two-parameter form of the check. It skips only when changed and 0b11
                // is exactly 0b10 and composer.skipping is true, so changed 3 always runs the body.
                if (isTraceInProgress()) {
                    traceEventStart(-932549218, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-3.<anonymous> (HomeScreen.kt:218)")
                }
                // Positions 1 and 10 are given. 261116 is 262142 minus 2 (bit 1) and 1024 (bit
                // 10). 54 is 6 + (6 shl 3), marking slots 0 and 1, and the second mask int stays
                // 0, so position 10 gets no slot mark in either int.
                Text("\u062a\u0623\u06cc\u06cc\u062f \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc", Modifier.fillMaxWidth(), 0L, null, 0L, null, null, null, 0L, null, TextAlign.Right, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 261116)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // With changed 2 (2 and 3 = 2) and composer.skipping true, control comes here and
                // the title is not emitted on this pass. Changed 0 or 1 never gets here.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Apart from its key and string, this uses the same Text arguments as restoreConfirmText:
     * Modifier.fillMaxWidth() at position 1 and TextAlign.Right at position 10. The masks 54 and
     * 261116 therefore carry over unchanged.
     */
    val restoreConfirmMessage: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            620538143,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0b11) != 0b10 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(620538143, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-4.<anonymous> (HomeScreen.kt:219)")
                }
                Text("\u0622\u06cc\u0627 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f \u06a9\u0647 \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u06cc\u062f \u0646\u0633\u062e\u0647 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646 \u0631\u0627 \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u06a9\u0646\u06cc\u062f\u061f \u0627\u06cc\u0646 \u0639\u0645\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0641\u0639\u0644\u06cc \u0634\u0645\u0627 \u0631\u0627 \u0628\u0627\u0632\u0646\u0648\u06cc\u0633\u06cc \u062e\u0648\u0627\u0647\u062f \u06a9\u0631\u062f", Modifier.fillMaxWidth(), 0L, null, 0L, null, null, null, 0L, null, TextAlign.Right, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 261116)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // For the two-parameter form only bits 0 and 1 of changed take part in the test.
                // Higher bits make no difference here.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    // Logout Dialog
    val logoutButton: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -2076875648,
            false,
        ) { _: RowScope, composer: Composer, changed: Int ->
            if (
                (changed and 0b10001) != 0b10000 || !composer.skipping
            ) {
                if (isTraceInProgress()) {
                    traceEventStart(-2076875648, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-5.<anonymous> (HomeScreen.kt:250)")
                }
                // Adds color at position 2 and weight at position 6. 262074 = 262142 − 4 − 64, and
                // 1573254 = 6 + (6 shl 6) + (6 shl 18), marking slots 0, 2 and 6. Color.Red.value
                // is the color's ULong form, turned into a Long for this parameter.
                Text("\u062e\u0631\u0648\u062c", null, Color.Red.value.toLong(), null, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 262074)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * cancelLogoutButton and cancelDeleteButton pass the same string, but they have different
     * keys, so the composer treats them as separate groups. Merging them would change the key seen
     * by whichever caller switches.
     */
    val cancelLogoutButton: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -2045238526,
            false,
        ) { _: RowScope, composer: Composer, changed: Int ->
            if (
                (changed and 0b10001) != 0b10000 || !composer.skipping
            ) {
                if (isTraceInProgress()) {
                    traceEventStart(-2045238526, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-6.<anonymous> (HomeScreen.kt:255)")
                }
                // Only position 0 is given, so the plain masks 6 and 262142 apply.
                Text("\u0627\u0646\u0635\u0631\u0627\u0641", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Bold, full width and right aligned. Compared with restoreConfirmText, position 6 is added.
     */
    val logoutText: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1547367481,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0b11) != 0b10 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-1547367481, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-7.<anonymous> (HomeScreen.kt:243)")
                }
                // Positions 1, 6 and 10 are given. 261052 = 262142 − 2 − 64 − 1024. 1572918 = 6 +
                // 48 + (6 shl 18), marking slots 0, 1 and 6, while position 10 again has no slot
                // mark.
                Text("\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc", Modifier.fillMaxWidth(), 0L, null, 0L, null, FontWeight.Bold, null, 0L, null, TextAlign.Right, 0L, 0, false, 0, 0, null, null, composer, 1572918, 0, 261052)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    val logoutConfirmText: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            615934728,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0b11) != 0b10 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(615934728, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-8.<anonymous> (HomeScreen.kt:244)")
                }
                // Same mask pair as restoreConfirmText (54 and 261116), because only the modifier
                // and alignment are passed besides the string.
                Text("\u0622\u06cc\u0627 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f \u06a9\u0647 \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0632 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f\u061f", Modifier.fillMaxWidth(), 0L, null, 0L, null, null, null, 0L, null, TextAlign.Right, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 261116)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    // Title and menu icon
    val accountantTitle: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -680670444,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0b11) != 0b10 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-680670444, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-9.<anonymous> (HomeScreen.kt:470)")
                }
                // Positions 2, 4 and 6 are set. 262058 = 262142 − 4 − 16 − 64, and 1597830 = 6 +
                // 384 + 24576 + 1572864, one 0b110 each in slots 0, 2, 4 and 6.
                Text(
                    "\u062f\u0633\u062a\u06cc\u0627\u0631 \u062d\u0633\u0627\u0628\u062f\u0627\u0631\u06cc",
                    null,
                    Color.White.value.toLong(),
                    null,
                    HiddenApi.sp(20),
                    null,
                    FontWeight.Bold,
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
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * A Function2, so the skip test uses 0b11 rather than 0b10001. There is no scope parameter
     * occupying the low slot.
     */
    val openMenuIcon: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            630774708,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0b11) != 0b10 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(630774708, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-10.<anonymous> (HomeScreen.kt:476)")
                }
                // The same packing applies to Icon. 3120 = (6 shl 3) + (6 shl 9) fills slots 1
                // and 3, and the trailing 4 marks position 2, which is left as null.
                Icon(Icons.Default.Menu, "\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0645\u0646\u0648", null, Color.White.value.toLong(), composer, 3120, 4)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping leaves the icon from the previous pass in place. The Icon call and its
                // masks do not run.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    // Home Card
    val homeCard: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(
            971614098,
            false,
        ) { _: ColumnScope, composer: Composer, changed: Int ->
            if (
                (changed and 0b10001) != 0b10000 || !composer.skipping
            ) {
                // The trace span opened below is closed only after composer.endNode(), so it
                // encloses the whole column and its three children.
                if (isTraceInProgress()) {
                    traceEventStart(971614098, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-11.<anonymous> (HomeScreen.kt:499)")
                }
                // Inlined column layout node holding the welcome texts
                val modifier = Modifier
                // paddedModifier is used only for the column. The spacer below starts again from
                // the bare modifier, so it does not pick up what fillMaxWidth and padding add here.
                val paddedModifier = modifier.fillMaxWidth().padding(24.dp)
                // Passed into columnMeasurePolicy. It centres the children across the width that
                // fillMaxWidth gives the column.
                val horizontalAlignment = Alignment.CenterHorizontally
                // 48 is 0b110 in the slot at bit 3, so under the packing described above it marks
                // the second argument, horizontalAlignment. The call is made on every pass that
                // reaches the body.
                val measurePolicy = HiddenApi.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
                // The 0 means no slot is marked for this call. The result is compared against the
                // remembered value before it is written to the node.
                val compositeKeyHash = HiddenApi.currentCompositeKeyHash(composer, 0)
                // Read before the node is opened and written to it through
                // setResolvedCompositionLocals once the node exists.
                val localMap = composer.currentCompositionLocalMap
                // Built from paddedModifier before the node is opened. It is written last among
                // the node properties, through setModifier.
                val materializedModifier = HiddenApi.materializeModifier(composer, paddedModifier)
                val nodeCompanion = HiddenApi.COMPOSE_UI_NODE
                // Used only on the inserting branch. When the node already exists the factory is
                // ignored.
                val nodeFactory = nodeCompanion.constructor
                // This check comes before composer.startReusableNode(), so invalidApplier() runs before
                // anything is opened.
                if (composer.applier == null) {
                    HiddenApi.invalidApplier()
                }
                // Opens what composer.endNode() closes after the two texts and the spacer. Everything
                // emitted into the column must stay between these two calls.
                composer.startReusableNode()
                // composer.inserting chooses between creating through nodeFactory and calling
                // composer.useNode(). The updater writes below run in both cases.
                if (composer.inserting) {
                    // First composition of this slot: a new node is created through nodeFactory,
                    // and the setters below then fill it.
                    composer.createNode(nodeFactory)
                } else {
                    // Later passes reuse the existing node, so only the setters below decide what
                    // changes on it.
                    composer.useNode()
                }
                // Updater.set writes a value only when inserting or when it differs from the
                // remembered one, which is the same rule spelled out for the hash below.
                val updater = Updater<Any>(composer)
                // Written before the children are emitted, so the column's policy is on the node
                // by the time the Text and Spacer calls add to it.
                updater.set(measurePolicy, nodeCompanion.setMeasurePolicy)
                updater.set(localMap, nodeCompanion.setResolvedCompositionLocals)
                // Kept in a local because the hash is written through composer.apply rather than
                // updater.set.
                val setCompositeKeyHash = nodeCompanion.setCompositeKeyHash
                // The hash is rewritten only when inserting or when the remembered value differs, so
                // an unchanged hash causes no write on later passes.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    // Remembered before applying, so the next pass compares against the value just
                    // written.
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                // The last property written, after the measure policy, locals and hash.
                updater.set(materializedModifier, nodeCompanion.setModifier)
                // Same masks as accountantTitle, since positions 2, 4 and 6 are given.
                // Color(4284882943L) is built from a Long and its value goes in at position 2 like
                // the named colors.
                Text("\u062e\u0648\u0634 \u0622\u0645\u062f\u06cc\u062f", null, Color(4284882943L).value.toLong(), null, HiddenApi.sp(24), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
                // Starts from the bare modifier, so only height applies. The 6 marks Spacer's
                // position 0.
                Spacer(modifier.height(8.dp), composer, 6)
                // Positions 2 and 4 only: 262122 = 262142 − 4 − 16, and 24966 = 6 + 384 + 24576
                // marks slots 0, 2 and 4.
                Text("\u0627\u0642\u0633\u0627\u0637 \u0648 \u0627\u0645\u0648\u0631 \u0645\u0627\u0644\u06cc \u062e\u0648\u062f \u0631\u0627 \u0645\u062f\u06cc\u0631\u06cc\u062a \u06a9\u0646\u06cc\u062f", null, Color.Gray.value.toLong(), null, HiddenApi.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                // This must stay after the last child. Removing it would leave the startReusableNode()
                // above unclosed.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // In the skipping case no node is started, so there is no endNode call to balance.
                composer.skipToGroupEnd()
            }
        } as Function3<ColumnScope, Composer, Int, Unit>

    // Delete Dialog Content
    val cancelDeleteButton: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1825297468, false) { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0b10001) != 0b10000 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-1825297468, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-13.<anonymous> (HomeScreen.kt:576)")
                }
                // The Text call is identical to cancelLogoutButton's, so the masks 6 and 262142
                // apply.
                Text("\u0627\u0646\u0635\u0631\u0627\u0641", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    val deleteConfirmTitle: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1359592585, false) { composer: Composer, changed: Int ->
            if ((changed and 0b11) != 0b10 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(1359592585, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-14.<anonymous> (HomeScreen.kt:573)")
                }
                // Same layout arguments and masks as restoreConfirmText: full width, right
                // aligned, 54 and 261116.
                Text("\u062d\u0630\u0641 \u0648\u0627\u0645", Modifier.fillMaxWidth(), 0L, null, 0L, null, null, null, 0L, null, TextAlign.Right, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 261116)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    val deleteConfirmText: Function2<Composer, Int, Unit> =
        composableLambdaInstance(655729610, false) { composer: Composer, changed: Int ->
            if ((changed and 0b11) != 0b10 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(655729610, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-15.<anonymous> (HomeScreen.kt:574)")
                }
                // Same arguments again apart from the string and key. Changing the alignment here
                // would mean reworking both masks.
                Text("\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u0648\u0627\u0645 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f", Modifier.fillMaxWidth(), 0L, null, 0L, null, null, null, 0L, null, TextAlign.Right, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 261116)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Declared after the other delete lambdas, but its key and position in the object are
     * independent; callers reach it by property name.
     */
    val deleteButton: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -417571518,
            false,
        ) { _: RowScope, composer: Composer, changed: Int ->
            if (
                (changed and 0b10001) != 0b10000 ||
                !composer.skipping
            ) {
                if (isTraceInProgress()) {
                    traceEventStart(-417571518, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-12.<anonymous> (HomeScreen.kt:575)")
                }
                // 0b110000110 is 6 + (6 shl 6), marking slots 0 and 2. 262138 = 262142 − 4 clears
                // only bit 2. Unlike logoutButton, no weight is passed, so bit 6 stays set.
                Text("\u062d\u0630\u0641", null, Color.Red.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0b110000110, 0, 262138)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    val searchPlaceholder: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -778986679,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0b11) != 0b10 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-778986679, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-16.<anonymous> (HomeScreen.kt:587)")
                }
                // Only position 0 is given, so the masks are the plain 6 and 262142.
                Text("\u062c\u0633\u062a\u200c\u0648\u062c\u0648...", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    val searchIcon: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1828358680,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0b11) != 0b10 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-1828358680, changed, -1, "site.lanreria.accountingassistant.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-17.<anonymous> (HomeScreen.kt:588)")
                }
                // 0b110000 equals 48, marking slot 1 for the null description, and slot 0 gets no
                // mark here just as in openMenuIcon. 0b1100 sets bits 2 and 3, so positions 2 and
                // 3 are marked the way the 4 in openMenuIcon marks position 2. The 0L at position
                // 3 is therefore treated like the null at position 2, not like the white tint
                // passed there.
                Icon(Icons.Default.Search, null, null, 0L, composer, 0b110000, 0b1100)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
