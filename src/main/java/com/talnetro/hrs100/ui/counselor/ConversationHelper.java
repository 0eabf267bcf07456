/*
 * Works on one ConversationActivity's shared fields to run the counselor chat screen: it shows the
 * counselor's name and copies contact details from application-wide data, and loads messages
 * through a ChatHolder.chat promise chain plus an rx subscription. It also records, checks and
 * sends voice clips, plays voice files with an animated icon, shows a full-screen picture dialog,
 * and passes outgoing image, video and voice messages to CounselorChatManager. Recording needs a
 * call order: startRecord creates the recorder and output Uri, and stopRecord stops it, then
 * deletes or sends the clip. stopRecord expects recordStartTime to hold the elapsedRealtime value
 * at which recording began.
 */
package com.talnetro.hrs100.ui.counselor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dxl.utils.photoview.PhotoView;
import com.dxl.utils.photoview.PhotoViewAttacher;
import com.dxl.utils.utils.HardwareStateCheck;
import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.PermissionUtils;
import com.github.webee.promise.Promise;
import com.github.webee.xchat.model.msg.ChatMsgType;
import com.talnetro.hrs100.ChatHolder;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.HttpHelper;
import com.talnetro.hrs100.entity.EntityCounselorInfo;
import com.talnetro.hrs100.entity.EntityEnterpriseCounselorInfo;
import com.talnetro.hrs100.entity.chat.ChatMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * @ClassName: ConversationHelper
 * @Description: 会话页面助手
 */
class ConversationHelper {

    /**
     * 定义会话activity
     */
    ConversationActivity activity;
    /**
     * 录音
     */
    private MediaRecorder recorder;
    // 录音
    private Uri recordUri;
    // 录音开始时间
    long recordStartTime;
    // 顾问联系方式
    public String phone;
    /**
     * qq, weixin and email, like phone, are written only by refreshCounselorInfo and keep their
     * previous values when the chosen source object is null.
     */
    public String qq;
    public String weixin;
    public String email;

