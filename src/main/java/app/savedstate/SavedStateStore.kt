package app.savedstate

import androidx.core.os.bundleOf
import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.write
import kotlinx.coroutines.flow.MutableStateFlow

internal class SavedStateStore(
    initialState: Map<String, Any?> = emptyMap(),
) {
    /**
     * Copies initialState, so later writes never change the caller's map.
     */
    val values: MutableMap<String, Any?> = initialState.toMutableMap()
    val providers: MutableMap<String, SavedStateRegistry.SavedStateProvider> = mutableMapOf()
    val flows: MutableMap<String, MutableStateFlow<Any?>> = mutableMapOf()
    val savedFlows: MutableMap<String, MutableStateFlow<Any?>> = mutableMapOf()

    val savedStateProvider: SavedStateRegistry.SavedStateProvider =
        SavedStateRegistry.SavedStateProvider { saveStateToBundle() }

    // Pulls the latest observed and provided values into [values], then packs them into a bundle.
    private fun saveStateToBundle(): Bundle {
        // Loops over copies so the maps may change during the loop without breaking it.
        savedFlows.toMap().forEach { (key, value) ->
            setStateValue(key, value.value)
        }
        // Providers run after the flows, so a provider's value wins for a shared key.
        providers.toMap().forEach { (key, provider) ->
            setStateValue(key, provider.saveState())
        }
        return bundleOf(*values.map { it.toPair() }.toTypedArray()).also {
            it.write {}
        }
    }

    /**
     * Keeps values and any flows registered for the key in step.
     */
    fun <T> setStateValue(key: String, value: T) {
        values[key] = value
        flows[key]?.value = value
        savedFlows[key]?.value = value
    }
}
