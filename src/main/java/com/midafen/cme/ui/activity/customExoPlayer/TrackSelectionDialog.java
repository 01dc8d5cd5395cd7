/*
 * An empty dialog fragment with no content or behaviour of its own.
 */
package com.midafen.cme.ui.activity.customExoPlayer;

import androidx.fragment.app.DialogFragment;

public final class TrackSelectionDialog extends DialogFragment {
}
