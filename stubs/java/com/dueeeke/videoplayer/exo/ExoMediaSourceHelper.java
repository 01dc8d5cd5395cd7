// Stand-in for the DKPlayer library (not served here): builds the ExoPlayer media source for an
// address, HLS for an .m3u8 playlist and a progressive source for anything else.
package com.dueeeke.videoplayer.exo;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class ExoMediaSourceHelper {

    private static ExoMediaSourceHelper instance;

    private final DataSource.Factory dataSourceFactory;

    private ExoMediaSourceHelper(Context context) {
        dataSourceFactory = new DefaultDataSourceFactory(context);
    }

    public static synchronized ExoMediaSourceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ExoMediaSourceHelper(context.getApplicationContext());
        }
        return instance;
    }

    public MediaSource getMediaSource(String uri) {
        return getMediaSource(uri, dataSourceFactory);
    }

    /** The same, loading through the given factory (a cache, for example). */
    public MediaSource getMediaSource(String uri, DataSource.Factory factory) {
        MediaItem mediaItem = MediaItem.fromUri(uri);
        if (Util.inferContentType(Uri.parse(uri)) == C.TYPE_HLS) {
            return new HlsMediaSource.Factory(factory).createMediaSource(mediaItem);
        }
        return new ProgressiveMediaSource.Factory(factory).createMediaSource(mediaItem);
    }
}
