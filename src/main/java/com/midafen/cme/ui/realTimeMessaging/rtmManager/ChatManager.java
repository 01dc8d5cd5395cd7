/*
 * Creates the real-time messaging client once init is called and passes each incoming peer message
 * to every registered listener, in registration order. getRtmClient returns null until init has
 * run.
 */
package com.midafen.cme.ui.realTimeMessaging.rtmManager;

import android.content.Context;

import com.midafen.cme.R;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

/**
 * Holds the app's one real-time messaging client. Screens that show a conversation register a
 * listener to hear the messages that arrive for the signed-in user.
 */
public class ChatManager {

    private final Context mContext;
    private RtmClient mRtmClient;
    /**
     * Copy-on-write list, so listeners can be added or removed, even from inside
     * onMessageReceived, while the loop in init iterates over a snapshot without a
     * ConcurrentModificationException.
     */
    private final List<RtmClientListener> mListenerList = new CopyOnWriteArrayList<>();

    public ChatManager(Context context) {
        mContext = context;
    }

    public void init() {
        // Each message received is passed, with the sender's peer id, to each listener registered
        // at that moment.
        mRtmClient = RtmClient.createInstance(mContext, mContext.getString(R.string.agora_app_id), new RtmClientListener() {
            @Override
            public void onMessageReceived(RtmMessage message, String peerId) {
                for (RtmClientListener listener : mListenerList) {
                    listener.onMessageReceived(message, peerId);
                }
            }
        });
    }

    public RtmClient getRtmClient() {
        return mRtmClient;
    }

    public void registerListener(RtmClientListener listener) {
        mListenerList.add(listener);
    }

    public void unregisterListener(RtmClientListener listener) {
        mListenerList.remove(listener);
    }
}
