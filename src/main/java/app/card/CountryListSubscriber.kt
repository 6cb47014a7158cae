/*
 * Handles a newly emitted list of country items. It logs the count, maps the items to country
 * options for the shopper locale and address configuration, and stores those options in the
 * delegate's output data. When an option is marked selected, its code is first written into the
 * input address and the states for that country are requested from the address repository.
 */
package app.card

import app.address.CountryItem
import app.country.CountryMapper
import app.logging.LogLevel
import app.logging.Logging

class CountryListSubscriber(
    private val countries: List<CountryItem>,
    private val delegate: DefaultCardDelegate,
) {

    suspend operator fun invoke() {
        val level = LogLevel.DEBUG
        if (Logging.logger.isLoggable(level)) {
            val fullClassName = delegate.javaClass.name
            // Tag example: "app.card.DefaultCardDelegate$Inner" gives "CO.DefaultCardDelegate", a
            // file class "app.card.CardUtilsKt" gives "CO.CardUtils", and if no simple name
            // remains the full class name is used.
            val outerClassName = fullClassName.substringBefore('$')
            val simpleClassName = outerClassName.substringAfterLast('.')
            val tag = "CO." + (if (simpleClassName.isEmpty()) fullClassName else simpleClassName.removeSuffix("Kt"))
            Logging.logger.log(level, tag, "New countries emitted - countries: ${countries.size}", null)
        }
        val config = delegate.config
        val countryOptions = CountryMapper.mapCountries(
            config.commonParams.shopperLocale,
            config.addressConfiguration,
            countries
        )
        // Only the first selected option counts; with none selected the address keeps its country
        // and no states are loaded, but the output is still updated below.
        val selectedCountry = countryOptions.firstOrNull { it.isSelected }
        selectedCountry?.let { selected ->
            val address = delegate.inputData.address
            // Changes the delegate's input address object in place instead of replacing it.
            address.country = selected.code
            val contextLocale = delegate.config.commonParams.shopperLocale
            delegate.addressRepository.loadStates(contextLocale, selected.code, delegate.coroutineScope())
        }
        delegate.updateOutputData(countries = countryOptions)
    }
}
