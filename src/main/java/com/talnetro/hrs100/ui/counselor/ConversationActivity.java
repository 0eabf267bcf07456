/*
 * Runs one counselor chat screen: it picks a token type and layout from the launch intent, checks
 * the chat id and user extras, then hands message loading, sending and recording to a
 * ConversationHelper built around this activity. Clicks, picker results and permission answers
 * mostly either call that helper, start another app, or open and close the preview and
 * extra-actions panels. Voice recording runs as a small state machine on mHandler. Touch events
 * post message codes, and handleMessage updates mStatus, the countdown and the volume image before
 * telling the helper to stop and keep or drop the clip. The picked file or photo path waits in
 * bigPicPath between the picker result and the send button.
 */
package com.talnetro.hrs100.ui.counselor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.FileUtils;
import com.dxl.utils.utils.GetFileFromMobileUtils;
import com.dxl.utils.utils.IntentUtils;
import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.StringUtils;
import com.dxl.utils.view.AutoListView;
import com.google.gson.Gson;
import com.talnetro.hrs100.ChatHolder;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.base.BaseFragmentActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.ClipboardUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.FileSizeFormatter;
import com.talnetro.hrs100.entity.EntityMessageContent;
import com.talnetro.hrs100.ui.information.QuestionFragment;
import com.talnetro.hrs100.ui.message.FileIconHelper;

import io.rong.imlib.model.MessageContent;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.xutils.view.annotation.ViewInject;

