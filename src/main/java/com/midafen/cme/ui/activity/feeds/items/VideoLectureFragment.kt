/*
 * Shows one video lecture item: the header, description and thumbnail come from the arguments
 * bundle, and the video plays inline with ExoPlayer. The init factory in the companion writes that
 * bundle, and onViewCreated reads it back into two parallel sets of header views. prepareVideo
 * builds the player from onViewCreated and onResume, and releasePlayer tears it down in onPause.
 * stopPosition carries the playback offset across each release-and-rebuild cycle. A listener on
 * the player toggles the spinner, the thumbnail overlay, the keep-screen-on flag and mIsPlaying.
 * Tapping the thumbnail opens NormalVideoActivity with the same link and id.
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
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.midafen.cme.R

class VideoLectureFragment : BaseItemFragment() {
    /**
     * Assigned in onAttach and read by prepareVideo, so the player can only be built once the
     * fragment is attached.
     */
    private lateinit var mContext: Context
    /**
     * Null means no live player: prepareVideo builds one only while this is null, and
     * releasePlayer sets it back to null, pairing each onResume with an onPause.
     */
    private var videoView: ExoPlayer? = null
    private var playerView: PlayerView? = null
    /**
     * Playback offset in milliseconds, taken from the player's currentPosition; it is reset to 0
     * in onViewCreated and passed to seekTo when a player is rebuilt.
     */
    private var stopPosition: Int = 0
    private var videoURL: String? = null
    private var progressBar: ProgressBar? = null
    private var thumbView: View? = null
    private var mId: String = ""
    /**
     * True from a ready-and-playing report until the next paused or ended report, so repeated
     * callbacks of the same kind leave it unchanged.
     */
    private var mIsPlaying: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only request code 1111 is handled, and shareImage runs only when the first result in the
        // array is a grant.
        if (requestCode == 1111) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareImage()
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    for (i in permissions.indices) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            if (!shouldShowRequestPermissionRationale(permissions[i])) {
                                break
                            }
                        } else {
                            continue
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_video_lecture, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val profileImage = view.findViewById<ImageView>(R.id.profile_image)
        val title = view.findViewById<TextView>(R.id.title)
        val description = view.findViewById<TextView>(R.id.description)
        val link = view.findViewById<TextView>(R.id.link)
        val days = view.findViewById<TextView>(R.id.days)
        playerView = view.findViewById(R.id.player_view)
        progressBar = view.findViewById(R.id.video_loading)
        mIsPlaying = false
        // The id falls back to "0" when the key is absent; every arguments!! here throws if the
        // fragment was created without a bundle, so it must be built through init.
        mId = arguments!!.getString("key_id", "0")

        Glide.with(this).load(arguments!!.getString(PROFILE_IMAGE)).into(profileImage)
        title.text = arguments!!.getString("key_title")
        description.text = arguments!!.getString("key_desc")
        link.text = arguments!!.getString(PROFILE_NAME)
        days.text = arguments!!.getString(QUALIFICATION)

        // The second header gets the same argument values as the first and, below, the same
        // thumbnail image.
        val profileImage2 = view.findViewById<ImageView>(R.id.profile_image2)
        val title2 = view.findViewById<TextView>(R.id.title2)
        val description2 = view.findViewById<TextView>(R.id.description2)
        val link2 = view.findViewById<TextView>(R.id.link2)
        val days2 = view.findViewById<TextView>(R.id.days2)
        val thumbImage2 = view.findViewById<ImageView>(R.id.thumb_image2)

        Glide.with(this).load(arguments!!.getString(PROFILE_IMAGE)).into(profileImage2)
        title2.text = arguments!!.getString("key_title")
        description2.text = arguments!!.getString("key_desc")
        link2.text = arguments!!.getString(PROFILE_NAME)
        days2.text = arguments!!.getString(QUALIFICATION)

        thumbView = view.findViewById(R.id.thumb)
        val thumbURL = arguments!!.getString("key_thumb_image")
        val thumb = view.findViewById<ImageView>(R.id.thumb_image)
        // A null or empty thumbnail URL hides the whole thumb container, and neither thumbnail
        // ImageView is loaded.
        if (TextUtils.isEmpty(thumbURL)) {
            thumbView?.visibility = View.GONE
        } else {
            Glide.with(this).load(thumbURL).into(thumb)
            Glide.with(this).load(thumbURL).into(thumbImage2)
        }

        // The click reads videoURL when it fires, not when the listener is set, so it sends the
        // value assigned further down from the arguments.
        thumb.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(activity, NormalVideoActivity::class.java)
                intent.putExtra(VIDEO_LINK, videoURL)
                intent.putExtra("key_id", mId)
                startActivity(intent)
            }
        })

        // Both fields must be set before prepareVideo, which parses videoURL and seeks to
        // stopPosition.
        videoURL = arguments!!.getString(VIDEO_LINK)
        stopPosition = 0
        prepareVideo()
        setNavigationListeners()
    }

    /**
     * To prepare the video.
     */
    private fun prepareVideo() {
        // On first start, onViewCreated and then onResume both call this; the guard lets only the
        // first call build a player.
        if (videoView == null) {
            val renderersFactory: RenderersFactory = DefaultRenderersFactory(mContext)
            videoView = SimpleExoPlayer.Builder(
                    mContext,
                    renderersFactory
            )
                    .setTrackSelector(DefaultTrackSelector())
                    .setLoadControl(DefaultLoadControl()).build()
            playerView?.player = videoView
            // The player prepares and buffers but does not begin playback until playWhenReady
            // becomes true.
            videoView?.let {
                it.playWhenReady = false
            }
            val uri = Uri.parse(videoURL)
            val dataSourceFactory: DataSource.Factory = DefaultHttpDataSourceFactory(
                    "exoplayer-codelab")
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(uri)
            // Preparing resets the position, so the following seekTo restores the saved offset;
            // for example, pausing at 42000 ms and then resuming seeks back to 42000.
            videoView?.prepare(mediaSource, true, false)
            videoView?.seekTo(stopPosition.toLong())

            videoView?.addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        // The spinner appears only when playback has been requested; buffering
                        // while paused stays hidden.
                        Player.STATE_BUFFERING -> if (playWhenReady) {
                            progressBar!!.visibility = View.VISIBLE
                        } else {
                            progressBar!!.visibility = View.GONE
                        }
                        Player.STATE_READY -> {
                            // The first ready-and-playing report hides the thumbnail overlay, and
                            // no code in this class shows it again.
                            if (playWhenReady) {
                                thumbView?.visibility = View.GONE
                                playerView?.keepScreenOn = true
                                //send video analytics
                                sendVideoAnalytics(true)
                            } else {
                                playerView?.keepScreenOn = false
                                //send video analytics
                                sendVideoAnalytics(false)
                                // A pause in the ready state records the position, so a later
                                // release and rebuild resumes from there.
                                stopPosition = videoView?.currentPosition?.toInt() ?: 0
                            }
                            progressBar!!.visibility = View.GONE
                        }
                        // Reaching the end clears the screen-on flag and spinner but leaves
                        // stopPosition as last recorded.
                        Player.STATE_ENDED -> {
                            playerView?.keepScreenOn = false
                            progressBar!!.visibility = View.GONE
                            //send video analytics
                            sendVideoAnalytics(false)
                        }
                    }
                }

                // An error only hides the spinner; the player object stays until onPause releases
                // it.
                override fun onPlayerError(error: ExoPlaybackException) {
                    super.onPlayerError(error)
                    progressBar!!.visibility = View.GONE
                }
            })

            playerView?.requestFocus()
        }
    }

    override fun onResume() {
        super.onResume()
        prepareVideo()
    }

    override fun onPause() {
        // The position is saved and the player released before the superclass handles the pause.
        releasePlayer()
        super.onPause()
    }

    /**
     * To release the video.
     */
    private fun releasePlayer() {
        if (videoView != null) {
            // Either branch leaves stopPosition equal to the player's current position as an Int;
            // for example, 0 saved against a current position of 15300 becomes 15300.
            stopPosition = if (stopPosition.toLong() == videoView!!.currentPosition) stopPosition else videoView!!.currentPosition.toInt()
            videoView!!.release()
            videoView = null
        }
    }

    override fun isFragmentVisible(isVisible: Boolean) {
        super.isFragmentVisible(isVisible)
    }

    private fun shareImage() {

    }

    /**
     * The flag changes only while an activity is attached: a play report sets mIsPlaying to true,
     * and a pause or end report sets it to false.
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
        private const val PROFILE_IMAGE = "profile_image"
        private const val PROFILE_NAME = "profile_name"
        private const val QUALIFICATION = "qualification"

        /**
         * Builds the arguments bundle with the same keys onViewCreated reads, so a key added or
         * renamed here must change there too.
         */
        fun init(id: String, title: String, desc: String, videoLink: String, profileImage: String,
                 name: String, qualification: String, imageLink: String): VideoLectureFragment {
            val fragment = VideoLectureFragment()
            val args = Bundle()
            args.putString("key_title", title)
            args.putString("key_desc", desc)
            args.putString(VIDEO_LINK, videoLink)
            args.putString(PROFILE_NAME, name)
            args.putString(PROFILE_IMAGE, profileImage)
            args.putString(QUALIFICATION, qualification)
            args.putString("key_id", id)
            args.putString("key_thumb_image", imageLink)
            fragment.arguments = args
            return fragment
        }
    }
}
