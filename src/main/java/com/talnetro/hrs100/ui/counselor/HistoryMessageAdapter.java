/*
 * Feeds a chat ListView with rows from two sources: messages from the Rong IM client (isRYMessage,
 * carrying a Message) and server history rows, whose content is a JSON string parsed into
 * EntityMessageContent. getItemViewType maps each row to one of six layouts (text, image or voice,
 * each received or sent). getView inflates that layout once, caches its child views in a matching
 * holder through setTag, and then binds the row. Private helpers handle the timestamp gap rule,
 * send-progress icons, voice bubble width, base64 image caching and image sizing, while
 * setMessages and setLayoutMode change what later getView calls show.
 */
package com.talnetro.hrs100.ui.counselor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.DateUtils;
import com.dxl.utils.utils.GetAndroidScreenSize;
import com.dxl.utils.utils.ImageUtils;
import com.dxl.utils.utils.MD5Utils;
import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.StringUtils;
import com.google.gson.Gson;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.entity.EntityHistoryMessage;
import com.talnetro.hrs100.entity.EntityMessageContent;
import com.talnetro.hrs100.ui.information.RoundCornerTransform;
import com.squareup.picasso.Picasso;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;

/**
 * 消息适配器(包括咨询师发的消息和融云发的消息)
 */
public class HistoryMessageAdapter extends BaseAdapter{


    // 原始消息和融云消息内容
    private List<EntityHistoryMessage> messages = new ArrayList<>();
    /**
     * Scratch fields overwritten near the start of each getView call and read later in that same
     * call: rongContent holds the Rong message content, messageContent the parsed JSON of a server
     * history row.
     */
    private MessageContent rongContent;
    private EntityMessageContent messageContent;
    // 布局模式
    private int layoutMode = 1;
    // Helper
    private Gson gson;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Image size bounds in pixels, fixed from the screen width at construction: on a 1080 px wide
     * screen max = 1080*37/100 = 399 and min = 1080*14/100 = 151. getImageWidth keeps both sides
     * of each Picasso-loaded image inside this range.
     */
    private int minImageWidth, maxImageWidth;
    /**
     * Fixed 140 dp square with FIT_XY, used only by the BaseApplication.imageLoader fallback for
     * received Rong images that have no resolvable path.
     */
    private ImageOptions imageOptions;
    private RoundCornerTransform roundCornerTransform;

