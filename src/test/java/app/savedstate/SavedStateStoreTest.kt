/*
 * Checks the bundle that SavedStateStore's provider saves. Each initial value is stored under its
 * key, a saved flow's current value replaces the initial one, and a registered provider's bundle
 * replaces both and is also pushed into that key's flow.
 */
package app.savedstate

import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedStateStoreTest {
    @Test fun providerBundlesTheValuesWithFlowsThenProvidersApplied() {
        val store = SavedStateStore(mapOf("name" to "Ali", "count" to 1, "page" to 2))
        store.savedFlows["count"] = MutableStateFlow(5)
        store.savedFlows["page"] = MutableStateFlow(7)
        val nested = bundleOf("scroll" to 40)
        store.providers["page"] = SavedStateRegistry.SavedStateProvider { nested }
        val observed = MutableStateFlow<Any?>(null)
        store.flows["page"] = observed

        val saved = store.savedStateProvider.saveState()

        // Flows and providers replace values but add no keys.
        assertEquals(setOf("name", "count", "page"), saved.keySet())
        assertEquals("Ali", saved.getString("name"))
        assertEquals(5, saved.getInt("count"))
        // For page, the provider wins over the saved flow's 7.
        assertEquals(nested, saved.getBundle("page"))
        assertEquals(nested, observed.value)
    }
}
