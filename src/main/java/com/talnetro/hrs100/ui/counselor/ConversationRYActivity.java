/*
 * Runs a chat screen with a counselor over the io.rong messaging library. It picks one of two
 * layouts from the IdentityType extra, injects the views, and hands history loading, sending and
 * voice recording to a ConversationMessageHelper whose message list is given to the
 * HistoryMessageAdapter. Clicks switch between the chat pane and a question fragment, toggle text
 * or voice input, and start image picking or capture; the result comes back through
 * onActivityResult as a preview that waits for a send tap. Hold-to-talk touches become numbered
 * messages on a main-looper Handler, and handleMessage drives recording, the volume icon, the
 * cancel hint and the closing countdown through the shared mStatus field. Upload results and
 * incoming or sent messages arrive as EventBus events and are rendered on the UI thread.
 */
package com.talnetro.hrs100.ui.counselor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.LayoutInflater;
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

import com.dxl.utils.utils.GetFileFromMobileUtils;
import com.dxl.utils.utils.IntentUtils;
import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.StringUtils;
import com.dxl.utils.view.AutoListView;
import com.google.gson.Gson;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.base.BaseFragmentActivity;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.ClipboardUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.RongYunManager;
import com.talnetro.hrs100.entity.EntityMessageContent;
import com.talnetro.hrs100.entity.EntityRongYunMsg;
import com.talnetro.hrs100.prefs.CounselorDbHelper;
import com.talnetro.hrs100.ui.information.QuestionFragment;
import com.talnetro.hrs100.view.MyRelativeTitle;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 *@Description 会话界面
 * 
 */
