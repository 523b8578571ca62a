/*
 * A one-method contract: whatever implements it can be told to disconnect.
 */
package app.connection

interface Connection {
    fun disconnect()
}
