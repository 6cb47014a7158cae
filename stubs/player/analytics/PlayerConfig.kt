// Stand-in for the Youbora plugin settings an adapter reads (NPAW plugin library, which no registry
// here serves): whether ads are managed and the options' lists of ignored error codes.
package player.analytics

class PlayerConfig(var options: Options? = null, var adsManaged: Boolean = false) {

    class Options(
        var ignoredErrors: Array<String>? = null,
        var ignoredErrorsLate: Array<String>? = null,
    )
}
