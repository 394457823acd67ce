package engine.vpn.profile.model

import app.model.ServerConfig
import com.turbo.dovevpn.R

/**
 * One server entry of the list. Type 1 is the best-choice entry; every parameter has a default, so
 * Java can use the plain constructor.
 */
data class ServerNode(
    var type: Int = 0,
    var name: String = "",
    var serverConfig: ServerConfig? = null
) {

    fun setConfig(config: ServerConfig) {
        serverConfig = config
    }

    /**
     * The config id as a number; 0 without a config.
     */
    fun getId(): Int = serverConfig?.getIdAsInt() ?: 0

    fun isBest(): Boolean = type == 1

    fun getIp(): String = serverConfig?.getIp() ?: ""

    /**
     * The profile text; empty without a config.
     */
    fun config(): String = serverConfig?.getConfigData() ?: ""

    /**
     * The name when set, else the config's country.
     */
    fun profileName(): String = if (name.isNotEmpty()) name else serverConfig?.getCountryLong() ?: ""

    /**
     * One placeholder flag serves every country.
     */
    fun flagRes(): Int = R.drawable.ic_flag
}
