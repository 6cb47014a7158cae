/*
 * Gson type token that keeps AppConfiguration as the full type for deserialising.
 */
package app.config

import com.google.gson.reflect.TypeToken

import de.galvovio.awesthamlib.remoteConfig.appConfiguration.AppConfiguration

class AppConfigurationTypeToken : TypeToken<AppConfiguration>()
