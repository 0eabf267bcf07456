/*
 * Restores the static voice icon when a clip started by ConversationMessageHelper.playVoice
 * finishes, stopping the activity's shared animation.
 */
package com.talnetro.hrs100.ui.counselor;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.talnetro.hrs100.R;

class VoicePlayCompletionListener implements MediaPlayer.OnCompletionListener {
    final ConversationMessageHelper helper;
    final int index;
    final ImageView viewVoice;

    VoicePlayCompletionListener(ConversationMessageHelper helper, int index, ImageView viewVoice) {
        this.helper = helper;
        this.index = index;
        this.viewVoice = viewVoice;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        helper.activity.animation.stop();
        // index 0 selects the grey icon used for received messages, any other value the white one.
        if (index == 0) {
            viewVoice.setBackgroundResource(R.drawable.consult_icon_voice_grey_3);
        } else {
            viewVoice.setBackgroundResource(R.drawable.consult_icon_voice_white_3);
        }
    }
}
