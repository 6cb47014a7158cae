/*
 * Room DAO for PollEntity and PollVote rows. It offers inserts that replace rows with an existing
 * key, a lookup of all votes for one poll, and a joined read of a poll together with one user's
 * vote, with each read wrapped in ReactiveResult.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.reactive.ReactiveResult;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote;

/**
 * The Data Access Object for polls and poll votes.
 */
@Dao
public interface PollDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertPolls(List<PollEntity> pollEntities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertPoll(PollEntity pollEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertPollVote(PollVote vote);

    @Query("SELECT * FROM PollVote WHERE pollid = (:pollid)")
    public ReactiveResult getPollVotesByPollId(Long pollid);

    @Transaction
    @Query("SELECT " +
            "*  " +
            " FROM PollEntity " +
            "JOIN PollVote ON PollEntity.pollid  = PollVote.pollid " +
            "WHERE PollEntity.pollid = (:pollid) " +
            "AND PollVote.user_id = (:user_id) ")
    public ReactiveResult getPollWithVoteByUser(String user_id, Long pollid);
}
