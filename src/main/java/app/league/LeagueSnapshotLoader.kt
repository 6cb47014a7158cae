/*
 * Starts an article fetch for a tournament id, always with includeFlag true. The returned request
 * is wrapped with a mapper that turns each LeagueSnapshot.Result into a section titled with that
 * id; null comes back when the repository returns no request.
 */
package app.league

import android.util.Log
import app.feed3.ClubSettings as FensatroSettings
import pc.x_2 as MappedSource

class LeagueSnapshotLoader(repository: FensatroSettings) : (String) -> MappedSource<*, *>? {
    
    private val repository: ArticleRepository = repository
    private val includeFlag = true

    override fun invoke(id: String): MappedSource<*, *>? {
        val repo = repository
        
        Log.d("aaa", "createLeagueTableSnapshotByTournament $id")
        
        val force = includeFlag
        val requestBuilder = repo.fetchArticles(id, force)
        
        return if (requestBuilder != null) {
            val mapper = LeagueSectionMapperByTournament(id, force)
            MappedSource(requestBuilder, androidx.paging.a_2(13, mapper as (Any?) -> Any?))
        } else {
            null
        }
    }
}
