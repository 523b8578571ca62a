package n2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * {@code ComposeUiNode} (R8 name g_2) is {@code @PublishedApi internal}, so Kotlin source cannot name it;
 * Java can. {@link #l} stands for {@code ComposeUiNode.Companion}: a..e are the five of its getters the
 * inlined layout code uses (the node factory and the setters it applies through the Updater). The node
 * type is left as Object, which is what it is to the Updater and the Composer.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class g_2 {
    private g_2() {
    }

    public static final Companion l = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public Function0<Object> a() {
            return (Function0) ComposeUiNode.Companion.getConstructor();
        }

        public Function2<Object, Integer, Unit> b() {
            return (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
        }

        public Function2<Object, MeasurePolicy, Unit> c() {
            return (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
        }

        public Function2<Object, Modifier, Unit> d() {
            return (Function2) ComposeUiNode.Companion.getSetModifier();
        }

        public Function2<Object, CompositionLocalMap, Unit> e() {
            return (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        }
    }
}
