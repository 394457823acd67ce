package engine.vpn.profile

import android.content.Context

import engine.vpn.profile.model.ServerNode

/**
 * Holds the app context and the current server node for the whole process.
 */
class VpnHolder {

    companion object {
        /**
         * The node to connect to; null until one is chosen or loaded.
         */
        var current: ServerNode? = null

        /**
         * Set by the Application in onCreate, before any screen runs.
         */
        lateinit var appContext: Context

        fun context(): Context = appContext
    }
}
