// Stand-in for Youbora Infinity's view-code builder (NPAW plugin library, which no registry here
// serves): each new view of a session gets the next code, made of the session's prefix and a count.
package app.plugins

class PluginBuilder {
    private var count = 0
    var prefix: String = System.currentTimeMillis().toString()

    fun nextViewCode(): String = prefix + "_" + (++count)
}
