/*
 * Shows one feed article with a video. It fills two sets of title, description, source and date
 * views and their thumbnails from the arguments that init packs, and plays the video URL in an
 * ExoPlayer bound to the PlayerView. prepareVideo builds a player only while videoView is null.
 * releasePlayer saves the position in stopPosition, then releases and nulls the player, so
 * onResume after onPause or onStop rebuilds it and seeks back. A player listener drives the
 * loading bar, the thumbnail overlay, the keep-screen-on flag and mIsPlaying, and the share button
 * leads to shareImage.
 */
package com.midafen.cme.ui.activity.feeds.items

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.midafen.cme.R
import com.midafen.cme.utils.Utils

class ArticleVideoFragment : BaseItemFragment() {
    private var playerView: PlayerView? = null
    /**
     * Null whenever no player is held; prepareVideo and releasePlayer both key off this, so it
     * must be set to null after every release.
     */
    private var videoView: ExoPlayer? = null
    private var progressBar: ProgressBar? = null
    /**
     * Playback position in milliseconds, carried across release and rebuild; prepareVideo seeks to
     * it right after prepare.
     */
    private var stopPosition = 0
    private var videoURL: String? = null
    private var thumbView: View? = null
    /**
     * Set in onAttach, which runs before onViewCreated and onResume, so prepareVideo can rely on
     * it.
     */
    private lateinit var mContext: Context
    private var mId: String = ""
    /**
     * Set true on the first ready-and-playing report and false on pause or end, and only while the
     * fragment has an activity.
     */
    private var mIsPlaying = false
    var isPoll = false
    var pollQuestionStr = ""
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only results for request code 1111 are handled. A granted first result runs the share; a
        // denial on Android M or later scans the denied permissions and stops at the first one
        // with no rationale to show.
        if (requestCode == 1111) {
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                shareImage()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (i in permissions.indices) {
                    val permission = permissions[i]
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        val showRationale = shouldShowRequestPermissionRationale(permission)
                        if (!showRationale) {
                            // user also CHECKED "never ask again" you can either enable some
                            // fall back,disable features of your app or open another dialog
                            // explaining again the permission and directing to the app setting
                            break
                        }
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_article_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TextView>(R.id.title)
        val desc = view.findViewById<TextView>(R.id.description)
        val from = view.findViewById<TextView>(R.id.link)
        val date = view.findViewById<TextView>(R.id.days)
        playerView = view.findViewById<PlayerView>(R.id.player_view)
        progressBar = view.findViewById(R.id.video_loading)

        // Reset on each view creation so the next ready-and-playing report sets it again.
        mIsPlaying = false
        // Falls back to "0" when the key or the arguments are missing; this id is passed on to the
        // full-screen video activity.
        mId = arguments?.getString("key_id", "0") ?: "0"
        title.text = arguments?.getString("key_title")
        desc.text = arguments?.getString("key_desc")
        from.text = arguments?.getString("key_source_title")
        date.text = arguments?.getString("key_date")

        // A second set of views gets the same texts and thumbnail, so both layouts of the page
        // show the same article.
        val title2 = view.findViewById<TextView>(R.id.title2)
        val desc2 = view.findViewById<TextView>(R.id.description2)
        val from2 = view.findViewById<TextView>(R.id.link2)
        val date2 = view.findViewById<TextView>(R.id.days2)
        val imageView1 = view.findViewById<ImageView>(R.id.thumb_image2)
        val shareImageBtn = view.findViewById<FloatingActionButton>(R.id.share)
        title2.text = arguments?.getString("key_title")
        desc2.text = arguments?.getString("key_desc")
        from2.text = arguments?.getString("key_source_title")
        date2.text = arguments?.getString("key_date")
        // Requires arguments to be set, as init does; without them the non-null assertion throws.
        isPoll = arguments?.getBoolean("IS_POLL", false)!!
        pollQuestionStr = arguments?.getString("POLL_QUESTION", "")!!

        thumbView = view.findViewById(R.id.thumb)
        val urlString = arguments?.getString("key_thumb_image")
        val imageView = view.findViewById<ImageView>(R.id.thumb_image)
        // With no thumbnail URL the whole thumb overlay is hidden; otherwise Glide loads the same
        // image into both image views.
        if (TextUtils.isEmpty(urlString)) {
            thumbView!!.visibility = View.GONE
        } else {
            Glide.with(this).load(urlString).into(imageView)
            Glide.with(this).load(urlString).into(imageView1)
        }
        // Tapping the thumbnail opens NormalVideoActivity with the video URL and the article id.
        // videoURL is read at click time, so it holds the value assigned further down.
        imageView.setOnClickListener {
            val intent = Intent(activity, NormalVideoActivity::class.java)
            intent.putExtra(VIDEO_LINK, videoURL)
            intent.putExtra("key_id", mId)
            startActivity(intent)
        }

        if (!TextUtils.isEmpty(arguments?.getString("key_source_link"))) {
            from.setOnClickListener { }
        }
        videoURL = arguments?.getString(VIDEO_LINK)
        // Starts at zero for a fresh view. The call below builds the player, and the onResume call
        // that follows finds videoView set and does nothing.
        stopPosition = 0
        prepareVideo()
        shareImageBtn.setOnClickListener {
            if (Utils.checkWritePermission(activity, this)) {
                shareImage()
            }
        }
        setNavigationListeners()
    }

    /**
     * Does nothing if a player already exists. Otherwise it builds a player, picks HLS or
     * progressive loading from the URL's last dot suffix, prepares it with play-when-ready on,
     * seeks to stopPosition and attaches the state listener.
     */
    private fun prepareVideo() {
        if (videoView == null) {
            val renderersFactory: RenderersFactory = DefaultRenderersFactory(mContext!!)
            videoView = SimpleExoPlayer.Builder(mContext!!, renderersFactory)
                .setTrackSelector(DefaultTrackSelector()).setLoadControl(DefaultLoadControl())
                .build()
            playerView!!.player = videoView
            videoView!!.playWhenReady = true

            val uri = Uri.parse(videoURL)
            val mediaSource: MediaSource =
                ProgressiveMediaSource.Factory(DefaultHttpDataSourceFactory("exoplayer-codelab"))
                    .createMediaSource(uri)
            val manifestDataSourceFactory =
                DefaultHttpDataSourceFactory("exoplayer-codelab")
            val hlsMediaSource = HlsMediaSource.Factory(manifestDataSourceFactory)
                .setAllowChunklessPreparation(true)
                .createMediaSource(uri)
            // Takes everything from the last dot on and compares it without case. For example, a
            // URL ending in "clip.M3U8" gives ".M3U8" and goes to HLS. A URL with no dot gives
            // null, and one ending in ".m3u8?t=1" gives ".m3u8?t=1"; both fall to the progressive
            // source.
            val extension: String? = if (videoURL != null) {
                val dotPos = videoURL!!.lastIndexOf(".")
                if (dotPos >= 0) videoURL!!.substring(dotPos) else null
            } else {
                null
            }
            if (extension.equals(".m3u8", ignoreCase = true)) {
                // Prepares with the position reset and the state kept. The seek that follows
                // restores the saved position, so it must come after prepare.
                videoView!!.prepare(hlsMediaSource, true, false)
            } else {
                videoView!!.prepare(mediaSource, true, false)
            }
            videoView!!.seekTo(stopPosition.toLong())
            videoView!!.addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_IDLE -> {}
                        Player.STATE_BUFFERING -> progressBar!!.visibility = View.VISIBLE
                        // Ready while playing hides the thumbnail and keeps the screen on. Ready
                        // while paused records the position so that a later rebuild resumes there.
                        Player.STATE_READY -> {
                            if (playWhenReady) {
                                thumbView!!.visibility = View.GONE
                                playerView!!.keepScreenOn = true
                                sendVideoAnalytics(true)
                            } else {
                                playerView!!.keepScreenOn = false
                                sendVideoAnalytics(false)
                                stopPosition = videoView!!.currentPosition.toInt()
                            }
                            progressBar!!.visibility = View.GONE
                        }
                        // At the end the screen may sleep again and the loading bar is hidden;
                        // releasePlayer later records the end position.
                        Player.STATE_ENDED -> {
                            sendVideoAnalytics(false)
                            playerView!!.keepScreenOn = false
                            progressBar!!.visibility = View.GONE
                        }
                    }
                }
            })

            playerView!!.requestFocus()
        }
    }

    override fun onResume() {
        super.onResume()
        prepareVideo()
    }

    /**
     * Both onPause and onStop release. The second call finds videoView null and only hides the
     * loading bar.
     */
    override fun onPause() {
        releasePlayer()
        super.onPause()
    }

    override fun onStop() {
        releasePlayer()
        super.onStop()
    }

    /**
     * Copies the current position into stopPosition before release, then drops the player so the
     * next prepareVideo builds a new one.
     */
    private fun releasePlayer() {
        progressBar!!.visibility = View.GONE
        if (videoView != null) {
            if (stopPosition.toLong() != videoView!!.currentPosition) {
                stopPosition = videoView!!.currentPosition.toInt()
            }
            videoView!!.release()
            videoView = null
        }
    }


    override fun isFragmentVisible(isVisible: Boolean) {
        super.isFragmentVisible(isVisible)
    }

    /**
     * Shares the base class container through Utils only when there is an activity and the
     * container has been laid out with a nonzero height.
     */
    private fun shareImage() {
        if (activity != null && mContainer!!.height > 0) {
            Utils.shareScreen(activity, mContainer)
        }
    }

    /**
     * Only flips mIsPlaying to match the reported state, and only while attached to an activity.
     */
    private fun sendVideoAnalytics(isPlayAnalytics: Boolean) {
        if (activity != null) {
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
    }

    companion object {
        private const val VIDEO_LINK = "video_link"

        /**
         * Packs every argument under the keys that onViewCreated reads. The video link goes under
         * VIDEO_LINK, which is also the extra key the thumbnail click sends to
         * NormalVideoActivity.
         */
        fun init(
            id: String,
            title: String,
            desc: String,
            videoLink: String,
            sourceTitle: String,
            sourceLink: String,
            date: String,
            imageLink: String,
            isPoll: Boolean,
            pollQuestionStr: String
        ): ArticleVideoFragment {
            val articleFragment = ArticleVideoFragment()
            val bundle = Bundle()
            bundle.putString("key_title", title)
            bundle.putString("key_desc", desc)
            bundle.putString(VIDEO_LINK, videoLink)
            bundle.putString("key_source_title", sourceTitle)
            bundle.putString("key_source_link", sourceLink)
            bundle.putString("key_date", date)
            bundle.putString("key_id", id)
            bundle.putString("key_thumb_image", imageLink)
            bundle.putBoolean("IS_POLL", isPoll)
            bundle.putString("POLL_QUESTION", pollQuestionStr)
            articleFragment.arguments = bundle
            return articleFragment
        }
    }
}