public class ConversationActivity extends BaseFragmentActivity implements Handler.Callback, View.OnClickListener,
        AutoListView.OnRefreshListener {

    public static final String TAG = "会话界面";

    /**
     * Path of the last picked file or image; set in onActivityResult, shown by showChoosePic or
     * showChooseFile, and read again when btnSendPic is clicked.
     */
    public String bigPicPath;
    /**
     * Set to true only after a pick through REQUEST_CODE_UPDATE_FILE_FROM_LIB; btnSendPic clears
     * it when it uses the path.
     */
    private boolean isSendFile;
    /**
     * Y position of the last ACTION_DOWN on the record button; later moves are measured against it
     * to detect the slide-up cancel.
     */
    public float lastTouchY;
    /**
     * Pixel distance a finger must slide above lastTouchY to cancel recording; set in initData as
     * 70 dp times the screen density, e.g. 210 px at density 3.0.
     */
    public float mOffsetLimit;
    private Intent intent;
    public String user = "";
    public String chatID = "";
    /**
     * Copied from BaseApplication.sessionTimeoutSeconds in initData.
     */
    public long timeLimit;
    public EntityMessageContent entityMessageContent;
    public String objectName;
    public Gson gson;
    public rx.Subscription msgNotifySub;

    public CounselorChatAdapter historyMessageAdapter;
    public AnimationDrawable animation;
    public GetFileFromMobileUtils getFileFromMobileUtils;
    public com.github.webee.promise.b.a_2 loadChatMsgWorker;

    public String userId;
    public String targetId;
    public AudioManager mAudioManager;
    public MessageContent messageRY;
    /**
     * IdentityType extra; 1 selects the personal layout and token, any other value the enterprise
     * layout.
     */
    public int counselorType;
    /**
     * Recording state codes written by handleMessage and onTouchEvent: 4 recording, 2 finger slid
     * past the cancel limit, 6 finger back within it, 7 released within one second; 0 before any
     * recording.
     */
    public int mStatus = 0;
    /**
     * Longest recording in seconds; handleMessage multiplies it by 1000 for delays and shows the
     * countdown only for its last 10 seconds.
     */
    public int mMaxDuration = 60;
    /**
     * Anchor passed to fetchChatMsgs when the list is pulled to load older messages; starts null.
     */
    public Long leftID = null;
    public Long rightID = null;
    public Long maxMsgID = null;
    /**
     * Replaced in onCreate from IdentityType: 1 personal, 2 employee, anything else enterprise.
     */
    public ConstantTokenType tokenType = ConstantTokenType.PERSONAL_TOKEN;
    /**
     * Same object as this, set in onCreate and used as the Context for colors, toasts and dialogs.
     */
    ConversationActivity conversationActivity;
    /**
     * From the needAnimation extra; when true, back leaves through exitActivity with a slide-out
     * animation.
     */
    private boolean needAnimation;


    /**
     * Views below are bound by the xutils injection in onCreate, which runs after setContentView
     * so the ids are looked up in whichever layout was chosen.
     */
    @ViewInject(R.id.counselor_content)
    public FrameLayout frameLayout;
    @ViewInject(R.id.rcChat_popup)
    public LinearLayout rcChat_popup;
    @ViewInject(R.id.listViewMessage)
    public AutoListView listViewMessage;
    @ViewInject(R.id.buttonVoice)
    public ImageView buttonVoice;
    @ViewInject(R.id.buttonChangeToEdit)
    public ImageView buttonChangeToEdit;
    @ViewInject(R.id.buttonPressAndSay)
    public Button buttonPressAndSay;
    @ViewInject(R.id.editMessage)
    public EditText editMessage;
    @ViewInject(R.id.btnSend)
    public Button btnSend;
    @ViewInject(R.id.buttonMore)
    public ImageView buttonMore;
    @ViewInject(R.id.relativeMore)
    public RelativeLayout relativeMore;
    @ViewInject(R.id.relativeBigPic)
    public RelativeLayout relativeBigPic;
    @ViewInject(R.id.checkBoxUseFull)
    public CheckBox checkBoxUseFull;
    @ViewInject(R.id.imageBigPic)
    public ImageView imageBigPic;
    @ViewInject(R.id.relativeOtherFile)
    public RelativeLayout relativeOtherFile;
    @ViewInject(R.id.imageType)
    public ImageView imageType;
    @ViewInject(R.id.textFileName)
    public TextView textFileName;
    @ViewInject(R.id.textFileSize)
    public TextView textFileSize;
    public ImageView imageSend;
    public ImageView imageReceive;
    @ViewInject(R.id.textCounselor)
    public TextView textCounselor;
    @ViewInject(R.id.textQuestion)
    public TextView textQuestion;
    @ViewInject(R.id.relativeCounselor)
    public RelativeLayout relativeCounselor;
    @ViewInject(R.id.textCounselorName)
    public TextView textCounselorName;
    @ViewInject(R.id.relativeCounselorNameInfo)
    public RelativeLayout relativeCounselorNameInfo;
    @ViewInject(R.id.imageShowToHide)
    public ImageView imageShowToHide;
    @ViewInject(R.id.imageProgress)
    public ImageView imageProgress;
    @ViewInject(R.id.textCountdown)
    public TextView textCountdown;
    @ViewInject(R.id.imageViewRecord)
    public ImageView imageViewRecord;
    @ViewInject(R.id.textDescribe)
    public TextView textDescribe;


    /**
     * These codes serve both activity results and permission requests, so onActivityResult and
     * onRequestPermissionsResult both switch on them.
     */
    public static final int REQUEST_CODE_UPDATE_AVATAR_FROM_LIB = 19;
    public static final int REQUEST_CODE_UPDATE_FILE_FROM_LIB = 21;
    public static final int REQUEST_CODE_UPDATE_AVATAR_FROM_CAMERA = 22;
    public static final int REQUEST_CODE_RECODE_AUDIO = 25;
    public static final int REQUEST_CODE_DOWNLOAD_IMAGE = 33;
    private QuestionFragment questionFragment;
    private int textColor;
    private int hintColor;
    /**
     * Created with the activity; onPause stops playback and onDestroy stops and releases it.
     */
    public MediaPlayer mMediaPlayer = new MediaPlayer();

    /**
     * Built in initData around this activity; it holds the counselor contact fields and does
     * message loading, sending and recording.
     */
    ConversationHelper uiEntityConversation;

    /**
     * Chooses the token type and layout before injection, because views are bound from whichever
     * layout is set. Example: IdentityType 2 gives EMPLOYEE_TOKEN with
     * activity_conversation_enterprise, while a missing extra defaults to 1 and the personal
     * layout. Then initView, initData and initListener run in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        intent = getIntent();
        counselorType = intent.getIntExtra("IdentityType", 1);
        if (counselorType == 1) {
            tokenType = ConstantTokenType.PERSONAL_TOKEN;
            setContentView(R.layout.activity_conversation);
        } else {
            if (counselorType == 2) {
                tokenType = ConstantTokenType.EMPLOYEE_TOKEN;
            } else {
                tokenType = ConstantTokenType.ENTERPRISE_TOKEN;
            }
            setContentView(R.layout.activity_conversation_enterprise);
        }
        conversationActivity = this;
        org.xutils.x.view().inject(this);

        initView();
        initData();
        initListener();
    }


    /**
     * Caches the two colors that hideQuestionFragment and showQuestionFragment swap between the
     * counselor and question tabs.
     */
    private void initView() {
        textColor = ContextCompat.getColor(conversationActivity, R.color.text_color);
        hintColor = ContextCompat.getColor(conversationActivity, R.color.text_hint_color_deep);
    }

    /**
     * Reads the intent extras and builds every helper the screen uses. If chatId or user is empty
     * it shows a toast and finishes before the helper, handler and adapter are created, so those
     * fields stay null.
     */
    protected void initData() {
        chatID = intent.getStringExtra("chatId");
        user = intent.getStringExtra("user");
        needAnimation = intent.getBooleanExtra("needAnimation", false);
        if (TextUtils.isEmpty(chatID) || TextUtils.isEmpty(user)) {
            DialogUtils2.showShortToast(conversationActivity, "数据异常,请稍后重试");
            finish();
            return;
        }
        // Adds the question fragment now, into counselor_content, so showQuestionFragment later
        // only has to resume it.
        initQuestionFragment();
        uiEntityConversation = new ConversationHelper(this);
        gson = new Gson();
        timeLimit = BaseApplication.sessionTimeoutSeconds;
        // Main-looper handler with this activity as its callback, so every recording step runs
        // through handleMessage on the UI thread.
        mHandler = new Handler(getMainLooper(), this);
        historyMessageAdapter = new CounselorChatAdapter(this);
        historyMessageAdapter.setLayoutMode(counselorType);
        listViewMessage.setOnRefreshListener(this);
        // Only pull-to-refresh for older history is used; loading more at the bottom stays off.
        listViewMessage.setLoadEnable(false);
        listViewMessage.setAdapter(historyMessageAdapter);
        uiEntityConversation.refreshCounselorInfo();
        getFileFromMobileUtils = new GetFileFromMobileUtils(this);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: 70 * 2.0 = 140 px on a density-2.0 screen.
        mOffsetLimit = 70 * dm.density;
        // Called after the adapter is set on the list view and the counselor info request is made.
        uiEntityConversation.loadRecentMessages();
    }

    /**
     * Wires the record button, the text field and list taps and long presses to listener classes
     * that each receive this activity.
     */
    protected void initListener() {
        buttonPressAndSay.setOnTouchListener(new ConversationTouchListener(this));
        editMessage.addTextChangedListener(new InputTextWatcher(this));
        listViewMessage.setOnItemClickListener(new HistoryItemClickListener(this));
        listViewMessage.setOnItemLongClickListener(new ConversationActivityItemLongClickListener(this));
    }


    /*********************
     * view点击事件
     ******/

    @Override
    public void onClick(View view) {

        // One switch handles clicks for the whole screen by view id; ids not listed do nothing.
        switch (view.getId()) {
            // A tap on the root only collapses the extra-actions panel, and only if it is open.
            case R.id.relativeRoot:
                if (relativeMore.getVisibility() == View.VISIBLE) {
                    relativeMore.setVisibility(View.GONE);
                }
                break;
            case R.id.buttonReturn:
                onBackPressed();
                break;
            // The counselor and question tabs toggle between relativeCounselor and the fragment
            // container and swap the tab text colors.
            case R.id.textCounselor:
                relativeCounselor.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.GONE);
                hideQuestionFragment();
                break;
            case R.id.textQuestion:
                relativeCounselor.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                showQuestionFragment();
                break;
            // Dial, mail and the other contact actions read fields ConversationHelper filled; an
            // empty field makes the tap do nothing.
            case R.id.imageCounselorMobile:
                try {
                    if (!TextUtils.isEmpty(uiEntityConversation.phone)) {
                        startActivity(IntentUtils.getDialIntent(uiEntityConversation.phone));
                    }
                } catch (Exception e) {
                    MLog.e("ConversationActivity", "onClick" + e.toString());
                }
                break;
            // Mail is tried only for a non-empty string that StringUtils accepts as an address; if
            // starting the mail intent throws, the support address from preferences is copied and
            // a dialog says so.
            case R.id.imageCounselorEmail:
                if (!TextUtils.isEmpty(uiEntityConversation.email) && StringUtils.isEmail(uiEntityConversation.email)) {
                    try {
                        startActivity(IntentUtils.getEmailIntent(uiEntityConversation.email));
                    } catch (Exception e) {
                        ClipboardUtils.copyText(conversationActivity, BaseApplication.appPreferences.getKefuEmail());
                        DialogUtils2.showMessageDialog(conversationActivity, "您的手机未安装邮箱客户端",
                                "已为您复制示例应用客服邮箱(" + BaseApplication.appPreferences.getKefuEmail() +
                                        ")\n您可以发送您的提问到本应用客服邮箱邮箱", "确定", null,
                                new ConversationActivityDismissClickListener(this), null);
                    }
                }
                break;
            // A throw from starting the intent built by getQQIntent is treated as no client
            // installed: the support number from preferences is copied and shown in a dialog.
            case R.id.imageCounselorQQ:
                try {
                    if (!TextUtils.isEmpty(uiEntityConversation.qq)) {
                        startActivity(IntentUtils.getQQIntent(uiEntityConversation.qq));
                    }
                } catch (Exception e) {
                    ClipboardUtils.copyText(conversationActivity, BaseApplication.appPreferences.getKefuQq());
                    DialogUtils2.showMessageDialog(conversationActivity, "您的手机未安装QQ客户端",
                            "已为您复制示例应用客服QQ(" + BaseApplication.appPreferences.getKefuQq() +
                                    ")\n您可以通过QQ“加好友”功能向本应用客服提问", "确定", null,
                            new ConversationActivityCloseClickListener(this), null);

                }
                break;
            // Copies uiEntityConversation.weixin and shows a dialog whose confirm button goes to
            // the share listener; there is no installed-client check on this path.
            case R.id.imageCounselorWeixin:
                try {
                    ClipboardUtils.copyText(conversationActivity, uiEntityConversation.weixin);
                    DialogUtils2.showMessageDialog(conversationActivity, "微信公众账号",
                            "已为您复制示例应用公众账号(" + uiEntityConversation.weixin +
                                    ")\n您可以通过微信“添加朋友”功能关注示例应用公众账号\n这样您就可以向本应用提问啦",
                            "立即咨询", "以后再说", new ConversationActivityWechatShareClickListener(this), null);
                } catch (Exception e) {
                    MLog.e("ConversationActivity", "onClick" + e.toString());
                }
                break;
            case R.id.imageShowToHide:
                if (relativeCounselorNameInfo.getVisibility() == View.VISIBLE) {
                    relativeCounselorNameInfo.setVisibility(View.GONE);
                    imageShowToHide.setImageResource(R.drawable.line_bottom);
                } else {
                    relativeCounselorNameInfo.setVisibility(View.VISIBLE);
                    imageShowToHide.setImageResource(R.drawable.line_top);
                }
                break;
            // Voice mode and text mode are the two halves of the input bar: each button hides its
            // own pair of views and shows the other pair.
            case R.id.buttonVoice:
                buttonVoice.setVisibility(View.GONE);
                editMessage.setVisibility(View.GONE);
                buttonChangeToEdit.setVisibility(View.VISIBLE);
                buttonPressAndSay.setVisibility(View.VISIBLE);
                break;
            case R.id.buttonChangeToEdit:
                buttonVoice.setVisibility(View.VISIBLE);
                editMessage.setVisibility(View.VISIBLE);
                buttonChangeToEdit.setVisibility(View.GONE);
                buttonPressAndSay.setVisibility(View.GONE);
                break;
            case R.id.buttonPressAndSay:
                uiEntityConversation.startRecord();
                break;
            case R.id.btnSend:
                // Whitespace-only input is ignored. Text is passed to ChatHolder.chat only while
                // BaseApplication.isTokenRefreshing is true; otherwise a connection-failed toast
                // is shown and the text stays in the field.
                String s = editMessage.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    if (BaseApplication.isTokenRefreshing) {
                        com.github.webee.xchat.b.e content = com.github.webee.xchat.b.e.b(s);
                        // The boolean from sendMessage is only logged; the field is cleared either
                        // way.
                        boolean b = ChatHolder.chat.sendMessage(chatID, content);
                        editMessage.setText("");
                        MLog.i("ConversationActivity", "onClick b = " + b);
                    } else {
                        DialogUtils2.showShortToast(conversationActivity, "连接失败，请重新登录或稍后重试！");
                    }
                }
                break;
            case R.id.buttonMore:
                if (relativeMore.getVisibility() == View.VISIBLE) {
                    relativeMore.setVisibility(View.GONE);
                } else {
                    relativeMore.setVisibility(View.VISIBLE);
                }
                break;
            // Each picker returns false when storage can't be used; the chosen path comes back
            // later through onActivityResult with the same request code.
            case R.id.tvSendPic:
                if (!getFileFromMobileUtils.getImageFromSdCard(REQUEST_CODE_UPDATE_AVATAR_FROM_LIB)) {
                    DialogUtils2.showLongToast(conversationActivity, "SD卡不可用,请检查SD卡状态");
                }
                break;
            case R.id.tvTakePhoto:
                if (!getFileFromMobileUtils.getImageFromCamera(REQUEST_CODE_UPDATE_AVATAR_FROM_CAMERA, StoragePaths.cacheDir)) {
                    DialogUtils2.showLongToast(conversationActivity, "SD卡不可用,请检查SD卡状态");
                }
                break;
            case R.id.tvSendFile:
                if (!getFileFromMobileUtils.getFileFromSdCard(REQUEST_CODE_UPDATE_FILE_FROM_LIB)) {
                    DialogUtils2.showLongToast(conversationActivity, "SD卡不可用,请检查SD卡状态");
                }
                break;
            case R.id.buttonBigPicClose:
                relativeBigPic.setVisibility(View.GONE);
                break;
            // Sends the path held in bigPicPath. Which helper method runs depends on isSendFile,
            // and an empty path stops with a toast before anything is sent.
            case R.id.btnSendPic:
                if (isSendFile) {
                    if (TextUtils.isEmpty(bigPicPath)) {
                        DialogUtils2.showShortToast(conversationActivity, "文件读取错误");
                        return;
                    }
                    isSendFile = false;
                    uiEntityConversation.sendImageMessage(bigPicPath);
                } else {
                    if (TextUtils.isEmpty(bigPicPath)) {
                        DialogUtils2.showShortToast(conversationActivity, "图片读取错误");
                        return;
                    }
                    uiEntityConversation.sendVideoMessage(bigPicPath);
                }
                break;

        }
    }

    /**
     * commitAllowingStateLoss lets the add go through even after state has been saved, at the cost
     * of that change being lost if the activity is restored.
     */
    private void initQuestionFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        questionFragment = new QuestionFragment();
        fragmentTransaction.add(R.id.counselor_content, questionFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Switches the tab colors to the counselor side and pauses the question fragment by calling
     * its onPause.
     */
    private void hideQuestionFragment() {
        textCounselor.setTextColor(textColor);
        textQuestion.setTextColor(hintColor);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        questionFragment.onPause();
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Resumes the fragment only once it is attached, as after initQuestionFragment's add has been
     * committed.
     */
    private void showQuestionFragment() {
        textCounselor.setTextColor(hintColor);
        textQuestion.setTextColor(textColor);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (questionFragment.isAdded())
            questionFragment.onResume();
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pull-to-refresh handler. While BaseApplication.isTokenRefreshing is set, it asks the helper
     * for 20 messages anchored at leftID, with true as the last argument. The refresh indicator is
     * closed straight away, without waiting for the fetch.
     */
    @Override
    public void onRefresh() {
        if (BaseApplication.isTokenRefreshing)
            uiEntityConversation.fetchChatMsgs(null, leftID, 20, true);
        listViewMessage.onRefreshComplete();
    }

    // 去掉文件名中不允许的字符
    public String stringFilter(String s) throws PatternSyntaxException {
        // Removes / * ? < > | " carriage return, newline, tab and semicolon. The backslash in the
        // class only escapes the pipe, so backslashes themselves stay. Example: "a/b?c;.txt"
        // becomes "abc.txt". The pattern is compiled again on every call.
        return Pattern.compile("[/*?<>\\|\"\r\n\t;]").matcher(s).replaceAll("");
    }


    /*****************
     * 语音录制
     *********************/
    final boolean onTouchEvent(View v, MotionEvent event) {
        // Turns record-button touches into handler messages and always returns true so the button
        // keeps getting the rest of the gesture. Down posts 4 to start, and up or cancel posts 5
        // to stop. Each move posts 2 when the finger is more than mOffsetLimit above the down
        // point, and 6 otherwise.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchY = event.getY();
            mHandler.obtainMessage(4, v.getRootView()).sendToTarget();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Example: a press released 600 ms after down sets status 7, overriding any slid-up
            // state, so case 5 shows the too-short message and discards the clip.
            if (event.getEventTime() - event.getDownTime() < 1000) {
                mStatus = 7;
            }
            // When mStatus is 2, this false becomes the argument case 5 passes to stopRecord.
            mHandler.obtainMessage(5, false).sendToTarget();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (lastTouchY - event.getY() > mOffsetLimit) {
                mHandler.obtainMessage(2).sendToTarget();
            } else {
                mHandler.obtainMessage(6).sendToTarget();
            }
        }
        return true;
    }

    /**
     * Created in initData; stays null if initData finished the activity early.
     */
    public Handler mHandler;


    /**
     * Only RESULT_OK results are handled; a cancelled picker leaves bigPicPath and the preview
     * untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {//相机RESULT_OK=-1
            switch (requestCode) {
                // Any file is resolved to a path, percent-decoded (e.g. %20 becomes a space) and
                // size-checked with checkFileSize2. It is then previewed as an image or as a file
                // card, depending on FileUtils.isPicture.
                case REQUEST_CODE_UPDATE_FILE_FROM_LIB:
                    bigPicPath = getFileFromMobileUtils.getLibPath(conversationActivity, data);
                    if (TextUtils.isEmpty(bigPicPath)) {
                        DialogUtils2.showShortToast(conversationActivity, "文件读取错误，请稍后重试");
                        return;
                    }
                    bigPicPath = Uri.decode(bigPicPath);
                    if (!getFileFromMobileUtils.checkFileSize2(bigPicPath)) {
                        DialogUtils2.showShortToast(conversationActivity, "文件大小不得超出10M，请重新选择");
                        return;
                    }
                    // Set before the preview so the send button can tell that this path came from
                    // the file picker.
                    isSendFile = true;
                    if (FileUtils.isPicture(bigPicPath)) {
                        showChoosePic();
                    } else {
                        showChooseFile();
                    }
                    break;
                // Gallery image: resolved and decoded the same way, but checked by type with
                // checkFileClass instead of by size.
                case REQUEST_CODE_UPDATE_AVATAR_FROM_LIB:
                    bigPicPath = getFileFromMobileUtils.getLibPath(conversationActivity, data);

                    if (TextUtils.isEmpty(bigPicPath)) {
                        DialogUtils2.showShortToast(conversationActivity, "图片读取错误，您可以尝试拍照上传");
                        return;
                    }
                    bigPicPath = Uri.decode(bigPicPath);
                    if (!getFileFromMobileUtils.checkFileClass(bigPicPath)) {
                        DialogUtils2.showShortToast(conversationActivity, "请选择支持的文件类型");
                        return;
                    }
                    showChoosePic();
                    break;
                // Camera photo: the path comes from resultFromCamera and is checked only for
                // emptiness, with no decoding.
                case REQUEST_CODE_UPDATE_AVATAR_FROM_CAMERA:
                    bigPicPath = getFileFromMobileUtils.resultFromCamera();
                    if (TextUtils.isEmpty(bigPicPath)) {
                        DialogUtils2.showShortToast(conversationActivity, "图片读取错误");
                        return;
                    }
                    showChoosePic();
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * File-card preview: hides the full-size checkbox and the image, then fills in the name,
     * formatted size and a large type icon from bigPicPath.
     */
    private void showChooseFile() {
        checkBoxUseFull.setVisibility(View.GONE);
        relativeBigPic.setVisibility(View.VISIBLE);
        imageBigPic.setVisibility(View.GONE);
        relativeOtherFile.setVisibility(View.VISIBLE);
        textFileName.setText(FileInfoUtils.getFileName(bigPicPath));
        textFileSize.setText(FileSizeFormatter.formatFileSize(FileInfoUtils.getFileSize(bigPicPath)));
        FileIconHelper.setLargeFileIcon(bigPicPath, imageType, false);
    }

    /**
     * Image preview: shows the full-size checkbox, resets it to unchecked on every pick, and loads
     * bigPicPath into imageBigPic.
     */
    private void showChoosePic() {
        checkBoxUseFull.setVisibility(View.VISIBLE);
        checkBoxUseFull.setChecked(false);
        relativeBigPic.setVisibility(View.VISIBLE);
        imageBigPic.setVisibility(View.VISIBLE);
        relativeOtherFile.setVisibility(View.GONE);
        BaseApplication.imageLoader.loadDrawable(imageBigPic, bigPicPath);
    }

    /**
     * Runs the recording state machine on the main thread, plus two chat codes. Codes: 1 countdown
     * tick, 2 slid past the cancel limit, 3 volume image refresh, 4 start, 5 stop, 6 back within
     * the limit, 98 chat-unavailable toast, 99 send a message. Returning false lets the Handler's
     * own handleMessage run too, which does nothing for a plain Handler.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // The first tick carries the lesser of mMaxDuration and 10, so the countdown is
                // shown as soon as it starts.
                if (msg.arg1 == Math.min(mMaxDuration, 10) || mStatus == 6) {
                    textCountdown.setVisibility(View.VISIBLE);
                }
                // Each tick reposts itself one second later with arg1 lowered by one; at 0 it
                // hides the countdown and posts 5 with true. Example with mMaxDuration 60: ticks
                // show 10s, 9s, ... 0s during the last ten seconds, then recording stops.
                textCountdown.setText(msg.arg1 + "s");

                if (msg.arg1 > 0) {
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(1, --msg.arg1, 0), 1000);
                } else {
                    textCountdown.setVisibility(View.GONE);
                    Message message = Message.obtain();
                    message.what = 5;
                    message.obj = true;
                    mHandler.sendMessage(message);
                }
                break;
            }
            case 2:
                textDescribe.setText("松开手指，取消发送");
                imageViewRecord.setImageResource(R.drawable.vonice_cancel);
                mStatus = 2;
                textCountdown.setVisibility(View.GONE);
                break;
            case 3:
                // Statuses 2 and 7 end the 150 ms refresh loop, because no new 3 is posted.
                if (mStatus == 2 || mStatus == 7) {
                } else {
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(3), 150);
                    // Amplitude is bucketed in steps of 5 onto eight images: e.g. 12 / 5 = 2 picks
                    // vonice3, and 35 or more falls through to the default vonice8.
                    switch (uiEntityConversation.getRecordAmplitude() / 5) {
                        case 0:
                            imageViewRecord.setImageResource(R.drawable.vonice1);
                            break;
                        case 1:
                            imageViewRecord.setImageResource(R.drawable.vonice2);
                            break;
                        case 2:
                            imageViewRecord.setImageResource(R.drawable.vonice3);
                            break;
                        case 3:
                            imageViewRecord.setImageResource(R.drawable.vonice4);
                            break;
                        case 4:
                            imageViewRecord.setImageResource(R.drawable.vonice5);
                            break;
                        case 5:
                            imageViewRecord.setImageResource(R.drawable.vonice6);
                            break;
                        case 6:
                            imageViewRecord.setImageResource(R.drawable.vonice7);
                            break;
                        default:
                            imageViewRecord.setImageResource(R.drawable.vonice8);
                            break;
                    }
                }
                break;
            case 4:
                // Start order: the helper starts recording, the state becomes 4, and the helper's
                // recordStartTime is stamped with elapsedRealtime, which keeps counting during
                // deep sleep.
                uiEntityConversation.startRecord();
                mStatus = 4;
                // 起始录音时间
                uiEntityConversation.recordStartTime = SystemClock.elapsedRealtime();

                // Schedules the first countdown tick to fire 10 seconds before the limit. With 60
                // s, arg1 10 is delayed by (60 - 10) * 1000 = 50000 ms. With 10 s or less, the
                // tick carries mMaxDuration and is sent at once.
                if (mMaxDuration <= 10) {
                    mHandler.sendMessage(mHandler.obtainMessage(1, mMaxDuration, 0));
                } else {
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(1, 10, 0), (mMaxDuration - 10) * 1000);
                }
                textCountdown.setVisibility(View.GONE);
                // Starts the volume image loop, which reposts 3 every 150 ms.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(3), 150);
                textDescribe.setText("手指上滑，取消发送");
                imageViewRecord.setImageResource(R.drawable.vonice1);
                break;
            case 5:
                // Clearing the queued 4, 1, 2 and 3 first keeps a pending start, the countdown and
                // the volume loop from running after the stop.
                mHandler.removeMessages(4);//use：根据 message 的 what 属性，将所有的 message 从 MessageQueue 中删除。
                mHandler.removeMessages(1);
                mHandler.removeMessages(2);
                mHandler.removeMessages(3);
                // Status 2 passes msg.obj on to stopRecord; status 7 shows the too-short text and
                // stops with false; any other status stops with true.
                if (mStatus == 2) {
                    uiEntityConversation.stopRecord((boolean) msg.obj);
                } else if (mStatus == 7) {
                    textDescribe.setText("时间太短");
                    imageViewRecord.setImageResource(R.drawable.vonice0);
                    uiEntityConversation.stopRecord(false);
                } else {
                    uiEntityConversation.stopRecord(true);
                }

                break;

            case 6:
                // Coming back from the cancel state restarts the volume loop that case 3 stopped
                // while mStatus was 2.
                if (mStatus == 2) {
                    textCountdown.setVisibility(View.VISIBLE);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(3), 150);
                }
                mStatus = 6;
                textDescribe.setText("手指上滑，取消发送");
                imageViewRecord.setImageResource(R.drawable.vonice1);
                textCountdown.setVisibility(View.GONE);
                break;
            // 99 sends the content in msg.obj on this chat through CounselorChatManager; a null
            // obj is ignored.
            case 99:
                com.github.webee.c.a.f textContent99 = (com.github.webee.c.a.f) msg.obj;
                if (textContent99 != null) {
                    CounselorChatManager.getInstance().sendMessage(chatID, textContent99, null);
                }
                break;
            case 98:
                DialogUtils2.showShortToast(conversationActivity, "聊天系统暂时不可用，请稍后重试或致电客服");
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Reruns the action a permission request blocked once permission is granted. Recording needs
     * every result to be granted (0 is PackageManager.PERMISSION_GRANTED), so one denial among
     * several requested permissions shows the toast. The picker and camera codes check only the
     * first result, and an empty result array counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean b;
        switch (requestCode) {
            case REQUEST_CODE_RECODE_AUDIO:
                if (grantResults.length > 0) {
                    b = true;
                    for (int i = 0; i < grantResults.length; i++) {
                        b = b && grantResults[i] == 0;
                        MLog.i("ConversationActivity", "onRequestPermissionsResult i = " + grantResults[i]);
                    }
                    if (b) {
                        uiEntityConversation.startRecord();
                    } else {
                        DialogUtils2.showShortToast(conversationActivity, "请同意本应用的录音和文件读写权限\n以正常使用语音聊天功能");
                    }
                } else {
                    DialogUtils2.showShortToast(conversationActivity, "请同意本应用的录音和文件读写权限\n以正常使用语音聊天功能");
                }
                break;
            case REQUEST_CODE_UPDATE_AVATAR_FROM_LIB:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    if (!getFileFromMobileUtils.getImageFromSdCard(REQUEST_CODE_UPDATE_AVATAR_FROM_LIB)) {
                        DialogUtils2.showLongToast(conversationActivity, "SD卡不可用,请检查SD卡状态");
                    }
                } else {
                    DialogUtils2.showShortToast(conversationActivity, "请同意本应用的存储空间权限\n以正常使用图片选择功能");
                }
                break;
            case REQUEST_CODE_UPDATE_FILE_FROM_LIB:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    if (!getFileFromMobileUtils.getFileFromSdCard(REQUEST_CODE_UPDATE_FILE_FROM_LIB)) {
                        DialogUtils2.showLongToast(conversationActivity, "SD卡不可用,请检查SD卡状态");
                    }
                } else {
                    DialogUtils2.showShortToast(conversationActivity, "请同意本应用的存储空间权限\n以正常使用文件选择功能");
                }
                break;
            case REQUEST_CODE_UPDATE_AVATAR_FROM_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    if (!getFileFromMobileUtils.getImageFromCamera(REQUEST_CODE_UPDATE_AVATAR_FROM_CAMERA, StoragePaths.cacheDir)) {
                        DialogUtils2.showLongToast(conversationActivity, "SD卡不可用,请检查SD卡状态");
                    }
                } else {
                    DialogUtils2.showShortToast(conversationActivity, "请同意本应用的存储空间权限\n以正常使用图片选择功能");
                }
                break;
            // No action is rerun for this code, so a grant just asks the user to try again.
            case REQUEST_CODE_DOWNLOAD_IMAGE:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    DialogUtils2.showShortToast(conversationActivity, "请重试");
                } else {
                    DialogUtils2.showShortToast(conversationActivity, "请同意本应用的存储空间权限\n以正常使用图片选择功能");
                }
                break;

            default:
                break;
        }
    }


    /**
     * Each back press closes one layer, in this order: the image or file preview, the
     * extra-actions panel, then the soft keyboard when the window's softInputMode equals
     * SOFT_INPUT_STATE_VISIBLE. After that it leaves with the animation if needAnimation is set,
     * or else does the default back.
     */
    @Override
    public void onBackPressed() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (relativeBigPic.getVisibility() == View.VISIBLE) {
            relativeBigPic.setVisibility(View.GONE);
        } else if (relativeMore.getVisibility() == View.VISIBLE) {
            relativeMore.setVisibility(View.GONE);
        } else if (params.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
            //for the soft input is visiable.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        } else if (needAnimation) {
            exitActivity();
        } else {
            super.onBackPressed();

        }
    }

    /**
     * Stops any voice playback when the screen leaves the foreground; the player is kept until
     * onDestroy.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    /**
     * Drops the message-notification subscription if one was made, then stops and releases the
     * player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (msgNotifySub != null) {
            msgNotifySub.unsubscribe();
        }
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
        }
    }

    /**
     * finish comes before overridePendingTransition, so the top-out animation replaces the default
     * close transition.
     */
    private void exitActivity() {
        finish();
        overridePendingTransition(R.anim.anim_null, R.anim.anim_top_out);
    }
}
