// Stand-in for the GiraffeCompressor library (not served here): "compresses" a video by writing
// the input unchanged to the output on an I/O thread, the plainest way that yields a playable
// output file. No encoder is run, so the bit rate and resize factor are not applied.
package com.github.tcking.giraffecompressor;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GiraffeCompressor {

    private static Context context;

    private Uri input;
    private File output;

    public static void init(Context context) {
        GiraffeCompressor.context = context.getApplicationContext();
    }

    public static GiraffeCompressor create() {
        return new GiraffeCompressor();
    }

    /** The type names the encoder (e.g. "ffmpeg"); the stand-in runs none. */
    public static GiraffeCompressor create(String type) {
        return new GiraffeCompressor();
    }

    public GiraffeCompressor input(File input) {
        this.input = Uri.fromFile(input);
        return this;
    }

    /** A path, or a file:// or content:// address. */
    public GiraffeCompressor input(String input) {
        this.input = Uri.parse(input).getScheme() == null ? Uri.fromFile(new File(input)) : Uri.parse(input);
        return this;
    }

    public GiraffeCompressor output(File output) {
        this.output = output;
        return this;
    }

    public GiraffeCompressor bitRate(int bitRate) {
        return this;
    }

    public GiraffeCompressor resizeFactor(float resizeFactor) {
        return this;
    }

    public Observable<Result> ready() {
        return Observable.fromCallable(() -> {
            long start = System.currentTimeMillis();
            try (InputStream in = context.getContentResolver().openInputStream(input);
                 OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return new Result(System.currentTimeMillis() - start, output.getPath());
        }).subscribeOn(Schedulers.io());
    }

    public static class Result {
        private final long costTime;
        private final String output;

        Result(long costTime, String output) {
            this.costTime = costTime;
            this.output = output;
        }

        /** Milliseconds the compression took. */
        public long getCostTime() {
            return costTime;
        }

        public String getOutput() {
            return output;
        }
    }
}
