/*
 * Starts a chain of steps: it asks the server for a token, signs the shared messaging client in
 * with it, then loads the history, so sending is enabled only after sign-in. Incoming messages
 * reach the shared client's listener, which keeps only those from the rep and appends them on the
 * UI thread; sent messages appear once delivery succeeds. A failed token, history or sign-in step
 * shows an error and closes the screen. onDestroy unregisters the listener and signs out if
 * sign-in was ever attempted.
 */
package com.midafen.cme.ui.realTimeMessaging;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.eDetail.model.SendChatRequestModel;
import com.midafen.cme.ui.activity.eDetail.viewModel.EDetailViewModel;
import com.midafen.cme.ui.realTimeMessaging.model.MessageBean;
import com.midafen.cme.ui.realTimeMessaging.rtmManager.ChatManager;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

/**
 * Signs the doctor in to real-time messaging under the user id, with a token the server makes for
 * the chat, then holds a chat with the rep given by the "repRoleId" and "repName" extras. The rep's
 * role id is the peer id. The server keeps the conversation: it is shown on sign-in, and each sent
 * message is stored.
 */
public class RtmLoginActivity extends AppCompatActivity {

    /**
     * Owned by the application's ChatManager and shared, so this screen signs it in and out but
     * never creates or releases it.
     */
    private RtmClient rtmClient;
    private ChatManager chatManager;
    /**
     * The rep's role id as text; RTM peers are addressed by string ids, and incoming messages are
     * filtered on it.
     */
    private String peerId;
    private int repRoleId;
    private EDetailViewModel viewModel;
    private String repName;
    /**
     * Guards onDestroy: while false, rtmClient may still be null, e.g. when the screen finished
     * before the client was fetched.
     */
    private boolean loggedIn = false;
    /**
     * Backs the adapter directly, so each change is made on the UI thread and followed by
     * notifyDataSetChanged.
     */
    private final ArrayList<MessageBean> messageList = new ArrayList<>();
    private MessageAdapter messageAdapter;
    private ProgressBar progressBar;
    private EditText messageInput;
    private Button sendButton;

    private final RtmClientListener rtmClientListener = new RtmClientListener() {
        @Override
        public void onMessageReceived(RtmMessage message, String fromPeerId) {
            // Client callbacks may arrive off the UI thread, so the list and adapter are touched
            // only after posting here.
            runOnUiThread(() -> {
                // Messages from any other peer are dropped, not queued.
                if (peerId.equals(fromPeerId)) {
                    messageList.add(new MessageBean(message.getText(), false));
                    messageAdapter.notifyDataSetChanged();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtm_login);
        // A missing extra gives 0, so peerId becomes "0" and the token and history are requested
        // for rep 0.
        repRoleId = getIntent().getIntExtra("repRoleId", 0);
        peerId = String.valueOf(repRoleId);
        repName = getIntent().getStringExtra("repName");

        TextView title = findViewById(R.id.chatTitle);
        progressBar = findViewById(R.id.progressBar);
        ListView messageListView = findViewById(R.id.messageList);
        messageInput = findViewById(R.id.messageInput);
        sendButton = findViewById(R.id.sendButton);

        title.setText(repName);
        messageAdapter = new MessageAdapter(this, messageList);
        messageListView.setAdapter(messageAdapter);
        sendButton.setOnClickListener(v -> sendMessage());

        chatManager = MidafenApplication.get(this).getChatManager();
        // Returning before registerListener leaves loggedIn false, so onDestroy never reaches the
        // null rtmClient.
        if (chatManager == null || chatManager.getRtmClient() == null) {
            Toast.makeText(this, R.string.some_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        rtmClient = chatManager.getRtmClient();
        chatManager.registerListener(rtmClientListener);

        // Not kept across a recreation: a kept one would hand the new screen the old token and
        // history, so it signed in again and showed the history twice.
        viewModel = new EDetailViewModel();
        // The token or the history refused (2, 3) ends the chat as a failed sign-in does.
        viewModel.apiStatus.observe(this, status -> {
            if (status == 2 || status == 3) {
                Toast.makeText(this, R.string.some_error, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        // Each token posted starts a sign-in with it.
        viewModel.rtmTokenMutableLiveData.observe(this, token -> login(token.token));
        viewModel.chatHistoryResponseDataMutableLiveData.observe(this, history -> {
            // Inserted at the front so the history precedes any message that arrived between
            // sign-in and this reply.
            messageList.addAll(0, history.getChatHistoryEdetailList());
            messageAdapter.notifyDataSetChanged();
        });
        progressBar.setVisibility(View.VISIBLE);
        sendButton.setEnabled(false);
        // Starts the chain; the progress bar stays up and sending stays off until sign-in
        // succeeds.
        viewModel.getRtmToken(Utils.getHeaderMap(this), repRoleId);
    }

    private void login(String token) {
        // Set as sign-in starts, so leaving while it is pending still signs the shared client out.
        loggedIn = true;
        rtmClient.login(token, PreferenceManager.instance(this).getUserId(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                runOnUiThread(() -> {
                    progressBar.setVisibility(View.GONE);
                    sendButton.setEnabled(true);
                    // History is fetched only once signed in, so a failed sign-in closes the
                    // screen without loading it.
                    viewModel.getChatHistory(Utils.getHeaderMap(RtmLoginActivity.this), repRoleId);
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                runOnUiThread(() -> {
                    Toast.makeText(RtmLoginActivity.this, R.string.some_error, Toast.LENGTH_SHORT).show();
                    finish();
                });
            }
        });
    }

    private void sendMessage() {
        // Trimmed, so whitespace-only input sends nothing.
        String text = messageInput.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        // Nothing is shown until delivery succeeds; on failure the text stays in the input for
        // another try.
        rtmClient.sendMessageToPeer(peerId, rtmClient.createMessage(text), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                runOnUiThread(() -> {
                    messageList.add(new MessageBean(text, true));
                    messageAdapter.notifyDataSetChanged();
                    messageInput.setText("");
                    // Stored on the server only after peer delivery succeeds, so a failed send
                    // leaves no record.
                    viewModel.storeChatToServer(Utils.getHeaderMap(RtmLoginActivity.this), new SendChatRequestModel(repRoleId, text));
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                runOnUiThread(() -> Toast.makeText(RtmLoginActivity.this, R.string.some_error, Toast.LENGTH_SHORT).show());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (chatManager != null) {
            chatManager.unregisterListener(rtmClientListener);
        }
        // Sign-out results are ignored, since the screen is already gone.
        if (loggedIn) {
            rtmClient.logout(new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void responseInfo) {
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                }
            });
        }
    }

    /**
     * Two-line rows: who wrote the message, then its text.
     */
    private class MessageAdapter extends ArrayAdapter<MessageBean> {

        MessageAdapter(Context context, ArrayList<MessageBean> messages) {
            // text1 is the view ArrayAdapter fills from each item's toString; getView then
            // overwrites it with the sender and fills text2.
            super(context, android.R.layout.simple_list_item_2, android.R.id.text1, messages);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            MessageBean messageBean = getItem(position);
            ((TextView) view.findViewById(android.R.id.text1)).setText(messageBean.isBeSelf() ? "You" : repName);
            ((TextView) view.findViewById(android.R.id.text2)).setText(messageBean.getMessage());
            return view;
        }
    }
}
