/*
 * Drives the counselor chat screen's message data and media on behalf of ConversationRYActivity,
 * reading and writing that activity's views and fields directly. History pages are requested
 * through CounselorApi with HistoryLoadCallback, which stores the page in historyResult and then
 * calls onHistoryLoaded or onHistoryLoadFailed. Loaded pages are prepended to messageList and live
 * messages are appended by addReceivedMessage, so the list runs oldest to newest. Outgoing text,
 * image and voice content goes through sendMessage, which picks a recipient from the newest entry
 * before dispatchMessage hands it to RongYunManager. Voice notes are recorded to the cache
 * directory between startRecording and stopRecording, which share the recorder and the file URI.
 */
package com.talnetro.hrs100.ui.counselor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dxl.utils.photoview.PhotoView;
import com.dxl.utils.utils.DateUtils;
import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MD5Utils;
import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.PermissionUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.network.CounselorApi;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dto.DtoHistoryMessage;
import com.talnetro.hrs100.entity.EntityHistoryMessage;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.RongYunManager;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 会话消息辅助类
 */
class ConversationMessageHelper {
    /**
     * Page counter that onHistoryLoadFailed resets to 1; HistoryLoadCallback treats an empty page
     * as a failure only while it equals 1.
     */
    public int pageIndex = 1;
    /**
     * Messages in display order, oldest first: history pages are inserted at index 0 and received
     * messages are appended, and this same list object is handed to the adapter each time.
     */
    ArrayList<EntityHistoryMessage> messageList = new ArrayList<>();
    ConversationRYActivity activity;

    ConversationMessageHelper(ConversationRYActivity activity) {
        this.activity = activity;
    }

    /**
     * Fills the title and the four contact fields from one of three global sources chosen by
     * activity.counselorType (1, 2 or 3); any other type changes nothing. A missing or empty name
     * shows the default title, and when the source object is null the contact fields keep their
     * previous values.
     */
    @SuppressLint("SetTextI18n")
    void loadCounselorInfo() {
        switch (activity.counselorType) {
            case 1:
                if (BaseApplication.counselorInfo != null && !TextUtils.isEmpty(BaseApplication.counselorInfo.trueName)) {
                    activity.textCounselorName.setText("人事顾问：" + BaseApplication.counselorInfo.trueName);
                } else {
                    activity.textCounselorName.setText("人事顾问：人事社保管家");
                }
                if (BaseApplication.counselorInfo != null) {
                    counselorPhone = BaseApplication.counselorInfo.phone;
                    counselorEmail = BaseApplication.counselorInfo.email;
                    counselorQq = BaseApplication.counselorInfo.qq;
                    counselorWeixin = BaseApplication.counselorInfo.weiXin;
                }
                break;
            case 2:
                if (BaseApplication.enterpriseSpace != null && BaseApplication.enterpriseSpace.sysmemberitem != null && !TextUtils.isEmpty(BaseApplication.enterpriseSpace.sysmemberitem.trueName)) {
                    activity.textCounselorName.setText("人事顾问：" + BaseApplication.enterpriseSpace.sysmemberitem.trueName);
                } else {
                    activity.textCounselorName.setText("人事顾问：人事社保管家");
                }
                if (BaseApplication.enterpriseSpace != null && BaseApplication.enterpriseSpace.sysmemberitem != null) {
                    counselorPhone = BaseApplication.enterpriseSpace.sysmemberitem.phone;
                    counselorEmail = BaseApplication.enterpriseSpace.sysmemberitem.email;
                    counselorQq = BaseApplication.enterpriseSpace.sysmemberitem.qq;
                    counselorWeixin = BaseApplication.enterpriseSpace.sysmemberitem.weiXin;
                }
                break;
            case 3:
                if (BaseApplication.enterpriseHomeInfo != null && BaseApplication.enterpriseHomeInfo.guwen != null && !TextUtils.isEmpty(BaseApplication.enterpriseHomeInfo.guwen.name)) {
                    activity.textCounselorName.setText("人事顾问：" + BaseApplication.enterpriseHomeInfo.guwen.name);
                } else {
                    activity.textCounselorName.setText("人事顾问：人事社保管家");
                }
                if (BaseApplication.enterpriseHomeInfo != null && BaseApplication.enterpriseHomeInfo.guwen != null) {
                    counselorPhone = BaseApplication.enterpriseHomeInfo.guwen.phone;
                    counselorEmail = BaseApplication.enterpriseHomeInfo.guwen.email;
                    counselorQq = BaseApplication.enterpriseHomeInfo.guwen.qq;
                    counselorWeixin = BaseApplication.enterpriseHomeInfo.guwen.weixin;
                }
                break;

        }
    }