    HistoryMessageAdapter(LayoutInflater inflater) {
        messages = new ArrayList<>();
        gson = new Gson();
        this.inflater = inflater;
        // The context comes from the static BaseActivity.context, not from the inflater. Screen
        // width, Picasso and the voice bubble density all read it.
        this.context = BaseActivity.context;

        int widthPixels = GetAndroidScreenSize.getScreenPixelsWidth(this.context);
        maxImageWidth = widthPixels * 37 / 100;
        minImageWidth = widthPixels * 14 / 100;

        // 设置图片默认圆角
        roundCornerTransform = new RoundCornerTransform(DensityUtil.dip2px(10));

        imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(140), DensityUtil.dip2px(140))
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .build();
    }

    /**
     * Replaces the list reference as given and does not call notifyDataSetChanged, so the caller
     * must notify the ListView after changing it.
     */
    public void setMessages(List<EntityHistoryMessage> messages) {
        this.messages = messages;
    }

    @Override
    public int getCount() {
        // Counts whatever list setMessages last stored.
        return messages.size();
    }

    /**
     * 返回条目类型:<br/>
     * 0 接收的文本消息 <br/>
     * 1 发送的文本消息 <br/>
     * 2 接收的图片消息 <br/>
     * 3 发送的图片消息 <br/>
     * 4 接收的语音消息 <br/>
     * 5 发送的语音消息 <br/>
     * -1 未知类型 <br/>
     */
    @Override
    public int getItemViewType(int position) {
        // Rong rows are classified by message direction and content class. Server rows are
        // classified by SenderType, where "user" means the row was sent and anything else means it
        // was received, and by the objectName tags RC:TxtMsg, RC:ImgMsg and RC:VcMsg.
        if (messages.get(position).isRYMessage) {   // 融云发的消息
            if (messages.get(position).message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                if (messages.get(position).message.getContent() instanceof TextMessage) {
                    return 0;
                } else if(messages.get(position).message.getContent() instanceof ImageMessage) {
                    return 2;
                } else if(messages.get(position).message.getContent() instanceof VoiceMessage) {
                    return 4;
                }
            } else {
                if (messages.get(position).message.getContent() instanceof TextMessage) {
                    return 1;
                } else if(messages.get(position).message.getContent() instanceof ImageMessage) {
                    return 3;
                } else if(messages.get(position).message.getContent() instanceof VoiceMessage) {
                    return 5;
                }
            }
        } else {    // 咨询师发的消息，有发消息的发起者属性
            if (messages.get(position).SenderType.equals("user")) {
                if (messages.get(position).objectName.equals("RC:TxtMsg")) {
                    return 1;
                } else if (messages.get(position).objectName.equals("RC:ImgMsg")) {
                    return 3;
                } else if (messages.get(position).objectName.equals("RC:VcMsg")) {
                    return 5;
                }
            } else {
                if (messages.get(position).objectName.equals("RC:TxtMsg")) {
                    return 0;
                } else if (messages.get(position).objectName.equals("RC:ImgMsg")) {
                    return 2;
                } else if (messages.get(position).objectName.equals("RC:VcMsg")) {
                   return 4;
                }
            }
        }
        // Reached for any other content class or tag. -1 equals AdapterView.ITEM_VIEW_TYPE_IGNORE,
        // so ListView does not recycle such a row.
        return -1;
    }

    /**
     * Must equal the count of types 0 to 5 above, because ListView keeps one recycle pool per type
     * index.
     */
    @Override
    public int getViewTypeCount() {
        return 6;
    }

    public EntityHistoryMessage getMessage(int position) {
        return messages.get(position);
    }


    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change whenever the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        EntityHistoryMessage message = getMessage(position);

        int type;       // 消息内容的类型

        // The type is computed first because it picks both the layout to inflate and the holder
        // class to read back from a recycled view.
        type = getItemViewType(position);

        // 融云消息直接转为融云内容
        if (message.isRYMessage) {
            // Rong rows need no parsing; later branches cast this content to TextMessage,
            // ImageMessage or VoiceMessage according to type.
            rongContent = message.message.getContent();

        } else {
            String content = message.content;
            // Server rows carry their payload as a JSON string, which is parsed again on every
            // getView call for that row.
            messageContent = gson.fromJson(content, EntityMessageContent.class);
        }

        TextReceiveHolder textReceiveHolder = null;
        TextSendHolder textSendHolder = null;
        ImageReceiveHolder imageReceiveHolder = null;
        ImageSendHolder imageSendHolder = null;
        VoiceReceiveHolder voiceReceiveHolder = null;
        VoiceSendHolder voiceSendHolder = null;

        // 复用view
        if (view == null) {
            // layoutMode 1 selects the standard layouts and any other value the "_e" variants. A
            // recycled view keeps the layout it was inflated with, so a mode change reaches only
            // newly inflated rows.
            if (layoutMode == 1) {
                if (type == 0) {
                    view = inflater.inflate(R.layout.list_item_counselor_receive_text, null);
                } else if (type == 1) {
                    view = inflater.inflate(R.layout.list_item_counselor_send_text, null);
                } else if (type == 2) {
                    view = inflater.inflate(R.layout.list_item_counselor_receive_img, null);
                } else if (type == 3) {
                    view = inflater.inflate(R.layout.list_item_counselor_send_img, null);
                } else if (type == 4) {
                    view = inflater.inflate(R.layout.list_item_counselor_receive_voice, null);
                }else if (type == 5) {
                    view = inflater.inflate(R.layout.list_item_counselor_send_voice, null);
                }
            } else {
                if (type == 0) {
                    view = inflater.inflate(R.layout.list_item_counselor_receive_text_e, null);
                } else if (type == 1) {
                    view = inflater.inflate(R.layout.list_item_counselor_send_text_e, null);
                } else if (type == 2) {
                    view = inflater.inflate(R.layout.list_item_counselor_receive_img_e, null);
                } else if (type == 3) {
                    view = inflater.inflate(R.layout.list_item_counselor_send_img_e, null);
                } else if (type == 4) {
                    view = inflater.inflate(R.layout.list_item_counselor_receive_voice_e, null);
                }else if (type == 5) {
                    view = inflater.inflate(R.layout.list_item_counselor_send_voice_e, null);
                }
            }

            // Each holder caches child views once per inflated row so later binds skip
            // findViewById. Both layout families must use the same ids (textTime, textView_msg,
            // imageViewContent, progressBar, image_failed and so on).
            if (type == 0) {  // 接收文本消息
                textReceiveHolder = new TextReceiveHolder();
                textReceiveHolder.timeView = (TextView) view.findViewById(R.id.textTime);
                textReceiveHolder.messageView = (TextView) view.findViewById(R.id.textView_msg);
                view.setTag(textReceiveHolder);

            } else if (type == 1) {   // 发送文本消息
                textSendHolder = new TextSendHolder();
                textSendHolder.timeView = (TextView) view.findViewById(R.id.textTime);
                textSendHolder.messageView = (TextView) view.findViewById(R.id.textView_msg);
                textSendHolder.progressBar = view.findViewById(R.id.progressBar);
                textSendHolder.failedView = view.findViewById(R.id.image_failed);
                view.setTag(textSendHolder);

            } else if (type == 2) {   // 接收图片消息
                imageReceiveHolder = new ImageReceiveHolder();
                imageReceiveHolder.timeView = (TextView) view.findViewById(R.id.textTime);
                imageReceiveHolder.contentImage = (ImageView) view.findViewById(R.id.imageViewContent);
                imageReceiveHolder.messageView = (TextView) view.findViewById(R.id.textView_msg);
                view.setTag(imageReceiveHolder);

            } else if (type == 3) {   // 发送图片消息
                imageSendHolder = new ImageSendHolder();
                imageSendHolder.timeView = (TextView) view.findViewById(R.id.textTime);
                imageSendHolder.contentImage = (ImageView) view.findViewById(R.id.imageViewContent);
                imageSendHolder.messageView = (TextView) view.findViewById(R.id.textView_msg);
                imageSendHolder.progressBar = view.findViewById(R.id.progressBar);
                imageSendHolder.failedView = view.findViewById(R.id.image_failed);
                view.setTag(imageSendHolder);

            } else if (type == 4) {   // 接收语音消息
                voiceReceiveHolder = new VoiceReceiveHolder();
                voiceReceiveHolder.timeView = (TextView) view.findViewById(R.id.textTime);
                voiceReceiveHolder.durationView = (TextView) view.findViewById(R.id.textTimes);
                voiceReceiveHolder.contentImage = (ImageView) view.findViewById(R.id.imageViewContent);
                voiceReceiveHolder.backgroundLayout = (RelativeLayout) view.findViewById(R.id.layout_background);
                view.setTag(voiceReceiveHolder);

            }  else if (type == 5) {            // 发送语音消息
                voiceSendHolder = new VoiceSendHolder();
                voiceSendHolder.timeView = (TextView) view.findViewById(R.id.textTime);
                voiceSendHolder.durationView = (TextView) view.findViewById(R.id.textTimes);
                voiceSendHolder.contentImage = (ImageView) view.findViewById(R.id.imageViewContent);
                voiceSendHolder.backgroundLayout = (RelativeLayout) view.findViewById(R.id.layout_background);
                voiceSendHolder.progressBar = view.findViewById(R.id.progressBar);
                voiceSendHolder.failedView = view.findViewById(R.id.image_failed);
                view.setTag(voiceSendHolder);
            }
        } else {
            if (type == 0) {
                textReceiveHolder = (TextReceiveHolder) view.getTag();
            } else if (type == 1) {
                textSendHolder = (TextSendHolder) view.getTag();
            } else if (type == 2) {
                imageReceiveHolder = (ImageReceiveHolder) view.getTag();
            } else if (type == 3) {
                imageSendHolder = (ImageSendHolder) view.getTag();
            } else if (type == 4) {
                voiceReceiveHolder = (VoiceReceiveHolder) view.getTag();
            } else if (type == 5) {
                voiceSendHolder = (VoiceSendHolder) view.getTag();
            }
        }


        String createTime = null;

        if (message.isRYMessage) {   // 融云消息
            // The millisecond sent time becomes a string so setMessageTime can compare it with the
            // SenderTime strings of server rows.
            createTime = DateUtils.getDateToString(message.message.getSentTime());
            if (type == 0) {    // 接收文本消息
                String content = ((TextMessage) rongContent).getContent();
                // The position is passed so the timestamp can be compared with the row above.
                setMessageTime(createTime, position, textReceiveHolder.timeView);
                textReceiveHolder.messageView.setText(content);

            } else if (type == 1) {     // 发送文本消息
                String content = ((TextMessage) rongContent).getContent();
                setMessageTime(createTime, position, textSendHolder.timeView);
                textSendHolder.messageView.setText(content);
                // Only send rows from Rong apply sendStatus to the progress and failed views.
                setStatusVisibility(message.sendStatus, textSendHolder.progressBar, textSendHolder.failedView);

            } else if (type == 2) {     // 接收图片消息
                setMessageTime(createTime, position, imageReceiveHolder.timeView);

                ImageMessage msg = (ImageMessage) rongContent;

                String realPath = null;

                // For received images the thumbnail is preferred over the remote URI, and
                // getRealFilePath turns either one into a path string.
                if (msg.getThumUri() != null) {
                    realPath = ImageUtils.getRealFilePath(BaseActivity.context, msg.getThumUri());
                } else if (msg.getRemoteUri() != null) {
                    realPath = ImageUtils.getRealFilePath(BaseActivity.context, msg.getRemoteUri());
                }
                //判断 如果为空,使用url ubRimageView 下载图片.否则使用 picasso 加载 文件地址
                if(TextUtils.isEmpty(realPath)) {
                    // With no path, the remote URI is fetched by the xutils loader into the fixed
                    // 140 dp square instead of going through the aspect-sized Picasso request
                    // below.
                    BaseApplication.imageLoader.loadDrawable(imageReceiveHolder.contentImage, msg.getRemoteUri().toString(), imageOptions);
                } else {
                    imageReceiveHolder.messageView.setText("");
                    // 使用耗时操作获取实际文件传输的高度
                    int height = FileInfoUtils.getImageHeight(realPath);
                    int width = FileInfoUtils.getImageWidth(realPath);

                    MLog.i("HistoryMessageRYAdapter", "getView height = "+ height);
                    MLog.i("HistoryMessageRYAdapter", "getView width = "+ width);
                    if (realPath.startsWith("http")) {
                        // Width and height both come from getImageWidth, with the arguments
                        // swapped for the height. On a 1080 px screen an 800x600 image becomes
                        // 399x299. A 300x1200 image becomes 151x399, because its narrow side
                        // (399*300/1200 = 99) is raised to the minimum; centerCrop then fills that
                        // box.
                        Picasso.with(context)
                                .load(realPath)
                                .resize(getImageWidth(width,height), getImageWidth(height,width))
                                .transform(roundCornerTransform)
                                .centerCrop()
                                .error(R.drawable.load_failed_pic)
                                .into(imageReceiveHolder.contentImage);
                    } else {
                        Picasso.with(context)
                                .load("file://" + realPath)
                                .resize(getImageWidth(width,height), getImageWidth(height,width))
                                .transform(roundCornerTransform)
                                .centerCrop()
                                .error(R.drawable.load_failed_pic)
                                .into(imageReceiveHolder.contentImage);
                    }
                }

            } else if (type == 3) {     // 发送图片消息
                setMessageTime(createTime, position, imageSendHolder.timeView);
                ImageMessage msg = (ImageMessage) rongContent;
                // 图片实际地址
                String realPath = null;

                // Sent images prefer the local file, then the thumbnail, and only then the remote
                // URI, which is used as a URL string without path resolution.
                if (msg.getLocalUri() != null) {
                    realPath = ImageUtils.getRealFilePath(BaseActivity.context, msg.getLocalUri());
                } else if (msg.getThumUri() != null) {
                    realPath = ImageUtils.getRealFilePath(BaseActivity.context, msg.getThumUri());
                } else if (msg.getRemoteUri() != null) {
                    realPath = msg.getRemoteUri().toString();
                }

                // With no usable path the bubble shows a failure message and the image view is
                // cleared, so a recycled row does not keep an earlier picture.
                if (TextUtils.isEmpty(realPath)) {
                    imageSendHolder.messageView.setText("图片加载失败");
                    imageSendHolder.contentImage.setImageDrawable(null);

                } else {
                    // Cleared because this holder may come from a recycled row that showed the
                    // failure text.
                    imageSendHolder.messageView.setText("");
                    // 使用耗时操作获取实际文件传输的高度
                    int height = FileInfoUtils.getImageHeight(realPath);
                    int width = FileInfoUtils.getImageWidth(realPath);

                    MLog.i("HistoryMessageRYAdapter", "getView height = "+ height);
                    MLog.i("HistoryMessageRYAdapter", "getView width = "+ width);
                    if (realPath.startsWith("http")) {
                        Picasso.with(context)
                            .load(realPath)
                            .resize(getImageWidth(width,height), getImageWidth(height,width))
                            .transform(roundCornerTransform)
                            .centerCrop()
                            .error(R.drawable.load_failed_pic)
                            .into(imageSendHolder.contentImage);
                    } else {
                        Picasso.with(context)
                                .load("file://" + realPath)
                                .resize(getImageWidth(width,height), getImageWidth(height,width))
                                .transform(roundCornerTransform)
                                .centerCrop()
                                .error(R.drawable.load_failed_pic)
                                .into(imageSendHolder.contentImage);
                    }
                }

                // The sending state is applied after the image is bound, from the row's own
                // sendStatus.
                setStatusVisibility(message.sendStatus, imageSendHolder.progressBar, imageSendHolder.failedView);
            } else if (type == 4) {     // 接收语音消息
                setMessageTime(createTime, position, voiceReceiveHolder.timeView);

                // The duration is shown followed by a double-prime mark and also sets the bubble
                // width.
                voiceReceiveHolder.durationView.setText(((VoiceMessage) rongContent).getDuration() + "″");
                setVoiceBubbleWidth(((VoiceMessage) rongContent).getDuration(), voiceReceiveHolder.backgroundLayout);

            } else if (type == 5) {     // 发送语音消息
                setMessageTime(createTime, position, voiceSendHolder.timeView);

                voiceSendHolder.durationView.setText(((VoiceMessage) rongContent).getDuration() + "″");
                setVoiceBubbleWidth(((VoiceMessage) rongContent).getDuration(), voiceSendHolder.backgroundLayout);

                setStatusVisibility(message.sendStatus, voiceSendHolder.progressBar, voiceSendHolder.failedView);
            }

        } else {    // 展示后台发送的 list
            // Server rows already carry a time string, which is used directly.
            createTime = message.SenderTime;

            if (type == 0) {        // 接收文本消息
                setMessageTime(createTime, position, textReceiveHolder.timeView);
                // Server text goes through StringUtils.formatWebString before display.
                textReceiveHolder.messageView.setText(StringUtils.formatWebString(messageContent.content));

            } else if (type == 1) { // 发送文本消息
                setMessageTime(createTime, position, textSendHolder.timeView);
                textSendHolder.messageView.setText(StringUtils.formatWebString(messageContent.content));

            } else if (type == 2) { // 接收图片消息
                setMessageTime(createTime, position, imageReceiveHolder.timeView);

                // Server image content is treated as base64 data and written to a cache file. The
                // returned local path is empty when the content is empty or cannot be decoded or
                // written.
                String realPath = saveBase64Image(messageContent.content);
                //判断 如果为空,使用url ubRimageView 下载图片.否则使用 picasso 加载 文件地址
                if(!TextUtils.isEmpty(realPath)) {
                    imageReceiveHolder.messageView.setText("");
                    // 使用耗时操作获取实际文件传输的高度
                    int height = FileInfoUtils.getImageHeight(realPath);
                    int width = FileInfoUtils.getImageWidth(realPath);

                    if (realPath.startsWith("http")) {
                        Picasso.with(context)
                                .load(realPath)
                                .resize(getImageWidth(width,height), getImageWidth(height,width))
                                .transform(roundCornerTransform)
                                .centerCrop()
                                .error(R.drawable.load_failed_pic)
                                .into(imageReceiveHolder.contentImage);
                    } else {
                        Picasso.with(context)
                                .load("file://" + realPath)
                                .resize(getImageWidth(width,height), getImageWidth(height,width))
                                .transform(roundCornerTransform)
                                .centerCrop()
                                .error(R.drawable.load_failed_pic)
                                .into(imageReceiveHolder.contentImage);
                    }
                } else {
                    // Fallback when the base64 content yields no file: the image is loaded from
                    // messageContent.imageUri, and the same helpers read its size.
                    int height = FileInfoUtils.getImageHeight(messageContent.imageUri);
                    int width = FileInfoUtils.getImageWidth(messageContent.imageUri);
                    Picasso.with(context)
                            .load(messageContent.imageUri)
                            .resize(getImageWidth(width,height), getImageWidth(height,width))
                            .transform(roundCornerTransform)
                            .centerCrop()
                            .error(R.drawable.load_failed_pic)
                            .into(imageReceiveHolder.contentImage);
                }

            } else if (type == 3) { // 发送图片消息
                setMessageTime(createTime, position, imageSendHolder.timeView);

                // Same base64-then-imageUri sequence as the received-image branch, bound into the
                // send holder.
                String realPath = saveBase64Image(messageContent.content);
                //判断 如果为空,使用url ubRimageView 下载图片.否则使用 picasso 加载 文件地址
                if(!TextUtils.isEmpty(realPath)) {
                    imageSendHolder.messageView.setText("");
                    // 使用耗时操作获取实际文件传输的高度
                    int height = FileInfoUtils.getImageHeight(realPath);
                    int width = FileInfoUtils.getImageWidth(realPath);

                    if (realPath.startsWith("http")) {
                        Picasso.with(context)
                                .load(realPath)
                                .resize(getImageWidth(width,height), getImageWidth(height,width))
                                .transform(roundCornerTransform)
                                .centerCrop()
                                .error(R.drawable.load_failed_pic)
                                .into(imageSendHolder.contentImage);
                    } else {
                        Picasso.with(context)
                                .load("file://" + realPath)
                                .resize(getImageWidth(width,height), getImageWidth(height,width))
                                .transform(roundCornerTransform)
                                .centerCrop()
                                .error(R.drawable.load_failed_pic)
                                .into(imageSendHolder.contentImage);
                    }
                } else {
                    int height = FileInfoUtils.getImageHeight(messageContent.imageUri);
                    int width = FileInfoUtils.getImageWidth(messageContent.imageUri);
                    Picasso.with(context)
                            .load(messageContent.imageUri)
                            .resize(getImageWidth(width,height), getImageWidth(height,width))
                            .transform(roundCornerTransform)
                            .centerCrop()
                            .error(R.drawable.load_failed_pic)
                            .into(imageSendHolder.contentImage);
                }

            } else if (type == 4) { // 接收语音消息
                setMessageTime(createTime, position, voiceReceiveHolder.timeView);
                voiceReceiveHolder.durationView.setText(messageContent.duration + "″");
                // Server voice rows take their duration from the parsed JSON.
                setVoiceBubbleWidth(messageContent.duration, voiceReceiveHolder.backgroundLayout);

            } else if (type == 5) { // 发送语音消息
                // Server rows never touch the progress and failed views, so a recycled send holder
                // keeps the visibility it last had.
                setMessageTime(createTime, position, voiceSendHolder.timeView);

                voiceSendHolder.durationView.setText(messageContent.duration + "″");
                setVoiceBubbleWidth(messageContent.duration, voiceSendHolder.backgroundLayout);
            }
        }
        return view;
    }
    /**
     * Maps a send status to icon visibility: 1 shows the progress bar, 2 shows the failed icon,
     * and 0 or any other value hides both.
     */
    private void setStatusVisibility(int sendStatus, View progressBar, View imageFailed) {
        switch (sendStatus) {
            case 0:
                progressBar.setVisibility(View.GONE);
                imageFailed.setVisibility(View.GONE);
                break;
            case 1:     // 发送中
                progressBar.setVisibility(View.VISIBLE);
                imageFailed.setVisibility(View.GONE);
                break;
            case 2:     // 发送失败
                progressBar.setVisibility(View.GONE);
                imageFailed.setVisibility(View.VISIBLE);
                break;
            default:
                progressBar.setVisibility(View.GONE);
                imageFailed.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the timestamp on the first row and on any row more than 30 minutes after the row above
     * it; otherwise the view is hidden but its text is still set. For example, a previous row at
     * 10:00:00 and this one at 10:31:00 give 1860 s > 1800, so it shows; at 10:30:00 the gap is
     * exactly 1800, so it hides.
     */
    private void setMessageTime(String createTime, int position, TextView timeView) {


        boolean showTime = true;    // 是否显示消息时间
        String nextMessageTime;
        // nextMessageTime holds the previous row's time. Rong rows are turned into strings here
        // too, so mixed lists compare on the same string form.
        if (getCount() > 1 && position != 0) {
            if (getMessage(position - 1).isRYMessage) { // 上一条 消息是融云消息
                nextMessageTime = DateUtils.getDateToString(getMessage(position - 1).message.getSentTime());
            } else {
                nextMessageTime = getMessage(position - 1).SenderTime;
            }
            // The gap is current minus previous. A string that fails to parse makes it 0, and an
            // out-of-order pair makes it negative; both hide the timestamp.
            if (getSecondsBetween(createTime, nextMessageTime) > 30 * 60) {
                showTime = true;
            } else {
                showTime = false;
            }
        } else {
            showTime = true;
        }

        if (showTime) { // 时间满足条件，显示
            timeView.setVisibility(View.VISIBLE);
        } else {    // 时间不满足条件，不显示
            timeView.setVisibility(View.GONE);
        }

        String msg;
        try {
            // A failed format leaves an empty label instead of failing the row. An Error writes
            // the raw createTime first and is then rethrown.
            msg = ServiceDateUtils.getMonthDayHourMinute(createTime);
        }catch (Exception e){
            MLog.e("HistoryMessageAdapter", "getView setMsgTimeAndStatus" + e.toString());
            msg = "";
        }catch (Error error){
            timeView.setText(createTime);
            throw error;
        }
        timeView.setText(msg);
    }
    /**
     * The bubble is 40 dp plus 2 dp per unit of duration, converted to pixels by screen density: a
     * duration of 10 on a density-2 screen gives (40 + 20) * 2 = 120 px. The existing LayoutParams
     * object is edited in place.
     */
    private void setVoiceBubbleWidth(int duration, RelativeLayout bubbleLayout) {

        int minBubbleWidth = 40;
        int k = minBubbleWidth + duration * 2;
        // linearParams.width 后面不能跟 dp 单位的 int，会被认为成 px 值
        ViewGroup.LayoutParams linearParams =  bubbleLayout.getLayoutParams();
        linearParams.width = (int)(k * context.getResources().getDisplayMetrics().density);
    }


    /**
     * Decodes a base64 image and caches it as a .jpg under StoragePaths.cacheDir, named by the
     * MD5Utils hash of the cleaned string, so the same content maps to the same file. Returns that
     * path, or an empty string for empty input or any exception, including invalid base64.
     */
    private String saveBase64Image(String content) {
        String finalFileName = "";
        // 保存 base64 image
        byte[] decodedString = null;
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content)) {
            try {
                // The literal two-character sequences backslash-r and backslash-n are removed (not
                // real line breaks), and each underscore becomes a backslash before decoding.
                content = content.replace("\\r", "");
                content = content.replace("\\n", "");
                content = content.replace("_","\\");
                decodedString = Base64.decode(content, Base64.NO_WRAP);
                // The hash is taken after cleaning, so contents that differ only in the removed
                // sequences share one file.
                String fileName = MD5Utils.getInstance().getStringHash(content);
                finalFileName = StoragePaths.cacheDir + fileName + ".jpg";
                File file = new File(finalFileName);
                // An existing file is reused without rewriting, though the decode above still runs
                // on every call.
                if (!file.exists()) {
                    OutputStream out = new FileOutputStream(file);
                    out.write(decodedString);
                    out.flush();
                    out.close();
                }
            } catch (Exception e) {
                finalFileName = "";
            }
        }
        return finalFileName;
    }

    /**
     * 此方法获取两个时间字符串之间的时间差数值
     * @return 时间差秒数
     */
    private long getSecondsBetween(String date1, String date2) {
        // Both strings must match yyyy-MM-dd HH:mm:ss. A null or unparsable string returns 0;
        // otherwise the result is date1 minus date2 in whole seconds, truncated toward zero.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = df.parse(date1);
            d2 = df.parse(date2);
        } catch (Exception e) {
            return 0;
        }
        long diff = (d1.getTime() - d2.getTime()) / 1000;
        return diff;
    }

    /**
     * Any value other than 1 selects the "_e" layouts for rows inflated after this call.
     */
    public void setLayoutMode(int i) {
        layoutMode = i;
    }

    /**
     * Scales one side into the range minImageWidth to maxImageWidth. A side at least as long as
     * the other gets the maximum, a shorter side gets the maximum times width/height, and anything
     * below the minimum is raised to it. With max 399 and min 151, (600, 800) gives 399*600/800 =
     * 299.
     */
    public int getImageWidth(int width, int height) {
        int imageWidth = width >= height ? maxImageWidth : (maxImageWidth * width / height);
        return imageWidth < minImageWidth ? minImageWidth : imageWidth;
    }

    /**
     * One holder class per view type, stored as the row view's tag. Send variants add the views
     * driven by setStatusVisibility, and voice variants add the layout whose width
     * setVoiceBubbleWidth sets.
     */
    public class ImageReceiveHolder {
        TextView timeView;
        ImageView contentImage;
        TextView messageView;
    }

    public class ImageSendHolder {
        TextView timeView;
        ImageView contentImage;
        TextView messageView;
        View progressBar;
        View failedView;
    }

    public class TextReceiveHolder {
        TextView timeView;
        TextView messageView;
    }

    public class TextSendHolder {
        TextView timeView;
        TextView messageView;
        View progressBar;
        View failedView;
    }
    public class VoiceReceiveHolder{
        TextView timeView;      // 时间
        TextView durationView;      // 播放长度
        ImageView contentImage; // 图片视图
        RelativeLayout backgroundLayout;    // 底部布局，用来控制宽度
    }

    public class VoiceSendHolder{
        TextView timeView;      // 时间
        TextView durationView;      // 播放长度

        ImageView contentImage; // 图片视图
        RelativeLayout backgroundLayout;    // 底部布局，用来控制宽度

        View progressBar,failedView;
    }
}