    /**
     * The activity is kept for the helper's whole life, and most methods read or write its fields
     * directly.
     */
    ConversationHelper(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    /**
     * 显示顾问名称并保存顾问联系方式
     */
    @SuppressLint("SetTextI18n")
    void refreshCounselorInfo() {
        // counselorType picks the source: 1 uses counselorInfo, 2 uses the enterprise space's
        // sysmemberitem, 3 uses the enterprise home info's guwen; any other value changes neither
        // the label nor the contact fields.
        switch (activity.counselorType) {
            case 1:
                if (BaseApplication.counselorInfo != null && !TextUtils.isEmpty(BaseApplication.counselorInfo.trueName)) {
                    activity.textCounselorName.setText("人事顾问：" + BaseApplication.counselorInfo.trueName);
                } else {
                    activity.textCounselorName.setText("人事顾问：人事社保管家");
                }
                // The name label falls back to a fixed default, but contact fields are copied
                // exactly as stored, so they can become null or empty strings here.
                if (BaseApplication.counselorInfo != null) {
                    phone = BaseApplication.counselorInfo.phone;
                    email = BaseApplication.counselorInfo.email;
                    qq = BaseApplication.counselorInfo.qq;
                    weixin = BaseApplication.counselorInfo.weiXin;
                }
                break;
            case 2:
                if (BaseApplication.enterpriseSpace != null && BaseApplication.enterpriseSpace.sysmemberitem != null
                        && !TextUtils.isEmpty(BaseApplication.enterpriseSpace.sysmemberitem.trueName)) {
                    activity.textCounselorName.setText("人事顾问：" + BaseApplication.enterpriseSpace.sysmemberitem.trueName);
                } else {
                    activity.textCounselorName.setText("人事顾问：人事社保管家");
                }
                if (BaseApplication.enterpriseSpace != null && BaseApplication.enterpriseSpace.sysmemberitem != null) {
                    EntityEnterpriseCounselorInfo counselorInfo = BaseApplication.enterpriseSpace.sysmemberitem;
                    phone = counselorInfo.phone;
                    email = counselorInfo.email;
                    qq = counselorInfo.qq;
                    weixin = counselorInfo.weiXin;
                }
                break;
            case 3:
                if (BaseApplication.enterpriseHomeInfo != null && BaseApplication.enterpriseHomeInfo.guwen != null
                        && !TextUtils.isEmpty(BaseApplication.enterpriseHomeInfo.guwen.name)) {
                    activity.textCounselorName.setText("人事顾问：" + BaseApplication.enterpriseHomeInfo.guwen.name);
                } else {
                    activity.textCounselorName.setText("人事顾问：人事社保管家");
                }
                if (BaseApplication.enterpriseHomeInfo != null && BaseApplication.enterpriseHomeInfo.guwen != null) {
                    EntityCounselorInfo counselorInfo = BaseApplication.enterpriseHomeInfo.guwen;
                    phone = counselorInfo.phone;
                    email = counselorInfo.email;
                    qq = counselorInfo.qq;
                    weixin = counselorInfo.weixin;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 加载最近的IM消息
     */
    void loadRecentMessages() {
        // Newest page: no start or end id and a page size of 30.
        loadMessageList(null, null, 30);
    }

    /**
     * 方法描述：获得消息列表界面的相关信息
     */
    @SuppressWarnings("rawtypes")
    public void loadMessageList(Long msgId, Long msgIdUntil, Integer pageSize) {
        // Order matters: subscribeChatMsgs creates loadChatMsgWorker, which ChatMsgLoaderTask
        // calls later, so the subscription must be made before the fetched promise gets that task.
        try {
            activity.msgNotifySub = subscribeChatMsgs();
            Promise msgPromise = fetchChatMsgs(msgId, msgIdUntil, pageSize, true);
            msgPromise.a(new ChatMsgLoaderTask(this));
        } catch (Exception e) {
            MLog.e("UIEntityConversation", "getMessageList" + e.toString());
        }

    }

    /**
     * 方法描述：订阅会话消息通知
     */
    private rx.Subscription subscribeChatMsgs() {
        // The worker is made once per activity and reused by later reloads; it wraps a
        // LatestMessagesSupplier for this helper.
        if (activity.loadChatMsgWorker == null) {
            activity.loadChatMsgWorker = new com.github.webee.promise.b.a_2(new LatestMessagesSupplier(this), false);
        }

        // Subscribes on the io scheduler to the observable for activity.chatID and hands each item
        // to LoadChatMsgCallback; the caller stores the returned Subscription.
        return ChatHolder.chat.b(activity.chatID).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new LoadChatMsgCallback(this));
    }

    /**
     * 方法描述：拉取会话消息
     */
    public Promise fetchChatMsgs(Long msgId, Long msgIdUntil, Integer pageSize, boolean fromHistory) {
        Log.i("fetchChatMsgs", "获取消息列表开始");
        // The promise chain runs the fetch for chatID, range and page size, then attaches
        // HistoryMessagesHandler (given fromHistory and msgIdUntil), PrintErrorConsumer and
        // FetchMessagesDoneRunnable in that order; callers may attach further steps to the result.
        return ChatHolder.chat.a(activity.chatID, msgId, msgIdUntil, pageSize, fromHistory)
                .a(com.github.webee.a.a.a_2.a())
                .a(new HistoryMessagesHandler(this, fromHistory, msgIdUntil))
                .b(new PrintErrorConsumer(this))
                .a(new FetchMessagesDoneRunnable(this));
    }

    /**
     * 方法描述：开始录音
     */
    void startRecord() {
        // Recording starts only when RECORD_AUDIO and both storage permissions are held (request
        // code 25); otherwise nothing below runs and mStatus is unchanged.
        if (PermissionUtils.havePermission(activity, 25, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            activity.rcChat_popup.setVisibility(View.VISIBLE);
            activity.mAudioManager.setMode(AudioManager.MODE_NORMAL);
            try {
                // A recorder left over from an earlier start is reset and released before a new
                // one is made, so its resources are freed.
                if (recorder != null) {
                    recorder.reset();
                    recorder.release();
                    MLog.i("UIEntityConversation", "startRec activity = 我有问题哦，我重置了");
                }
                recorder = new MediaRecorder();
                recorder.setAudioChannels(1);                                                   // 单声道
                // MediaRecorder requires this order (source, output format, encoder, output file,
                // prepare, start); moving a call makes it throw IllegalStateException.
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);                         // 设置麦克风
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);                  // 输出格式
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);                       // 音频编码
                // The clip goes to the cache directory, named from System.currentTimeMillis() with
                // an .aac suffix; stopRecord later uses this Uri to delete or send it.
                recordUri = Uri.fromFile(new File(activity.getCacheDir(), System.currentTimeMillis() + ".aac"));
                recorder.setOutputFile(recordUri.getPath());
                recorder.prepare();                                                             // 准备录制
                recorder.start();                                                               // 开始录制
            } catch (RuntimeException e) {
                MLog.i("UIEntityConversation", "startRec var3 = " + e);
                if (recorder != null) {
                    recorder.reset();
                    recorder.release();
                }
                recorder = null;
                activity.rcChat_popup.setVisibility(View.GONE);
                e.printStackTrace();
            } catch (IOException e) {
                MLog.i("UIEntityConversation", "startRec var4 = " + e);
                // recorder is non-null here because prepare, the only call in the block that
                // throws IOException, runs after it was created.
                recorder.reset();
                recorder.release();
                recorder = null;
                e.printStackTrace();
                activity.rcChat_popup.setVisibility(View.GONE);
            }
            // mStatus becomes 4 whenever permission was granted, even if starting the recorder
            // failed.
            activity.mStatus = 4;
        }
    }

    /**
     * 方法描述：录音停止
     */
    void stopRecord(boolean hasRecord) {
        // The popup is hidden first in every case; with no recorder the method only resets mStatus
        // to 0.
        activity.rcChat_popup.setVisibility(View.GONE);
        if (recorder != null) {
            try {
                // stop() throws RuntimeException when no valid audio was captured, for example
                // when stopped right after start; it is only printed, and finally still releases
                // the recorder.
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                recorder.release();
                recorder = null;
            }

            // 停止
            if (!hasRecord) {
                // 取消录音，删除录音文件
                File file = new File(recordUri.getPath());
                if (file.exists()) {
                    file.delete();
                }
                recordUri = null;
            } else {
                // 录音结束，计算时间
                long intervalTime = SystemClock.elapsedRealtime() - recordStartTime;
                // Whole seconds are truncated: 999 ms gives 0 and the clip is neither sent nor
                // deleted, while 1500 ms gives 1 and continues; these early returns also skip the
                // mStatus reset at the end.
                int seconds = (int) (intervalTime / 1000);
                if (seconds == 0) {
                    return;
                }

                File file = new File(recordUri.getPath());
                if (!file.exists()) {
                    return;
                }

                // 判断语音有效性
                boolean isPlayFail = false;
                // Validity is checked by preparing the file in a throwaway MediaPlayer; any
                // failure to open or prepare it counts as a failed recording.
                MediaPlayer mMediaPlayer = new MediaPlayer();
                try {
                    // The stream can be closed once setDataSource returns, as the player no longer
                    // needs the descriptor after that call.
                    try (FileInputStream fis = new FileInputStream(file)) {
                        mMediaPlayer.setDataSource(fis.getFD());
                    }
                    mMediaPlayer.prepare();
                } catch (IllegalArgumentException
                        | SecurityException
                        | IllegalStateException
                        | IOException e) {
                    isPlayFail = true;
                    e.printStackTrace();
                } finally {
                    // stop() runs only after a successful prepare, because stopping an unprepared
                    // player throws IllegalStateException.
                    if (!isPlayFail) {
                        mMediaPlayer.stop();
                    }
                    mMediaPlayer.release();
                }

                if (isPlayFail) {
                    DialogUtils2.showShortToast(activity, "语音录制失败");
                    return;
                }

                // 发送录音
                if (recordUri != null) {
                    // The second argument is the start time, not a length: sendVoiceMessage
                    // subtracts it from the current elapsedRealtime to get the duration.
                    sendVoiceMessage(recordUri, recordStartTime);
                }
            }
        }
        activity.mStatus = 0;
    }

    /**
     * 方法描述：获取音量
     */
    int getRecordAmplitude() {
        if (recorder == null) {
            return 0;
        } else {
            // getMaxAmplitude returns the peak since the previous call, from 0 to 32767, so
            // dividing by 600 gives levels 0 to 54; for example 3000 gives 5.
            int level = recorder.getMaxAmplitude() / 600;
            return level;
        }
    }

    /**
     * 方法描述：展现大图
     */
    void showBigPic(Context context, String bigPicUrl) {
        // 动态构造dialog布局
        final Dialog dialog = new Dialog(context, R.style.Dialog_Fullscreen);
        @SuppressLint("InflateParams") final View dialogView = View.inflate(context, R.layout.dialog_img, null);
        PhotoView mPhotoView = (PhotoView) dialogView.findViewById(R.id.imageBigPic);
        ImageView dialogImgClose = (ImageView) dialogView.findViewById(R.id.buttonBigPicClose);
        Button dialogImgSave = (Button) dialogView.findViewById(R.id.btnDownloadPic);
        ProgressBar progressBarImg = (ProgressBar) dialogView.findViewById(R.id.progressBarImg);
        PhotoViewAttacher mAttacher = new PhotoViewAttacher(mPhotoView);

        // 大图URL地址为空时，直接返回
        if (TextUtils.isEmpty(bigPicUrl)) {
            // The dialog was never shown, so with an empty URL nothing appears.
            dialog.dismiss();
        } else {
            // The progress bar is made visible before loading; ImageLoadCallback gets the bar, the
            // zoom attacher and the context for when the drawable arrives.
            progressBarImg.setVisibility(View.VISIBLE);
            // load drawable
            BaseApplication.imageLoader.loadDrawable(mPhotoView, bigPicUrl, new ImageLoadCallback(this, mAttacher, progressBarImg, context));

            // 关闭图片
            dialogImgClose.setOnClickListener(new DismissDialogClickListener(this, dialog, progressBarImg));

            // 保存图片
            dialogImgSave.setOnClickListener(new SaveFileClickListener(this, bigPicUrl, context));

            dialog.setTitle(null);
            dialog.setContentView(dialogView);
            // Touching outside does not close the dialog, but the back key does.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * 方法描述：播放语音文件
     */
    void playVoiceMessage(com.github.webee.xchat.b.g voiceMessage, ImageView imgView, int type) {
        String voiceUrl = voiceMessage.b;
        String fileName = voiceMessage.a;
        // The local copy lives under StoragePaths.tempDir with the message's file name, so a name
        // containing '..' could point outside it; for example tempDir /data/tmp/ with ../x.aac
        // resolves to /data/x.aac, which isInsideDir rejects before any read or download.
        String filePath = StoragePaths.tempDir + fileName;
        if (!isInsideDir(StoragePaths.tempDir, filePath)) {
            MLog.e("UIEntityConversation", "playVoiceMessage invalid file name: " + fileName);
            return;
        }
        // A non-empty file already on disk is played at once; otherwise it is downloaded to the
        // same path, and VoiceDownloadCallback gets the path, view and type to continue.
        if (FileInfoUtils.isFileNonEmpty(filePath)) {
            playVoiceFile(filePath, imgView, type);
        } else {
            HttpHelper.downloadFile(voiceUrl, StoragePaths.tempDir, fileName, new VoiceDownloadCallback(this, filePath, imgView, type));
        }
    }

    /**
     * 语音是否已在本机：自己录制的语音在上传前地址为本地文件路径，可直接播放
     */
    boolean isVoiceDownloaded(ChatMessage chatMsg) {
        // The cast throws ClassCastException unless the message carries a payload of this voice
        // type, so callers must check the type first.
        com.github.webee.xchat.b.g voiceMessage = (com.github.webee.xchat.b.g) chatMsg.msg.g;
        return FileInfoUtils.isFileExist(voiceMessage.b) && FileInfoUtils.isFileNonEmpty(voiceMessage.b);
    }

    /**
     * 判断文件路径是否位于指定目录之下
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            // Both paths are made canonical, which resolves '..' and symbolic links, and base gets
            // a trailing separator so a sibling such as /data/tmp2/x does not match /data/tmp; the
            // directory itself and any IOException count as outside.
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 方法描述：播放语音文件
     * 类型(0:接收的消息,1:发送的消息)
     */
    public void playVoiceFile(final String fileName, ImageView imgView, int type) {
        try {
            // A tap while anything plays works only as stop: the player stops and, if the
            // animation was running, it stops and the given view gets its static icon; the new
            // file is not played.
            if (activity.mMediaPlayer.isPlaying()) {
                activity.mMediaPlayer.stop();
                if (activity.animation != null && activity.animation.isRunning()) {
                    activity.animation.stop();
                    if (type == 0)// 接收的消息
                    {
                        imgView.setBackgroundResource(R.drawable.consult_icon_voice_grey_3);
                    } else // 发送的消息
                    {
                        imgView.setBackgroundResource(R.drawable.consult_icon_voice_white_3);
                    }
                }
            } else {
                // The animated background must be set before getBackground is cast to
                // AnimationDrawable; type 0 uses the receive animation and any other value the
                // send one.
                if (type == 0) {
                    // 接收的消息
                    imgView.setBackgroundResource(R.drawable.anim_voice_receive);
                    activity.animation = (AnimationDrawable) imgView.getBackground();
                } else {
                    // 发送的消息
                    imgView.setBackgroundResource(R.drawable.anim_voice_send);
                    activity.animation = (AnimationDrawable) imgView.getBackground();
                }
                // reset returns the shared player to idle so that setDataSource is allowed after
                // an earlier playback.
                activity.mMediaPlayer.reset();
                activity.mMediaPlayer.setDataSource(fileName);
                activity.mMediaPlayer.prepare();
                activity.mMediaPlayer.start();
                activity.animation.start();
                activity.mMediaPlayer.setOnCompletionListener(new VoicePlaybackCompletionListener(this, type, imgView));
            }
        } catch (Exception e) {
            // Any failure, including an unreadable file, is printed and ignored, so the tap has no
            // further effect.
            e.printStackTrace();
        }
    }

    /**
     * 发送图片消息
     */
    public void sendImageMessage(String filePath) {
        String filename = FileInfoUtils.getFileName(filePath);
        long filesize = FileInfoUtils.getFileSize(filePath);
        com.github.webee.c.a.f message = com.github.webee.xchat.b.a_2.b(filename, filePath, (int) filesize);
        // resendMessage is the common send step for new image, video and voice messages as well.
        resendMessage(message);
    }

    /**
     * 方法描述：发送视频
     */
    public void sendVideoMessage(String filePath) {
        String filename = FileInfoUtils.getFileName(filePath);
        long filesize = FileInfoUtils.getFileSize(filePath);
        com.github.webee.c.a.f message = com.github.webee.xchat.b.b_2.b(filename, filePath, (int) filesize, FileInfoUtils.getImageWidth(filePath), FileInfoUtils.getImageHeight(filePath));
        resendMessage(message);
    }

    /**
     * 方法描述：发送语音消息
     */
    private void sendVoiceMessage(Uri uri, long fileLength) {
        File audioFile = FileInfoUtils.uriToFile(uri);
        String filePath = FileInfoUtils.getFilePath(audioFile);
        String filename = FileInfoUtils.getFileName(audioFile);
        // The size is read through the activity from the Uri; the duration is in milliseconds up
        // to the moment of sending, e.g. start 10000 and now 13500 give 3500.
        int filesize = (int) FileInfoUtils.getUriSize(activity, uri);
        long duration = SystemClock.elapsedRealtime() - fileLength;
        com.github.webee.c.a.f message = com.github.webee.xchat.b.g.b(filename, filePath, filesize, (int) duration);
        resendMessage(message);
    }

    /**
     * 发送消息
     */
    public void resendMessage(com.github.webee.c.a.f messageWrapper) {
        // Without a connection nothing is sent and only a toast appears; with one, the
        // large-picture area is hidden and the message goes to CounselorChatManager with the chat
        // id and the activity's handler.
        if (HardwareStateCheck.isConnectInternet(activity)) {
            activity.relativeBigPic.setVisibility(View.GONE);
            CounselorChatManager.getInstance().sendMessage(activity.chatID, messageWrapper, activity.mHandler);
        } else {
            DialogUtils2.showShortToast(activity, "网络连接不可用，请稍后重试");
        }
    }

    /**
     * 发送失败的消息
     */
    public boolean isFailedMessage(ChatMessage chatMsg) {
        boolean hasFailed = false;
        // Only TX messages can report failure; the cast depends on this type check, and every
        // other type returns false.
        if (chatMsg.msg.a() == ChatMsgType.TX) {
            com.github.webee.xchat.model.msg.c tx = (com.github.webee.xchat.model.msg.c) chatMsg.msg;
            MLog.i("HistoryMessageAdapter", "isFailed tx = " + tx.toString());
            hasFailed = tx.j;
        }
        return hasFailed;
    }
}
