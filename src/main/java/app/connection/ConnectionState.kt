/*
 * Three connection phases, Idle, Connecting and Error, with no connected phase.
 */
package app.connection

enum class ConnectionState { Idle, Connecting, Error }
