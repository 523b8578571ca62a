/*
 * A two-state switch value, On or Off, with no unset state.
 */
package app.toggle

enum class ToggleState { On, Off }
