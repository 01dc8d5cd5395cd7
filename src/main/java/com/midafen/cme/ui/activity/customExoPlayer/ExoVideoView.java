package com.midafen.cme.ui.activity.customExoPlayer;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.exo.ExoMediaSourceHelper;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * VideoView that plays with a given track selector (for the quality choice), can play any
 * MediaSource, and can keep what it loads in a disk cache.
 */
public class ExoVideoView extends VideoView {

    private static final long CACHE_SIZE = 512 * 1024 * 1024;
    private static SimpleCache cache;

    private DefaultTrackSelector trackSelector;
    private MediaSource mediaSource;
    private boolean cacheEnabled;

    public ExoVideoView(Context context) {
        super(context);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTrackSelector(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    /**
     * Takes effect for the address given to setUrl.
     */
    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    /**
     * Plays this source instead of the address until setUrl is called again.
     */
    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    @Override
    public void setUrl(String url) {
        mediaSource = null;
        super.setUrl(url);
    }

    @Override
    protected SimpleExoPlayer createPlayer() {
        if (trackSelector == null) {
            return super.createPlayer();
        }
        return new SimpleExoPlayer.Builder(getContext()).setTrackSelector(trackSelector).build();
    }

    @Override
    protected MediaSource getMediaSource() {
        if (mediaSource != null) {
            return mediaSource;
        }
        if (!cacheEnabled || mUrl == null) {
            return super.getMediaSource();
        }
        CacheDataSource.Factory factory = new CacheDataSource.Factory()
                .setCache(getCache(getContext()))
                .setUpstreamDataSourceFactory(new DefaultDataSourceFactory(getContext()));
        return ExoMediaSourceHelper.getInstance(getContext()).getMediaSource(mUrl, factory);
    }

    /**
     * One cache for the whole process, since a cache folder can be opened only once.
     */
    private static synchronized SimpleCache getCache(Context context) {
        if (cache == null) {
            cache = new SimpleCache(new File(context.getCacheDir(), "video_cache"),
                    new LeastRecentlyUsedCacheEvictor(CACHE_SIZE), new ExoDatabaseProvider(context));
        }
        return cache;
    }
}
