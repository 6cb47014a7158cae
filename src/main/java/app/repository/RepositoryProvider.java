/*
 * Supplies the metaconfiguration repository by handing back one process-wide
 * CompetitionRepository, created on the first provider construction. loadMetaConfig returns that
 * shared instance, so every provider built afterwards sees the same repository.
 */
package app.repository;

import android.content.Context;

import app.cache.MetaconfigurationRepository;

import app.feeds.CompetitionRepository;

import app.locale2.LanguagePathResolver;

public final class RepositoryProvider extends LanguagePathResolver {

    public final CompetitionRepository repository;

    public RepositoryProvider(Context context) {
        // Lazily creates the shared repository instance
        if (CompetitionRepository.instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating a repository.
            synchronized (CompetitionRepository.class) {
                if (CompetitionRepository.instance == null) {
                    // Only the first provider's context reaches the repository; contexts passed to
                    // later providers are not used.
                    CompetitionRepository.instance = new CompetitionRepository(context);
                }
            }
        }
        this.repository = CompetitionRepository.instance;
    }

    @Override
    public final MetaconfigurationRepository loadMetaConfig() {
        return repository;
    }
}
