/*
 * Plays one looping video for an e-detail item inside a fragment, using ExoPlayer. The item comes
 * in as JSON through init, is decoded in onCreate, and its media URL is read in onViewCreated.
 * onResume builds and prepares a player only when none exists, picking an HLS or progressive
 * source from the URL's extension. onPause and onStop release it and store the position in
 * stopPosition, so the next resume seeks back to it. A state listener drives the progress bar,
 * keep-screen-on and the mIsPlaying flag.
 */
package com.midafen.cme.ui.activity.eDetail.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.gson.Gson
import com.midafen.cme.R
import com.midafen.cme.ui.activity.eDetail.model.EdetailEntity

class EdetailVideoFragment : Fragment() {

    private lateinit var mContext: Context

    private var videoURL: String? = null

    /**
     * Playback position in milliseconds, narrowed to Int; written when the player releases or
     * pauses while ready, and read by the seek after prepare.
     */
    private var stopPosition = 0

    /**
     * Null means no live player: prepareVideo builds one only when this is null, and releasePlayer
     * sets it back to null.
     */
    internal var videoView: ExoPlayer? = null
    internal lateinit var progressBar: ProgressBar
    internal lateinit var playerView: PlayerView

    private var eDetailItem: EdetailEntity? = null

    private var mIsPlaying: Boolean = false
    private var mId: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    companion object {
        private val VIDEO_LINK = "video_link"
        private val EDetail_Entity = "EdetailEntity"

        /**
         * The item is stored as a JSON string under EDetail_Entity so that onCreate can rebuild it
         * from the arguments.
         */
        fun init(eDetailItem: EdetailEntity): EdetailVideoFragment {
            val fragment = EdetailVideoFragment()
            val args = Bundle()
            args.putString(EDetail_Entity, Gson().toJson(eDetailItem))
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            eDetailItem = Gson().fromJson(arguments!!.getString(EDetail_Entity), EdetailEntity::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_edetail_video, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playerView = view.findViewById(R.id.player_view)
        playerView.setUseController(false)
        progressBar = view.findViewById(R.id.video_loading)

        // Stays null when no item was decoded.
        videoURL = eDetailItem?.mediaUrl
        // Resetting here makes a recreated view start from the beginning; a saved position only
        // carries across pause and resume while the view lives.
        stopPosition = 0
        mIsPlaying = false
    }

    private fun prepareVideo() {
        progressBar.visibility = View.VISIBLE
        playerView.visibility = View.VISIBLE
        if (videoView == null) {
            val adaptiveTrackSelection = DefaultTrackSelector()

            videoView = SimpleExoPlayer.Builder(mContext, DefaultRenderersFactory(mContext))
                    .setTrackSelector(adaptiveTrackSelection)
                    .setLoadControl(DefaultLoadControl())
                    .build()

            playerView.player = videoView
            videoView?.playWhenReady = true //set true to play automatically
            videoView?.repeatMode = Player.REPEAT_MODE_ONE
            // Needs eDetailItem and its isMuteVideo to be non-null. The field is typed ExoPlayer,
            // so it is cast back to the SimpleExoPlayer built above before muting.
            if (eDetailItem?.isMuteVideo!!) {
                (videoView as SimpleExoPlayer?)?.setVolume(0f)
            }

            // Both sources are built from the same URI, but only one is passed to prepare below.
            val mediaUri = Uri.parse(videoURL)
            val mediaSource = ProgressiveMediaSource.Factory(
                    DefaultHttpDataSourceFactory("exoplayer-codelab")).createMediaSource(mediaUri)

            val dataSourceFactory = DefaultHttpDataSourceFactory("exoplayer-codelab")
            val hlsMediaSource: MediaSource = HlsMediaSource.Factory(dataSourceFactory)
                    .setAllowChunklessPreparation(true)
                    .createMediaSource(mediaUri)

            // The extension is the text from the last dot onward: "…/index.m3u8" gives ".m3u8" and
            // plays as HLS, while "clip.mp4" gives ".mp4" and plays progressively. A URL with no
            // dot leaves lastPath null, and the null-safe equals then returns false. A query after
            // the extension, as in ".m3u8?x=1", also fails the match.
            var lastPath: String? = null
            if (videoURL != null) {
                val lastIndexOfDOT = videoURL!!.lastIndexOf(".")
                if (lastIndexOfDOT >= 0) lastPath = videoURL!!.substring(lastIndexOfDOT)
            }

            // HLS streams need their own media source
            if (lastPath.equals(".m3u8", true)) {
                // Prepare resets the position, so the seekTo that follows is what restores
                // stopPosition.
                videoView?.prepare(hlsMediaSource, true, false)
            } else {
                videoView?.prepare(mediaSource, true, false)
            }
            videoView?.seekTo(stopPosition.toLong())
            videoView?.addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            progressBar.visibility = View.VISIBLE
                        }
                        // READY with playWhenReady false means paused but loaded, so the position
                        // is saved here as well as on release.
                        Player.STATE_READY -> {
                            if (playWhenReady) {
                                playerView.keepScreenOn = true

                                sendVideoAnalytics(playAnalytics = true)
                            } else {
                                playerView.keepScreenOn = false
                                sendVideoAnalytics(playAnalytics = false)
                                stopPosition = videoView?.currentPosition?.toInt() ?: 0
                            }
                            progressBar.visibility = View.GONE
                        }
                        Player.STATE_ENDED -> {
                            sendVideoAnalytics(playAnalytics = false)
                            playerView.keepScreenOn = false
                            progressBar.visibility = View.GONE
                        }
                    }
                }
            })
            playerView.requestFocus()
        }
    }

    override fun onResume() {
        super.onResume()
        prepareVideo()
    }

    /**
     * onPause already releases the player, so the call from onStop finds videoView null and only
     * hides the views.
     */
    override fun onPause() {
        releasePlayer()
        super.onPause()
    }

    override fun onStop() {
        releasePlayer()
        super.onStop()
    }

    private fun releasePlayer() {
        progressBar.visibility = View.GONE
        playerView.visibility = View.GONE
        if (videoView != null) {
            // The position is read before release, because the player is discarded right after.
            if (stopPosition.toLong() != videoView?.currentPosition) {
                stopPosition = videoView?.currentPosition?.toInt() ?: 0
            }
            videoView?.release()
            videoView = null
        }
    }

    /**
     * playAnalytics=true marks the video as currently playing
     * playAnalytics=false marks the video as stopped
     */
    private fun sendVideoAnalytics(playAnalytics: Boolean) {
        // The flag changes only while the fragment is attached to an activity. Repeated calls with
        // the same value leave it unchanged, so it follows only start and stop transitions.
        if (activity != null) {
            if (playAnalytics) {
                if (!mIsPlaying) {
                    mIsPlaying = true
                }
            } else {
                if (mIsPlaying) {
                    mIsPlaying = false
                }
            }
        }
    }
}
