/*
 * Requests manifest URLs from a per-test ContentServer with OkHttp and hands each response to a
 * new PlaybackUrlCallback over the same AMGPlayKit. The kit's onPlaybackUrlReady hook records
 * every URL it receives, so the list shows how often a URL reached the player. Two different
 * entries are answered, yet the list and playbackUrl must hold only the first. An entry the server
 * does not know must get 404.
 */
package com.brivolix.amg_playkit

import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ContentServer
import java.net.URL

/**
 * The playback URL: the player's manifest request (partner and entry id, the path
 * VideoPlayerFragment builds) answered by the stand-in video platform; PlaybackUrlCallback hands
 * the URL to the player once and keeps the first one.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackUrlCallbackTest {
    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        server = ContentServer(ContentServer.defaultDataDir(), 0).start()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Builds the local manifest path for a partner and an entry: partner 2001 with entry 0_live1
     * gives /p/2001/sp/0/playManifest/entryId/0_live1/… on the server's port.
     */
    private fun manifest(partner: Int, entry: String) =
        "http://127.0.0.1:${server.port()}/p/$partner/sp/0/playManifest/entryId/$entry/format/applehttp/protocol/https/manifest.m3u8"

    @Test
    fun firstManifestUrlReachesThePlayerOnce() {
        val kit = AMGPlayKit(RuntimeEnvironment.getApplication())
        val ready = ArrayList<URL>()
        kit.onPlaybackUrlReady = { ready.add(it) }
        val client = OkHttpClient()

        val response = client.newCall(Request.Builder().url(manifest(2001, "0_live1")).build()).execute()
        assertEquals(200, response.code)
        // The callback gets the already executed response, along with a fresh Call on the same
        // request.
        PlaybackUrlCallback(kit).onResponse(client.newCall(response.request), response)
        val second = client.newCall(Request.Builder().url(manifest(2001, "0_abc1")).build()).execute()
        // A second callback object on the same kit still must not replace the URL the kit kept, as
        // the assertions below require.
        PlaybackUrlCallback(kit).onResponse(client.newCall(second.request), second)

        assertEquals(listOf(URL(manifest(2001, "0_live1"))), ready)
        assertEquals(URL(manifest(2001, "0_live1")), kit.playbackUrl)
        // The server data has no entry 0_none, so the server answers 404.
        assertEquals(404, client.newCall(Request.Builder().url(manifest(2001, "0_none")).build()).execute().code)
    }
}