public class ConversationRYActivity extends BaseFragmentActivity implements Handler.Callback,
        View.OnClickListener,AutoListView.OnRefreshListener{
	public static final String TAG = "会话界面";
	/**
	 * Filled at the end of initData from CounselorDbHelper, so it stays null if initData finishes
	 * early for missing ids.
	 */
	public Map<String, String> counselorNickNameMap;
	/**
	 * Read from the needAnimation extra, default false; onBackPressed uses it to choose between
	 * exitActivity's slide-out and the default back handling.
	 */
	private boolean needAnimation;
	/**
	 * Created once in initQuestionFragment and added into counselor_content; the tab clicks then
	 * call its onPause or onResume directly.
	 */
	private QuestionFragment questionFragment;

	/* 接收方和发送方的消息泡泡 */
	public ImageView imageSend,imageReceive;
    private Intent intent;

	/**
	 * Created in initData; opens the gallery or camera with the request codes below and turns the
	 * returned data into a file path in onActivityResult.
	 */
	public GetFileFromMobileUtils getFileFromMobileUtils;
	/**
	 * These request codes are shared by the activity results and the permission results, and both
	 * callbacks switch on them, so each value must stay distinct.
	 */
	public static final int REQUEST_CODE_UPDATE_AVATAR_FROM_LIB = 19;
	public static final int REQUEST_CODE_UPDATE_AVATAR_FROM_CAMERA = 22;
	public static final int REQUEST_CODE_RECODE_AUDIO = 25;
	public static final int REQUEST_CODE_DOWNLOAD_IMAGE = 33;

	/*录音功能*/
	public AudioManager mAudioManager;
    /**
     * Created when the field is initialised, so it is not null before onCreate; onPause stops it
     * if it is playing, and onDestroy stops and releases it.
     */
    public MediaPlayer mMediaPlayer = new MediaPlayer();
    // 手指滑动的Y值
    public float lastTouchY;
    // 上滑动取消的Y值
    public float mOffsetLimit;
    // 录音的最大时长默认为60s
    public int mMaxDuration = 60;
    /**
     * Copied from BaseApplication.sessionTimeoutSeconds in initData.
     */
    public long timeLimit;
    // 当前的状态
    public int mStatus = 0;

    /*动画*/
    public AnimationDrawable animation;
	
    /**
     * Set to this in onCreate and used as the Context for colors, toasts, dialogs and the helper.
     */
    ConversationRYActivity conversationActivity;
	/**
	 * Built on the main looper with this activity as its callback, so every numbered message is
	 * handled by handleMessage on the UI thread.
	 */
	public Handler mHandler;
	public Gson gson;
	private int textColor,hintColor;
	/**
	 * Path of the image picked from the gallery or taken with the camera; btnSendPic refuses to
	 * send while it is empty, and a successful upload event clears it.
	 */
	public String bigPicPath;
    public EntityMessageContent entityMessageContent;
    public HistoryMessageAdapter historyMessageAdapter;
	@ViewInject(R.id.relativeTitle) public MyRelativeTitle relativeTitle;
	@ViewInject(R.id.textQuestion) public TextView textQuestion;
	@ViewInject(R.id.textCounselor) public TextView textCounselor;
	@ViewInject(R.id.counselor_content) public FrameLayout frameLayout;
	@ViewInject(R.id.relativeCounselor) public RelativeLayout relativeCounselor;
	@ViewInject(R.id.relativeBigPic) public RelativeLayout relativeBigPic;
	@ViewInject(R.id.imageBigPic) public ImageView imageBigPic;
	@ViewInject(R.id.textCountdown) public TextView textCountdown;
	@ViewInject(R.id.imageProgress) public ImageView imageProgress;
	@ViewInject(R.id.rcChat_popup) public LinearLayout rcChat_popup;
	@ViewInject(R.id.imageViewRecord) public ImageView imageViewRecord;//声音音量图标
    @ViewInject(R.id.checkBoxUseFull) public CheckBox checkBoxUseFull;
    @ViewInject(R.id.textFileSize) public TextView textFileSize;
    @ViewInject(R.id.editMessage) public EditText editMessage;

    @ViewInject(R.id.textCounselorName) public TextView textCounselorName;
    @ViewInject(R.id.textDescribe) public TextView textDescribe;
    @ViewInject(R.id.imageShowToHide) public ImageView imageShowToHide;
    @ViewInject(R.id.relativeCounselorNameInfo) public RelativeLayout relativeCounselorNameInfo;
    @ViewInject(R.id.relativeCounselorInfo) public RelativeLayout relativeCounselorInfo;
    @ViewInject(R.id.btnSend) public Button btnSend;
    @ViewInject(R.id.buttonChangeToEdit) public ImageView buttonChangeToEdit;
    @ViewInject(R.id.buttonPressAndSay) public Button buttonPressAndSay;
    @ViewInject(R.id.listViewMessage) public AutoListView listViewMessage;
    @ViewInject(R.id.buttonMore) public ImageView buttonMore;
    @ViewInject(R.id.buttonVoice) public ImageView buttonVoice;
    @ViewInject(R.id.relativeMore) public RelativeLayout relativeMore;
    @ViewInject(R.id.relativeOtherFile) public RelativeLayout relativeOtherFile;
    @ViewInject(R.id.tvSendFile) public TextView tvSendFile;
    @ViewInject(R.id.textFileName) public TextView textFileName;
    @ViewInject(R.id.imageType) public ImageView imageType;

    /**
     * From the IdentityType extra, default 1: value 1 loads activity_conversation, any other value
     * the enterprise layout; the adapter also gets it as its layout mode.
     */
    public int counselorType;
    /**
     * targetId and userId come from the intent and are required; initData shows a toast and
     * finishes when either is empty.
     */
    public String objectName,targetId,userId;
    /**
     * Holds the message list, page index, counselor contact fields, message type and recording
     * state that this activity reads and drives.
     */
    ConversationMessageHelper uiEntityConversation;
    public MessageContent messageRY;

	
	/***************************** 声明周期 *******************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        intent = getIntent();
        counselorType = intent.getIntExtra("IdentityType", 1);
        if(counselorType == 1){
            setContentView(R.layout.activity_conversation);
        }else{
            setContentView(R.layout.activity_conversation_enterprise);
        }
		conversationActivity = ConversationRYActivity.this;
		// The layout has to be set before injection, because the @ViewInject fields are looked up
		// in the content view and initData uses them right away.
		x.view().inject(this);//控件注入初始化
		initView();
		initData();
        initListener();
	}

    private void initView() {
        // These two colors mark the selected and unselected tab text in showQuestionFragment and
        // hideQuestionFragment.
        textColor = ContextCompat.getColor(conversationActivity, R.color.text_color);
        hintColor = ContextCompat.getColor(conversationActivity, R.color.text_hint_color_deep);
    }

    protected void initData() {
        // Registered before the id check below; onDestroy unregisters, which still runs when the
        // activity finishes early.
        EventBus.getDefault().register(this);
        targetId = intent.getStringExtra("targetId");
        userId = intent.getStringExtra("userId");
        needAnimation = intent.getBooleanExtra("needAnimation", false);
        // Without both ids nothing can be loaded, so the rest of the setup is skipped and the
        // activity closes.
        if(TextUtils.isEmpty(targetId) || TextUtils.isEmpty(userId)){
            DialogUtils2.showShortToast(conversationActivity, "网络异常,请稍后重试");
            finish();
            return;
        }

        tvSendFile.setVisibility(View.GONE);
        initQuestionFragment();
        // Unread status is cleared on opening here and again in onPause and onDestroy.
        RongYunManager.getInstance().clearUnreadStatus();
        uiEntityConversation = new ConversationMessageHelper(conversationActivity);
        gson = new Gson();
        timeLimit = BaseApplication.sessionTimeoutSeconds;

        mHandler = new Handler(getMainLooper(), this);
        historyMessageAdapter = new HistoryMessageAdapter(LayoutInflater.from(this));
        historyMessageAdapter.setLayoutMode(counselorType);
        historyMessageAdapter.setMessages(uiEntityConversation.messageList);
        // Loading at the list's end is disabled; older history is pulled in through the refresh
        // gesture, which calls onRefresh.
        listViewMessage.setOnRefreshListener(this);
        listViewMessage.setLoadEnable(false);
        listViewMessage.setAdapter(historyMessageAdapter);
        // Counselor info and the first history page are requested only after the adapter is
        // attached to the list.
        uiEntityConversation.loadCounselorInfo();
        uiEntityConversation.loadHistory();

        // 图片/文件
        getFileFromMobileUtils = new GetFileFromMobileUtils(this);

        // 声音
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Converts 70 dp to pixels for the cancel gesture; at density 3.0 the finger must move
        // more than 210 px up from where it pressed.
        mOffsetLimit = 70 * getResources().getDisplayMetrics().density;

        // 获取小保客服聊天室工作人员昵称
        counselorNickNameMap = CounselorDbHelper.getInstance(conversationActivity).getCounselorNickNames();
    }

	protected void initListener() {

        buttonPressAndSay.setOnTouchListener(new ConversationRYActivityTouchListener(this));

        editMessage.addTextChangedListener(new ConversationRYActivityInputWatcher(this));
		
		listViewMessage.setOnItemClickListener(new ConversationRYActivityItemClickListener(this));
		listViewMessage.setOnItemLongClickListener(new ConversationRYActivityItemLongClickListener(this));
	}

	@Override
	public void onClick(View v) {
	    // Dispatches on the clicked view's id; ids without a case fall to default and do nothing.
	    switch (v.getId()) {
            case R.id.relativeRoot:
                // Tapping the root area only closes the "more" panel if it is open.
                if (relativeMore.getVisibility() == View.VISIBLE) {
                    relativeMore.setVisibility(View.GONE);
                }
                break;
            case R.id.buttonReturn:// 返回
                onBackPressed();
                break;
            case R.id.textCounselor:// 小保
                // The two tabs swap the chat pane with the fragment container and update tab
                // colors through the helper methods.
                relativeCounselor.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.GONE);
                hideQuestionFragment();
                break;
            case R.id.textQuestion:// 人事顾问
                relativeCounselor.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                showQuestionFragment();
                break;
            case R.id.imageCounselorMobile:// 联系小保
                try{// 电话联系人时间管家
                    // Dials only when the helper has a phone number; any exception from
                    // startActivity, such as no dialer being installed, is logged.
                    if (!TextUtils.isEmpty(uiEntityConversation.counselorPhone)) {
                        startActivity(IntentUtils.getDialIntent(uiEntityConversation.counselorPhone));
                    }
                }catch(Exception e){
                    MLog.e("ConversationActivity", "onClick" + e.toString());
                }
                break;
            case R.id.imageCounselorEmail:// 发送邮件给人事社保管家
                // Needs a non-empty address that passes StringUtils.isEmail; when no mail app
                // handles the intent, the service email from preferences is copied instead and a
                // dialog explains it.
                if (!TextUtils.isEmpty(uiEntityConversation.counselorEmail) && StringUtils.isEmail(uiEntityConversation.counselorEmail)) {
                    try{
                        startActivity(IntentUtils.getEmailIntent(uiEntityConversation.counselorEmail));
                    }catch(Exception e){
                        // 复制小保客服邮箱
                        ClipboardUtils.copyText(conversationActivity, BaseApplication.appPreferences.getKefuEmail());
                        DialogUtils2.showMessageDialog(conversationActivity,
                                "您的手机未安装邮箱客户端", "已为您复制人事社保管家客服邮箱(" + BaseApplication.appPreferences.getKefuEmail() + ")\n" +
                                        "您可以发送您的提问到小保客服邮箱邮箱", "确定",
                                null, new ConversationRYActivityDismissClickListener(this), null);
                    }
                }
                break;
            case R.id.imageCounselorQQ:// 加QQ好友人事社保管家
                try{// QQ联系人时间管家
                    // When no app handles the QQ intent, the service QQ number from preferences is
                    // copied and a dialog explains it.
                    if (!TextUtils.isEmpty(uiEntityConversation.counselorQq)) {
                        startActivity(IntentUtils.getQQIntent(uiEntityConversation.counselorQq));
                    }
                }catch(Exception e){
                    ClipboardUtils.copyText(conversationActivity, BaseApplication.appPreferences.getKefuQq());
                    DialogUtils2.showMessageDialog(conversationActivity, "您的手机未安装QQ客户端", "已为您复制人事社保管家客服QQ("
                                            + BaseApplication.appPreferences.getKefuQq() + ")\n您可以通过QQ“加好友”功能向小保客服提问", "确定", null,
                            new ConversationRYActivityCloseClickListener(this), null);
                }
                break;
            case R.id.imageCounselorWeixin:// 跳转微信
                try{
                    // Always copies the counselor's Weixin account and shows a two-button dialog;
                    // the first button's action is in
                    // ConversationRYActivityWechatShareClickListener.
                    ClipboardUtils.copyText(conversationActivity, uiEntityConversation.counselorWeixin);
                    DialogUtils2.showMessageDialog(conversationActivity, "微信公众账号", "已为您复制人事社保管家公众账号("
                            + uiEntityConversation.counselorWeixin + ")\n您可以通过微信“添加朋友”功能关注人事社保管家公众账号\n"
                            + "这样您就可以向小保提问啦", "立即咨询", "以后再说",
                            new ConversationRYActivityWechatShareClickListener(this), null);
                }catch(Exception e){
                    MLog.e("ConversationActivity", "onClick" + e.toString());
                }
                break;
            case R.id.imageShowToHide: // 点击标题栏的三角形，显示或隐藏客服信息栏
                // The arrow icon flips with the info bar: line_bottom when collapsed, line_top
                // when expanded.
                if (relativeCounselorNameInfo.getVisibility() == View.VISIBLE) { // 收缩
                    relativeCounselorNameInfo.setVisibility(View.GONE);
                    imageShowToHide.setImageResource(R.drawable.line_bottom);
                } else { // 展开
                    relativeCounselorNameInfo.setVisibility(View.VISIBLE);
                    imageShowToHide.setImageResource(R.drawable.line_top);
                }
                break;
            case R.id.buttonVoice: // 语音
                // Voice mode and keyboard mode each show one pair of views and hide the other
                // pair.
                buttonVoice.setVisibility(View.GONE);
                editMessage.setVisibility(View.GONE);
                buttonChangeToEdit.setVisibility(View.VISIBLE);
                buttonPressAndSay.setVisibility(View.VISIBLE);
                break;
            case R.id.buttonChangeToEdit: // 键盘
                buttonVoice.setVisibility(View.VISIBLE);
                editMessage.setVisibility(View.VISIBLE);
                buttonChangeToEdit.setVisibility(View.GONE);
                buttonPressAndSay.setVisibility(View.GONE);
                break;
            case R.id.buttonPressAndSay: // 按住说话
                uiEntityConversation.startRecording();
                break;
            case R.id.btnSend: // 发送
                // The text is trimmed before being wrapped; the helper's messageType is set and
                // also passed, and the path argument is empty for text.
                TextMessage textMessage = TextMessage.obtain(editMessage.getText().toString().trim());
                uiEntityConversation.messageType = "RC:Text";
                uiEntityConversation.sendMessage(textMessage, uiEntityConversation.messageType, "");
                break;
            case R.id.buttonMore: // 更多
                if (relativeMore.getVisibility() == View.VISIBLE) {
                    relativeMore.setVisibility(View.GONE);
                } else {
                    relativeMore.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvSendPic: // 发送图片
                // A false return means storage is unavailable; on success the picked image comes
                // back in onActivityResult under REQUEST_CODE_UPDATE_AVATAR_FROM_LIB.
                if(!getFileFromMobileUtils.getImageFromSdCard(REQUEST_CODE_UPDATE_AVATAR_FROM_LIB)){
                    DialogUtils2.showLongToast(conversationActivity, "SD卡不可用,请检查SD卡状态");
                }
                break;
            case R.id.tvTakePhoto: // 拍照
                // The photo is written under StoragePaths.cacheDir and read back by
                // resultFromCamera in onActivityResult.
                if(!getFileFromMobileUtils.getImageFromCamera(REQUEST_CODE_UPDATE_AVATAR_FROM_CAMERA, StoragePaths.cacheDir)){
                    DialogUtils2.showLongToast(conversationActivity, "SD卡不可用,请检查SD卡状态");
                }
                break;
            case R.id.buttonBigPicClose: // 关闭图片显示
                relativeBigPic.setVisibility(View.GONE);
                break;
            case R.id.btnSendPic: // 发送图片
                // Stops before sending when no preview path is set; for images the content
                // argument is null and the path carries the file.
                if(TextUtils.isEmpty(bigPicPath)){
                    DialogUtils2.showShortToast(conversationActivity, "图片读取错误");
                    return;
                }
                uiEntityConversation.messageType = "RC:ImgMsg";
                uiEntityConversation.sendMessage(null, uiEntityConversation.messageType, bigPicPath);
                break;
            default:
                break;
        }
	}

    private void initQuestionFragment(){
        // Adds the fragment once into counselor_content; commitAllowingStateLoss does not throw if
        // the state was already saved.
        FragmentTransaction fragmentActivity = getSupportFragmentManager().beginTransaction();
        questionFragment = new QuestionFragment();
        fragmentActivity.add(R.id.counselor_content, questionFragment);
        fragmentActivity.commitAllowingStateLoss();
    }

    private void hideQuestionFragment(){
        textCounselor.setTextColor(textColor);
        textQuestion.setTextColor(hintColor);
        FragmentTransaction fragmentActivity = getSupportFragmentManager().beginTransaction();
        // Only the tab colors and the fragment's onPause callback change here; the pane visibility
        // itself is switched in onClick.
        questionFragment.onPause();
        fragmentActivity.commitAllowingStateLoss();
    }

    private void showQuestionFragment(){
        textCounselor.setTextColor(hintColor);
        textQuestion.setTextColor(textColor);
        FragmentTransaction fragmentActivity = getSupportFragmentManager().beginTransaction();
        // onResume is called on the fragment only once it has been added.
        if(questionFragment.isAdded()){
            questionFragment.onResume();
        }
        fragmentActivity.commitAllowingStateLoss();
    }

    @Override
    public void onRefresh() {
        // The page index is raised before loading, so each pull asks for the page after the last
        // one loaded.
        uiEntityConversation.pageIndex ++;
        uiEntityConversation.loadHistory();
    }

    /**
     * Removes every / * ? < > | " ; carriage return, newline and tab; for example "a/b*c?.txt"
     * becomes "abc.txt". The pattern is a constant that compiles, and str must not be null.
     */
    public String stringFilter(String str) throws PatternSyntaxException {
        String regEx="[/*?<>\\|\"\r\n\t;]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    /**
     * 长按说话按钮时，手指根据滑动距离来给出语音动画提示 （录音时手指上滑，会根据滑动距离来判断是否要取消发送语音消息）
     * 
     * @param v
     * @param event
     * @return
     */
    final boolean onTouchEvent(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            lastTouchY = event.getY();
            // Remembers where the finger went down so the upward distance can be measured, then
            // posts message 4, which starts recording in handleMessage.
            mHandler.obtainMessage(4,v.getRootView()).sendToTarget();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // 时间如果太少 给出时间太短的提示
            if (event.getEventTime() - event.getDownTime() < 1000) {
                mStatus = 7;
            }
            // Every release or cancel posts message 5 with false; case 5 uses this flag only when
            // the finger was past the cancel line.
            mHandler.obtainMessage(5, new Boolean(false)).sendToTarget();
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Upward travel is the start Y minus the current Y; starting at 900 and now at 650
            // gives 250, which is over a 210 px limit, so the cancel hint (2) is posted; otherwise
            // message 6.
            if (lastTouchY - event.getY() > mOffsetLimit) {
                mHandler.obtainMessage(2).sendToTarget();
            } else {
                mHandler.obtainMessage(6).sendToTarget();
            }
        }
        // Returning true consumes the DOWN event, which is needed for the MOVE and UP events of
        // the same gesture to arrive here.
        return true;
    }

	/************************* ui specific *******************************/
	// 图片选择回调
	@Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // Only successful results are handled; a cancelled pick or capture leaves the previous
	    // preview state unchanged.
	    if (resultCode == RESULT_OK) {
			switch (requestCode) { // 判断是哪一个requestCode发送筛选请求
                case REQUEST_CODE_UPDATE_AVATAR_FROM_LIB:// 相册中获取
                    bigPicPath = getFileFromMobileUtils.getLibPath(conversationActivity, data);
                    if(TextUtils.isEmpty(bigPicPath)){
                        DialogUtils2.showShortToast(conversationActivity, "图片读取错误，您可以尝试拍照上传");
                        return;
                    }
                    // Percent-escapes in the returned path are decoded before the file-type check
                    // and image loading.
                    bigPicPath = Uri.decode(bigPicPath);
                    if(!getFileFromMobileUtils.checkFileClass(bigPicPath)){
                        DialogUtils2.showShortToast(conversationActivity, "请选择支持的文件类型");
                        return;
                    }
                    // The full-size box is reset for each new image, and the preview stays open
                    // until btnSendPic or the close button is tapped.
                    checkBoxUseFull.setChecked(false);
                    relativeBigPic.setVisibility(View.VISIBLE);
                    BaseApplication.imageLoader.loadDrawable(imageBigPic, bigPicPath);
                    break;
                case REQUEST_CODE_UPDATE_AVATAR_FROM_CAMERA:// 拍照获取
                    bigPicPath = getFileFromMobileUtils.resultFromCamera();
                    if(TextUtils.isEmpty(bigPicPath)){
                        DialogUtils2.showShortToast(conversationActivity, "图片读取错误");
                        return;
                    }
                    checkBoxUseFull.setChecked(false);
                    relativeBigPic.setVisibility(View.VISIBLE);
                    BaseApplication.imageLoader.loadDrawable(imageBigPic, bigPicPath);
					break;
				default:
					break;
			}
		}
	}

	/************************* 处理消息 *******************************/
    @Override
    public boolean handleMessage(Message msg) {
        // Each case reacts to one numbered message posted by onTouchEvent or by the handler
        // itself; mStatus ties the cases together.
        switch (msg.what) {
            case 1:// 显示时间，倒计时处理
                // The countdown label appears on the first tick, when arg1 equals
                // min(mMaxDuration, 10), or while status is 6.
                if(msg.arg1 == Math.min(mMaxDuration, 10) || mStatus == 6){
                    textCountdown.setVisibility(View.VISIBLE);
                }
                textCountdown.setText(msg.arg1 +"s");
                // Each tick reposts itself one second later with arg1 one lower; with a 60 s limit
                // the 10 tick comes 50 s after start, and 9 down to 0 follow.
                if(msg.arg1 > 0) {
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(
                                    1, --msg.arg1, 0), 1000);
                } else {
                    textCountdown.setVisibility(View.GONE);
                    // At zero the label is hidden and message 5 carries true, so reaching the
                    // limit ends the recording the same way a release does.
                    Message msgTemp = Message.obtain();
                    msgTemp.what = 5;
                    msgTemp.obj = new Boolean(true);
                    mHandler.sendMessage(msgTemp);
                }
                break;
            case 2:// 手指向上滑动后，会提示松开取消发送
                textDescribe.setText("松开手指，取消发送");
                imageViewRecord.setImageResource(R.drawable.vonice_cancel);
                // Status 2 also stops the volume loop in case 3, which keeps reposting only while
                // status is neither 2 nor 7.
                mStatus = 2;
                textCountdown.setVisibility(View.GONE);
                break;
            case 3:// 根据音量刷新录音图标
                if (mStatus != 2 && mStatus != 7) {
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(3), 150);
                    // The volume level is grouped in bands of five: levels 0–4 show vonice1, 12
                    // gives 2 and shows vonice3, and 35 or more falls to the default vonice8.
                    switch (uiEntityConversation.getVolumeLevel() / 5) {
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
            case 4:// 开始录音
                uiEntityConversation.startRecording();
                mStatus = 4;

                // The start time is taken right after recording begins, so it matches the length
                // the helper measures.
                uiEntityConversation.recordStartTime = SystemClock.elapsedRealtime();
                // Limits of 10 s or less start the countdown at once from the limit; for 60 s a
                // message with 10 is delayed (60 − 10) × 1000 = 50000 ms.
                if(mMaxDuration <= 10) { // 不足10s，立即开始倒计时
                    mHandler.sendMessage(
                            mHandler.obtainMessage(1,
                                    mMaxDuration, 0));
                } else { // 最后10s开始倒计时
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(1,
                                    10, 0), (mMaxDuration - 10)*1000);
                }
                textCountdown.setVisibility(View.GONE);
                // The volume loop starts 150 ms later and keeps reposting itself through case 3.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(3),150);
                textDescribe.setText("手指上滑，取消发送");
                imageViewRecord.setImageResource(R.drawable.vonice1);
                break;
            case 5://this step,stop recording
                // Pending start, countdown, cancel-hint and volume messages are removed first, so
                // no tick or icon update runs after stopping.
                mHandler.removeMessages(4);
                mHandler.removeMessages(1);
                mHandler.removeMessages(2);
                mHandler.removeMessages(3);
                // Past the cancel line, the flag in the message is passed on: false from a finger
                // release, true when the countdown reached zero.
                if (mStatus == 2) {
                    uiEntityConversation.stopRecording((Boolean) msg.obj);
                } else if (mStatus == 7) {
                    textDescribe.setText("时间太短");
                    imageViewRecord.setImageResource(R.drawable.vonice0);
                    uiEntityConversation.stopRecording(false);
                } else {
                    uiEntityConversation.stopRecording(true);
                }
                break;
            case 6://ACTION_MOVE, finger back below the cancel line
                // Coming back from the cancel state restarts the volume loop, which stopped while
                // status was 2.
                if(mStatus == 2){
                    textCountdown.setVisibility(View.VISIBLE);
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(3),150);
                }
                mStatus = 6 ;
                textDescribe.setText("手指上滑，取消发送");
                imageViewRecord.setImageResource(R.drawable.vonice1);
                textCountdown.setVisibility(View.GONE);
                break;
            default:
                break;
        }
		// Returning false lets the Handler also run its own handleMessage, which does nothing for
		// a plain Handler.
		return false;
	}

    /**
     * 根据受到的消息做出相应的UI调整，特别是针对自己发送的消息
     * @param event
     */
	@Subscribe
	public void onEventMainThread(final EntityRongYunMsg event) {
        // A null event is ignored before any view is touched.
        if(event ==null){return;}

	    // Type 1 is the image upload result: the preview and progress dialog close either way, and
	    // success clears bigPicPath so the same image is not sent twice.
	    switch (event.messageType){
            case 1: // 上传大图
                relativeBigPic.setVisibility(View.GONE);
                DialogUtils2.closeProgressDialog();
                if(event.isSuccess){
                    bigPicPath = "";
                    DialogUtils2.showShortToast(conversationActivity, "发送成功");
                }else{
                    DialogUtils2.showShortToast(conversationActivity, "发送失败");
                }
                break;
        }

        // Any message attached to the event is rendered as well, whatever its messageType.
        io.rong.imlib.model.Message message = event.message;
        if(message != null){
            // The object name is replaced with a display label chosen by direction: received
            // messages get the counselor label and sent ones "我".
            if (message.getMessageDirection() == io.rong.imlib.model.Message.MessageDirection.RECEIVE) { // 收到的
                message.setObjectName("人事顾问");
            } else { // 发送的
                message.setObjectName("我");
                // Only a sent text message re-enables the send, voice and more buttons and hides
                // the progress image.
                if(message.getContent() instanceof TextMessage){
                    btnSend.setClickable(true);
                    buttonVoice.setClickable(true);
                    buttonMore.setClickable(true);
                    imageProgress.setVisibility(View.GONE);
                }
            }
            MLog.i("ConversationActivity", " onEventMainThread message = " + message.getObjectName());
            // @Subscribe uses the default thread mode, so this method runs on the posting thread;
            // the rendering is handed to runOnUiThread.
            runOnUiThread(new ConversationRYActivityMessageRunnable(this, message));
        }
    }

    /**
     * 有权限时自动调取图片选择，否则会弹出权限提示
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_UPDATE_AVATAR_FROM_LIB:// 相册中获取
                // Only the first result is checked; when it is granted, the same gallery or camera
                // action is retried, and a false return still means no storage.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    if(!getFileFromMobileUtils.getImageFromSdCard(REQUEST_CODE_UPDATE_AVATAR_FROM_LIB)){
                        DialogUtils2.showLongToast(conversationActivity, "SD卡不可用,请检查SD卡状态");
                    }
                }else{
                    DialogUtils2.showShortToast(conversationActivity, "请同意小保的存储空间权限\n以正常使用图片选择功能");
                }
                break;
            case REQUEST_CODE_UPDATE_AVATAR_FROM_CAMERA:// 拍照获取
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    if(!getFileFromMobileUtils.getImageFromCamera(REQUEST_CODE_UPDATE_AVATAR_FROM_CAMERA, StoragePaths.cacheDir)){
                        DialogUtils2.showLongToast(conversationActivity, "SD卡不可用,请检查SD卡状态");
                    }
                }else{
                    DialogUtils2.showShortToast(conversationActivity, "请同意小保的存储空间权限\n以正常使用图片选择功能");
                }
                break;
            case REQUEST_CODE_DOWNLOAD_IMAGE:
                // For downloads a grant only asks the user to try again; nothing is retried here.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    DialogUtils2.showShortToast(conversationActivity,"请重试");
                }else{
                    DialogUtils2.showShortToast(conversationActivity, "请同意小保的存储空间权限\n以正常使用图片选择功能");
                }
                break;
            case REQUEST_CODE_RECODE_AUDIO:
                // Every result must be granted; for example [GRANTED, DENIED] gives false. An
                // empty array, which means the request was interrupted, is treated as a denial.
                if(grantResults.length > 0){
                    boolean isGranted = true;
                    for (int i = 0; i < grantResults.length; i++) {
                        isGranted = isGranted && (grantResults[i] == PackageManager.PERMISSION_GRANTED);
                        MLog.i("ConversationActivity", "onRequestPermissionsResult i = " + grantResults[i]);
                    }
                    if(isGranted){
                        uiEntityConversation.startRecording();
                    }else{
                        DialogUtils2.showShortToast(conversationActivity, "请同意小保的录音和文件读写权限\n以正常使用语音聊天功能");
                    }
                }else{
                    DialogUtils2.showShortToast(conversationActivity, "请同意小保的录音和文件读写权限\n以正常使用语音聊天功能");
                }
                break;
            default:
                break;
        }
    }

    // 按返回键时，退出时伴有上移动画
    @Override
    public void onBackPressed() {
        // Back closes one layer at a time: the image preview, then the "more" panel, then the
        // keyboard, and only then leaves the screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if(relativeBigPic.getVisibility() == View.VISIBLE){
            relativeBigPic.setVisibility(View.GONE);
        }else if(relativeMore.getVisibility() == View.VISIBLE){
            relativeMore.setVisibility(View.GONE);
        }else if (lp.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) { // 软键盘打开
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        }else if(needAnimation){
            exitActivity();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped when leaving the screen so voice messages do not keep playing in the
        // background.
        RongYunManager.getInstance().clearUnreadStatus();
        if(mMediaPlayer != null && mMediaPlayer.isPlaying()){
            mMediaPlayer.stop();
        }
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
        RongYunManager.getInstance().clearUnreadStatus();
        // Matches the register call in initData, so no more events reach this destroyed activity.
        EventBus.getDefault().unregister(this);
        if(mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            // Release frees the player's resources and comes after stop; the player is not used
            // again after this.
            mMediaPlayer.release();
        }
	}
	
	/************************* tool specific *******************************/

    private void exitActivity() {
        finish();
        // Called right after finish so the closing screen uses anim_top_out and the screen below
        // uses anim_null.
        overridePendingTransition(R.anim.anim_null, R.anim.anim_top_out);
    }

}
