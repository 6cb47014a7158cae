/*
 * Once an auth token arrives, submits the vote for the match with a Bearer authorization header
 * built from the token's access token, passing the result and status callbacks along.
 */
package app.feed3

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

class TokenBearerCallback(
    private val syncer: PollController, 
    private val matchId: Long, 
    private val userId: Long?,
    private val label: String, 
    private val listener: PollController.PollResultsCallback, 
    private val errorCallback: PollController.VoteStatusCallback?
) : (AuthToken) -> Unit {
    override fun invoke(token: AuthToken) {
        // userId must be non-null here, or !! throws NullPointerException before any vote is sent.
        syncer.submitVote(matchId, userId!!, label, "", "Bearer ${token.accessToken}", listener, errorCallback)
    }
}
