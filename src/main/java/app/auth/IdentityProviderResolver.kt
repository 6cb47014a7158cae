package app.auth

import app.sso.SsoRepository
import app.sso.SsoRepository.SsoProvider

/**
 * Maps a provider name to SsoProvider; matching is exact and case-sensitive, and unknown names
 * fall back to Fensatro.
 */
internal object IdentityProviderResolver : (String) -> SsoProvider {
    override fun invoke(defaultIdentityProvider: String): SsoProvider {
        return when (defaultIdentityProvider) {
            "fensatro" -> SsoRepository.SsoProvider.Fensatro
            "azureb2c" -> SsoRepository.SsoProvider.Azureb2c
            "sports_alliance" -> SsoRepository.SsoProvider.SportAlliance
            else -> SsoRepository.SsoProvider.Fensatro
        }
    }
}
