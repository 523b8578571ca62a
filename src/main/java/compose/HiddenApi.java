package compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.PopupProperties;

/**
 * Library members the compiled-form code calls that Kotlin source cannot name: Compose's
 * {@code @PublishedApi internal} functions and objects (public in the bytecode), the {@code $stable}
 * fields the Compose compiler adds, and a TextUnit in the packed long form the compiled calls pass.
 * Java sees them as plain public members; the Kotlin shims in a1, f0, n1, k3, app.ui and x0 hand on here.
 */
public final class HiddenApi {
    private HiddenApi() {
    }

    public static final BoxScope BOX_SCOPE = BoxScopeInstance.INSTANCE;
    public static final ColumnScope COLUMN_SCOPE = ColumnScopeInstance.INSTANCE;
    public static final RowScope ROW_SCOPE = RowScopeInstance.INSTANCE;
    public static final int PROVIDED_VALUE_STABLE = ProvidedValue.$stable;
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
}