    /**
     * Contact details filled by loadCounselorInfo; they stay null until a matching source object
     * is present.
     */
    public String counselorPhone;
    public String counselorEmail;
    public String counselorQq;
    public String counselorWeixin;


    /**
     * 分页加载历史消息所用的最早一条消息ID
     */
    private String lastMessageId;


    /**
     * Shows a blocking progress dialog, then asks for the page before lastMessageId, which is
     * still null on the first request; the dialog is closed by onHistoryLoaded or
     * onHistoryLoadFailed, whichever the callback reaches.
     */
    void loadHistory() {

        DialogUtils2.showProgressDialog(activity);

        CounselorApi.getTimestamp().loadHistoryMessages(activity.userId,
                lastMessageId, new HistoryLoadCallback(this, activity));
    }

    /**
     * Last page returned by the server, written by HistoryLoadCallback just before it calls
     * onHistoryLoaded.
     */
    DtoHistoryMessage historyResult;

    /**
     * 历史消息加载完成
     */
    final void onHistoryLoaded() {
        activity.listViewMessage.setVisibility(View.VISIBLE);
        //结束刷新动画
        activity.listViewMessage.onRefreshComplete();
        if (historyResult != null && historyResult.itemList != null) {
            List<EntityHistoryMessage> itemList = historyResult.itemList;
            // The page is reversed before it is inserted at index 0 so it follows messageList's
            // oldest-first order; after the reverse, item 0 is the entry the server listed last,
            // and its ID becomes the cursor for the next request.
            Collections.reverse(itemList);
            messageList.addAll(0, itemList);
            activity.historyMessageAdapter.setMessages(messageList);
            activity.historyMessageAdapter.notifyDataSetChanged();

            if (!ListUtils.isEmpty(itemList)) {
                lastMessageId = itemList.get(0).ID;
                // Keeps the view on the last of the inserted rows instead of jumping to the top.
                // Example: with 20 rows shown and 10 loaded, the list grows to 30 and the
                // selection goes to index 9, just above the rows that were already visible.
                activity.listViewMessage.setSelection(itemList.size() - 1);
            }
        }
        DialogUtils2.closeProgressDialog();

    }

    /**
     * Hides the list and resets paging and the footer; messageList itself is kept, so earlier rows
     * remain in the adapter.
     */
    final void onHistoryLoadFailed() {
        activity.listViewMessage.setVisibility(View.GONE);
        pageIndex = 1;
        //结束刷新动画
        activity.listViewMessage.onRefreshComplete();
        activity.listViewMessage.setFooterState(0);
        activity.historyMessageAdapter.notifyDataSetChanged();
        DialogUtils2.closeProgressDialog();
    }


    /**
     * Held between startRecording and stopRecording; it is null whenever no recording is running
     * or setup failed, which getVolumeLevel and stopRecording check.
     */
    private MediaRecorder recorder;
    private Uri voiceFileUri;


