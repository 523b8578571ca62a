package compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.PopupProperties;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Library members the compiled-form code calls that Kotlin source cannot name: Compose's
 * {@code @PublishedApi internal} functions and objects (public in the bytecode), the {@code $stable}
 * fields the Compose compiler adds, and a TextUnit in the packed long form the compiled calls pass.
 * Java sees them as plain public members.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class HiddenApi {
    private HiddenApi() {
    }

    /** ComposeUiNode.Companion, whose node factory and setters the inlined layout code applies. */
    public static final UiNode COMPOSE_UI_NODE = new UiNode();
    public static final int MATERIAL_THEME_STABLE = MaterialTheme.$stable;
    public static final int CARD_DEFAULTS_STABLE = CardDefaults.$stable;

    @SuppressWarnings("deprecation")
    public static int currentCompositeKeyHash(Composer composer, int changed) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, changed);
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical verticalArrangement,
            Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal horizontalArrangement,
            Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }

    /** DropdownMenu's default properties. */
    public static PopupProperties defaultMenuProperties() {
        return AndroidMenu_androidKt.getDefaultMenuProperties();
    }

    /** {@code value.sp}: a TextUnit is a long in the compiled form. */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    /**
     * The five getters of {@code ComposeUiNode.Companion} that the inlined layout code uses. The node type
     * is left as Object, which is what it is to the Updater and the Composer.
     */
    public static final class UiNode {
        private UiNode() {
        }

        public Function0<Object> getConstructor() {
            return (Function0) ComposeUiNode.Companion.getConstructor();
        }

        public Function2<Object, Integer, Unit> getSetCompositeKeyHash() {
            return (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
        }

        public Function2<Object, MeasurePolicy, Unit> getSetMeasurePolicy() {
            return (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
        }

        public Function2<Object, Modifier, Unit> getSetModifier() {
            return (Function2) ComposeUiNode.Companion.getSetModifier();
        }

        public Function2<Object, CompositionLocalMap, Unit> getSetResolvedCompositionLocals() {
            return (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        }
    }
}
