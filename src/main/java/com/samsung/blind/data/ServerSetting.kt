/*
 * Rewrites server addresses for the optional override, reading the property anew on every call.
 */
package com.samsung.blind.data

/**
 * The one setting for the servers the app talks to. By default every address stays as written. The system
 * property "blind.server" (for example http://127.0.0.1:8080) sends them all to that one server instead, keeping
 * each path: https://backend.app.example/api/v1/ becomes http://127.0.0.1:8080/api/v1/. The tests and the start
 * command set it to the replacement server in stubs/server.
 */
object ServerSetting {
    fun url(address: String): String {
        val server = System.getProperty("blind.server") ?: return address
        return server.trimEnd('/') + "/" + address.substringAfter("://").substringAfter('/', "")
    }
}