    /**
     * 开始录制语音
     */
    void startRecording() {
        // The request code 0x19 is passed to PermissionUtils; without all three permissions the
        // method does nothing at all.
        if (PermissionUtils.havePermission(activity, 0x19, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            activity.rcChat_popup.setVisibility(View.VISIBLE);
            activity.mAudioManager.setMode(AudioManager.MODE_NORMAL);
            try {
                recorder = new MediaRecorder();
                /**
                 * 设置采样率和编码比特率
                 */
                try {
                    // 8000 Hz is the AMR-NB sampling rate and 7950 bit/s is one of its fixed modes
                    // (7.95 kbit/s); the format is mono, matching the single channel set below.
                    recorder.setAudioSamplingRate(8000);
                    recorder.setAudioEncodingBitRate(7950);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                recorder.setAudioChannels(1);
                // MediaRecorder needs the source, then the output format, then the encoder, and
                // the output file before prepare and start; calling these out of order throws
                // IllegalStateException.
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                /**
                 * 设置录制的音频文件压缩格式
                 */
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                /**
                 * 设置音频编码方式
                 */
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                // Each recording gets a new cache file named from the current time in
                // milliseconds, so stopRecording works on the file of the latest start.
                voiceFileUri = Uri.fromFile(new File(activity.getCacheDir(), System.currentTimeMillis() + "temp.voice"));
                recorder.setOutputFile(voiceFileUri.getPath());
                recorder.prepare();
                recorder.start();

            } catch (RuntimeException exception) {
                // A setup failure releases the recorder and clears the field, so later calls see
                // no active recording.
                if (recorder != null) {
                    recorder.reset();
                    recorder.release();
                }
                recorder = null;

                exception.printStackTrace();
            } catch (IOException e) {
                recorder.reset();
                recorder.release();
                recorder = null;

                e.printStackTrace();
            }
            // Status 4 is set once permission is held, whether or not start succeeded;
            // stopRecording sets it back to 0.
            activity.mStatus = 4;
        }
    }

    /**
     * Type string passed to dispatchMessage; stopRecording sets it to RC:VocMsg before sending.
     */
    public String messageType;
    /**
     * Start of the recording in SystemClock.elapsedRealtime() milliseconds; stopRecording
     * subtracts it from the current value for the length check and the sent duration.
     */
    long recordStartTime;

    /**
     * 停止录制语音
     *
     * @param saved true 保存，false 不保存
     */
    void stopRecording(boolean saved) {
        activity.rcChat_popup.setVisibility(View.GONE);
        // Nothing is sent or deleted when no recorder exists, for example after a failed start.
        if (recorder != null) {
            try {
                // stop throws RuntimeException when no audio was captured since start; the catch
                // still releases the recorder and clears the field.
                recorder.stop();
                recorder.release();
                recorder = null;
            } catch (RuntimeException e) {
                e.printStackTrace();
                recorder.release();
                recorder = null;
            }
            if (!saved) {
                // A cancelled recording has its file deleted and the URI cleared.
                File file = new File(voiceFileUri.getPath());
                if (file.exists()) {
                    file.delete();
                }
                voiceFileUri = null;
            } else {

                //不足1秒的录音视为无效
                int duration = (int) ((SystemClock.elapsedRealtime() - recordStartTime) / 1000 + 400);
                // The +400 offset makes the value equal 400 exactly when less than one full second
                // passed: 700 ms gives 0 + 400 = 400 and returns, while 2500 ms gives 2 + 400 =
                // 402 and continues. This return, like the two below, skips the mStatus reset at
                // the end.
                if (duration == 400) {
                    return;
                }
                File file = new File(voiceFileUri.getPath());
                if (!file.exists()) {
                    return;
                }
                // Preparing a MediaPlayer on the file checks that the recording can be read as
                // audio; any of the four exceptions marks it as failed, which shows a toast and
                // sends nothing.
                MediaPlayer tp = new MediaPlayer();
                boolean playExc = false;
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(file);
                    FileDescriptor fd = fis.getFD();
                    tp.setDataSource(fd);
                    tp.prepare();

                } catch (IllegalArgumentException e) {
                    playExc = true;
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    playExc = true;
                    e.printStackTrace();
                } catch (IOException e) {
                    playExc = true;
                    e.printStackTrace();
                } catch (SecurityException e) {
                    playExc = true;
                    e.printStackTrace();
                } finally {
                    if (!playExc) {
                        tp.stop();
                    }
                    tp.release();
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (playExc) {
                    DialogUtils2.showShortToast(activity, "语音录制失败");
                    return;
                }
                if (voiceFileUri != null) {
                    // The duration is sent in whole seconds, truncated: 2500 ms becomes 2.
                    MessageContent messageContent = VoiceMessage.obtain(voiceFileUri, (int) (SystemClock.elapsedRealtime() - recordStartTime) / 1000);
                    messageType = "RC:VocMsg";
                    sendMessage(messageContent, messageType, "");
                }
            }
        }
        activity.mStatus = 0;
    }

    /**
     * 获取录制的声音的音量高低
     */
    int getVolumeLevel() {
        int level;
        if (recorder == null) {
            level = 0;
        } else {
            // getMaxAmplitude reports the peak since its previous call, at most 32767, so dividing
            // by 600 gives levels 0 to 54; for example 6000 gives 10. Without a recorder the level
            // is 0.
            level = (recorder.getMaxAmplitude() / 600);
        }
        return level;
    }


    /**
     * Wraps a live Rong IM message as an entry flagged isRYMessage, appends it after the existing
     * rows, scrolls to the bottom and clears the input box.
     */
    void addReceivedMessage(Message message) {
        activity.listViewMessage.setVisibility(View.VISIBLE);
        EntityHistoryMessage historyMessage = new EntityHistoryMessage();
        historyMessage.isRYMessage = true;
        historyMessage.message = message;
        messageList.add(historyMessage);
        activity.historyMessageAdapter.setMessages(messageList);
        activity.historyMessageAdapter.notifyDataSetChanged();
        activity.listViewMessage.setSelection(activity.historyMessageAdapter.getCount() - 1);
        activity.editMessage.setText("");
    }

    /**
     * 显示大图
     */
    void showBigPicture(final Context context, final String imagePath) {
        final Dialog dialog = new Dialog(context, R.style.Dialog_Fullscreen);
        View view = View.inflate(context, R.layout.dialog_img, null);
        final PhotoView imageBigPic = (PhotoView) view.findViewById(R.id.imageBigPic);
        ImageView buttonBigPicClose = (ImageView) view.findViewById(R.id.buttonBigPicClose);
        Button btnDownloadPic = (Button) view.findViewById(R.id.btnDownloadPic);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBarImg);

        // An empty path returns before the dialog is shown, so the dismiss has nothing to close.
        if (TextUtils.isEmpty(imagePath)) {
            dialog.dismiss();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // The progress bar is shown before loading starts, and the load callback and the close
        // button both receive it.
        BaseApplication.imageLoader.loadDrawable(imageBigPic, imagePath,
                new ConversationRYActivityImageLoadCallback(imageBigPic, progressBar, context));

        // Closing dismisses the dialog and hides the progress bar; the download button saves
        // imagePath through VoiceSaveListener.
        buttonBigPicClose.setOnClickListener(new DialogCloseListener(dialog, progressBar));
        btnDownloadPic.setOnClickListener(new VoiceSaveListener(this, imagePath, context));

        dialog.setTitle(null);
        dialog.setContentView(view);
        // Touches outside the dialog do not close it, but the back key does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
    }



    /**
     * 播放音频
     */
    void playVoice(String path, ImageView viewVoice, int index) {
        try {
            // Acts as a toggle on the shared player: a tap while anything is playing stops it and
            // resets the icon on the view passed in, and only a tap while idle starts the given
            // path. index 0 uses the grey received-style drawables, any other value the white
            // sent-style ones.
            if (activity.mMediaPlayer.isPlaying()) {
                activity.mMediaPlayer.stop();
                if (activity.animation != null && activity.animation.isRunning()) {
                    activity.animation.stop();

                    if (index == 0) {
                        viewVoice.setBackgroundResource(R.drawable.consult_icon_voice_grey_3);
                    } else {
                        viewVoice.setBackgroundResource(R.drawable.consult_icon_voice_white_3);
                    }

                }
            } else {
                if (index == 0) {
                    viewVoice.setBackgroundResource(R.drawable.anim_voice_receive);
                    // The animation is read back from the background just set, so that drawable
                    // must be an AnimationDrawable or the cast throws into the outer catch.
                    activity.animation = (AnimationDrawable) viewVoice.getBackground();

                } else {
                    viewVoice.setBackgroundResource(R.drawable.anim_voice_send);
                    activity.animation = (AnimationDrawable) viewVoice.getBackground();

                }
                // reset clears the previous source so setDataSource can be called again; prepare
                // here blocks until the player is ready.
                activity.mMediaPlayer.reset();
                activity.mMediaPlayer.setDataSource(path);
                activity.mMediaPlayer.prepare();
                activity.mMediaPlayer.start();
                activity.animation.start();
                // The completion listener restores the static icon once playback ends.
                activity.mMediaPlayer.setOnCompletionListener(new VoicePlayCompletionListener(this, index, viewVoice));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the recipient from the newest entry: if it is no more than activity.timeLimit
     * seconds old, the reply goes to that entry's target (getTargetId for live messages, toUserId
     * for history rows); older entries or an empty list route to activity.targetId. Example: with
     * a limit of 300, an entry 120 seconds old keeps its target, one 600 seconds old falls back to
     * targetId.
     */
    void sendMessage(MessageContent content, String type, String filePath) {

        if (messageList.size() > 0) {
            //获取最后一条消息
            EntityHistoryMessage hms = messageList.get(messageList.size() - 1);
            if (hms.isRYMessage) {
                //判断和最后一条消息的时间间隔是否超过限制
                String messageTime = DateUtils.getDateToString(hms.message.getSentTime());
                if (!isTimeExceeded(messageTime)) {
                    dispatchMessage(content, type, filePath, hms.message.getTargetId());
                } else {
                    //如果超过时间限制则转发给咨询师
                    dispatchMessage(content, type, filePath, activity.targetId);
                }

            } else {
                //判断和最后一条消息的时间间隔是否超过限制

                if (!isTimeExceeded(hms.SenderTime)) {
                    dispatchMessage(content, type, filePath, hms.toUserId);
                } else {
                    //如果超过时间限制则转发给咨询师
                    dispatchMessage(content, type, filePath, activity.targetId);
                }
            }

        } else {
            //发送给咨询师
            dispatchMessage(content, type, filePath, activity.targetId);
        }

    }

    /**
     * Sends by type string; any other type is ignored. For text, the progress icon is shown and
     * the send, voice and more buttons are disabled before the call, and they are restored here
     * only when sendTextMessage returns false.
     */
    private void dispatchMessage(MessageContent content, String type, String filePath, String t) {
        if (type.equals("RC:Text")) {
            activity.imageProgress.setVisibility(View.VISIBLE);

            activity.btnSend.setClickable(false);
            activity.buttonVoice.setClickable(false);
            activity.buttonMore.setClickable(false);
            if (!RongYunManager.getInstance().sendTextMessage(t, content)) {
                DialogUtils2.showShortToast(activity, "发送失败，请重试！");
                activity.btnSend.setClickable(true);
                activity.buttonVoice.setClickable(true);
                activity.buttonMore.setClickable(true);
                activity.imageProgress.setVisibility(View.GONE);
            }
        } else if (type.equals("RC:ImgMsg")) {
            // Images show a progress dialog and pass the full-size choice from checkBoxUseFull; no
            // result is checked here.
            DialogUtils2.showProgressDialogWithTitle(activity, null, "正在发送...", true, null);
            RongYunManager.getInstance().sendImageMessage2(t, filePath, activity.checkBoxUseFull.isChecked());
        } else if (type.equals("RC:VocMsg")) {
            // Voice content is passed to the same sendTextMessage call with the chosen target, and
            // only a false return is reported.
            if (!RongYunManager.getInstance().sendTextMessage(t, content)) {
                DialogUtils2.showShortToast(activity, "发送失败，请稍后重试！");
            }
        }

    }


    /**
     * Returns true only when the parsed time is more than activity.timeLimit seconds before now; a
     * string that fails to parse is logged and counts as not exceeded, so the caller keeps the
     * entry's own target. Example: a time 10 minutes ago gives 600 seconds, which exceeds a limit
     * of 300.
     */
    private boolean isTimeExceeded(String messageTime) {
        boolean flag = false;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long nt = System.currentTimeMillis();
        try {
            Date beforeTime = simpleDateFormat.parse(messageTime);
            long diff = nt - beforeTime.getTime();
            long seconds = diff / (1000);

            if (seconds > activity.timeLimit) {
                flag = true;
            }
        } catch (Exception e) {
            MLog.i("ConversationActivity", " calcTime e = " + e);
        }

        return flag;
    }

    /**
     * 保存Base64语音到本地存储
     */
    String saveBase64Voice(String base64Voice) {

        // Returns the written file path, or an empty string for empty input or a failed write.
        String path = "";
        if (TextUtils.isEmpty(base64Voice)) {
            return path;
        }
        // Removes literal backslash-r and backslash-n two-character sequences, not real line
        // breaks, before decoding.
        base64Voice = base64Voice.replace("\\r", "").replace("\\n", "");
        // Decoding runs outside the try, so malformed input throws IllegalArgumentException to the
        // caller instead of yielding an empty path.
        byte[] voice = Base64.decode(base64Voice, Base64.NO_WRAP);
        FileOutputStream fos = null;
        try {
            // Naming the file by the hash of the cleaned string maps the same voice data to the
            // same .amr file, which is overwritten rather than duplicated.
            path = StoragePaths.cacheDir + MD5Utils.getInstance().getStringHash(base64Voice) + ".amr";
            fos = new FileOutputStream(path);
            fos.write(voice);
            fos.flush();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
            MLog.i("HistoryMessageAdapter", " base64ToVoice e = " + e.getMessage());
            path = "";
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }

}
