/*
 * Fills the base player's session, entry, partner, media URL, title and thumbnail fields from
 * intent extras and fixed values. It does this before `super.onCreate`, so the fields are already
 * set when the base class's `onCreate` runs.
 */
package de.galvovio.west_ham_united.ui.video

import android.os.Bundle
import app.player.BasePlayerActivity

class VideoPlayerCustomActivity : BasePlayerActivity() {

    override fun getAnalyticsAccountCode(): String? = "YOUR_ACCOUNT_CODE"

    override fun onCreate(savedInstanceState: Bundle?) {
        sessionKey = intent.getStringExtra("k-session")
        entryId = intent.getStringExtra("entry_id")
        partnerId = 3000379
        mediaBaseUrl = "https://open.http.mp.brivolix.com"
        videoTitle = intent.getStringExtra("video_title")
        thumbnailUrl = intent.getStringExtra("thumbnail_url")

        super.onCreate(savedInstanceState)
    }
}
