/*
 * Maps true to ToggleState.On and false to ToggleState.Off.
 */
package app.toggle

internal fun Boolean.toToggleState(): ToggleState {
    return if (this) ToggleState.On else ToggleState.Off
}
