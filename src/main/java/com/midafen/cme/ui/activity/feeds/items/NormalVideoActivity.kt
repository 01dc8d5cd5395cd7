/*
 * Plays one video in an ExoPlayer shown by the layout's PlayerView, using the URL from the intent.
 * prepareVideo builds the player in onCreate, and in onResume when none exists, choosing an HLS or
 * progressive source from the URL's extension. releasePlayer in onPause saves the position in
 * stopPosition and drops the player. stopPosition also passes through saved instance state, so
 * each new player seeks to where the last one stopped.
 */
package com.midafen.cme.ui.activity.feeds.items

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.midafen.cme.R
import com.midafen.cme.injection.component.ActivityComponent
import com.midafen.cme.ui.newBase.BaseActivity

class NormalVideoActivity : BaseActivity() {
    private val VIDEO_LINK = "video_link"
    private var videoURL: String? = null
    private var mId: String? = ""
    private var videoView: ExoPlayer? = null
    private var playerView: PlayerView? = null

    /**
     * Playback position in milliseconds, held as an Int. It is written on pause, on release and
     * into saved state, and every seekTo reads it.
     */
    private var stopPosition = 0
    private var progressBar: ProgressBar? = null

    private var mIsPlaying = false
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putInt("stopPosition", stopPosition)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        stopPosition = savedInstanceState.getInt("stopPosition")
        // This runs after onCreate, so the player built there already exists and moves to the
        // restored position.
        videoView?.seekTo(stopPosition.toLong())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_normal_video)
        playerView = findViewById(R.id.player_view)
        progressBar = findViewById(R.id.video_loading)

        mIsPlaying = false

        mId = intent.getStringExtra("key_id")
        videoURL = intent.getStringExtra(VIDEO_LINK)

        stopPosition = 0

        findViewById<View>(R.id.toolbar_back).setOnClickListener {
            finish()
        }

        prepareVideo()
    }

    private fun prepareVideo() {

        // Because of the null check, the onResume call that follows onCreate does nothing. A new
        // player is built only after releasePlayer has cleared the field.
        if (videoView == null) {
            videoView = SimpleExoPlayer.Builder(this, DefaultRenderersFactory(this))
                .setTrackSelector(DefaultTrackSelector())
                .setLoadControl(DefaultLoadControl()).build()
            playerView?.player = videoView
            videoView?.playWhenReady = true
            videoView?.addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            // The spinner shows only while playback is wanted, not while the
                            // player buffers in a paused state.
                            if (playWhenReady) progressBar!!.visibility = View.VISIBLE
                        }
                        Player.STATE_ENDED -> {
                            sendVideoAnalytics(false)
                            playerView?.keepScreenOn = false
                            progressBar!!.visibility = View.GONE
                        }
                        Player.STATE_READY -> {
                            if (playWhenReady) {
                                playerView?.keepScreenOn = true
                                sendVideoAnalytics(true)
                            } else {
                                playerView?.keepScreenOn = false
                                sendVideoAnalytics(false)
                                // The player is ready but not set to play, so the pause position
                                // is saved here as well as in releasePlayer.
                                stopPosition = videoView?.currentPosition?.toInt() ?: 0
                            }
                            progressBar!!.visibility = View.GONE
                        }
                    }
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                    super.onPlayerError(error)
                    progressBar!!.visibility = View.GONE
                }
            })

            val mediaUri = Uri.parse(videoURL)

            // Both sources are built for the same URI, but only the one that matches the extension
            // below is prepared.
            val mediaSource = ProgressiveMediaSource.Factory(DefaultHttpDataSourceFactory("exoplayer-codelab")).createMediaSource(mediaUri)
            val hlsMediaSource: HlsMediaSource = HlsMediaSource.Factory(DefaultHttpDataSourceFactory("exoplayer-codelab")).setAllowChunklessPreparation(true).createMediaSource(mediaUri)

            // This takes the text from the last "." to the end. "…/index.M3U8" gives ".M3U8",
            // which matches below because the compare ignores case. A URL without a dot gives null.
            val dotPos = videoURL?.lastIndexOf(".") ?: -1
            val value = if (dotPos >= 0) videoURL?.substring(dotPos) else null
            // A null value compares as false, so a URL without a dot plays as a progressive file.
            // "…/clip.mp4" gives ".mp4" and takes the same path.
            if (value.equals(".m3u8", true)) {
                // The second argument resets the position to the start, which is why the seekTo
                // after it restores stopPosition.
                videoView?.prepare(hlsMediaSource, true, false)
            } else {
                videoView?.prepare(mediaSource, true, false)
            }

            videoView?.seekTo(stopPosition.toLong())
            playerView?.requestFocus()
        }
    }

    override fun onResume() {
        super.onResume()
        prepareVideo()
    }

    override fun onPause() {
        // The player is released before super.onPause whenever the activity leaves the foreground,
        // and onResume then builds a fresh one.
        releasePlayer()
        super.onPause()
    }

    private fun releasePlayer() {
        if (videoView != null) {
            // The Long position is narrowed to Int, so 90 s of playback is stored as 90000.
            if (stopPosition.toLong() != videoView?.currentPosition) {
                stopPosition = if (videoView?.currentPosition != null) videoView?.currentPosition?.toInt()!! else 0
            }
            videoView?.release()
            videoView = null
        }
    }

    /**
     * Only sets mIsPlaying to match the argument; calling it again with the same value changes
     * nothing.
     */
    private fun sendVideoAnalytics(isPlayAnalytics: Boolean) {
        if (isPlayAnalytics) {
            if (!mIsPlaying) {
                mIsPlaying = true
            }
        } else {
            if (mIsPlaying) {
                mIsPlaying = false
            }
        }
    }

    override fun inject(activityComponent: ActivityComponent) {}
}
