package com.talnetro.hrs100.ui.counselor;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.talnetro.hrs100.R;

/**
 * 语音播放完毕的监听
 */
class VoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final ConversationHelper owner;
    final int position;
    final ImageView imageView;

    VoicePlaybackCompletionListener(ConversationHelper owner, int position, ImageView imageView) {
        this.owner = owner;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public void onCompletion(MediaPlayer arg0) {
        // 播放完毕时结束动画
        owner.activity.animation.stop();
        // 恢复静止图标
        if (position == 0) {
            // Stops the animation held by the activity and restores the idle voice icon. Position
            // 0 gets the grey icon and any other position gets the white one.
            imageView.setBackgroundResource(R.drawable.consult_icon_voice_grey_3);
        } else {
            imageView.setBackgroundResource(R.drawable.consult_icon_voice_white_3);
        }
    }
}
