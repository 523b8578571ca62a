package app.savedstate

import a4.e_2
import android.os.Bundle
import o5.f_2
import o5.j_2
import vb.x_2

internal class SavedStateStore(
    initialState: Map<String, Any?> = emptyMap(),
) {
    /**
     * Copies initialState, so later writes never change the caller's map.
     */
    val values: MutableMap<String, Any?> = initialState.toMutableMap()
    val providers: MutableMap<String, f_2.b_2> = mutableMapOf()
    val liveData: MutableMap<String, x_2<Any?>> = mutableMapOf()
    val savedLiveData: MutableMap<String, x_2<Any?>> = mutableMapOf()

    val savedStateProvider: f_2.b_2 =
        f_2.b_2 { saveStateToBundle() }

    // Pulls the latest observed and provided values into [values], then packs them into a bundle.
    private fun saveStateToBundle(): Bundle {
        // Loops over copies so the maps may change during the loop without breaking it.
        savedLiveData.toMap().forEach { (key, value) ->
            setStateValue(key, value.value)
        }
        // Providers run after live data, so a provider's value wins for a shared key.
        providers.toMap().forEach { (key, provider) ->
            setStateValue(key, provider.a())
        }
        return e_2.a(*values.map { it.toPair() }.toTypedArray()).also {
            j_2.a(it)
        }
    }

    /**
     * Keeps values and any live data registered for the key in step.
     */
    fun <T> setStateValue(key: String, value: T) {
        values[key] = value
        liveData[key]?.value = value
        savedLiveData[key]?.value = value
    }
}
