/*
 * Shows a chat conversation as ListView rows, keeping the held messages in three lists where
 * displayMessages is always history followed by recent and is rebuilt whenever either list
 * changes. getItemViewType sorts each row by direction (RECEIVED or not) and by the runtime class
 * of the message's msg.g payload into ten typed rows plus two fallback types. getView inflates a
 * row layout from one of two layout sets, chosen by layoutMode, and caches a matching holder in
 * the view's tag. It then binds the row: a time label, the payload content, and, for sent rows, a
 * failure icon. Images load through Picasso, resized by getBubbleWidth and rounded by one shared
 * corner transform.
 */
package com.talnetro.hrs100.ui.counselor;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.DateUtils;
import com.dxl.utils.utils.GetAndroidScreenSize;
import com.dxl.utils.utils.MLog;
import com.github.webee.xchat.model.msg.ChatMsgType;
import com.google.gson.Gson;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.dialog.FileSizeFormatter;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.entity.chat.ChatMessage;
import com.talnetro.hrs100.ui.information.RoundCornerTransform;
import com.talnetro.hrs100.ui.message.FileIconHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;

import org.xutils.common.util.DensityUtil;

/**
 * List adapter whose rows are driven by getItemViewType; getView and getItemViewType must agree on
 * the type numbers, because a recycled row's tag is cast by type.
 */
public class CounselorChatAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private Gson gson;
	/**
	 * Pixel bounds for image bubbles, fixed at construction from the screen width; getBubbleWidth
	 * scales between them.
	 */
	private int maxBubbleWidth;
	private int minBubbleWidth;
    /**
     * One transform instance shared by every image load, so all bubbles get the same corner
     * radius.
     */
    private final RoundCornerTransform roundCornerTransform;
	/**
	 * A value of 1 selects the plain layouts and any other value selects the "_e" layouts; it is
	 * read only when a row is inflated.
	 */
	private int layoutMode = 1;

	/**
	 * Same lookup as getMessage, so it fails for any position outside displayMessages.
	 */
	public Object getItem(int i) {
		return getMessage(i);
	}

	CounselorChatAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.gson = new Gson();
		// Multiplying before dividing keeps integer precision; a 1080 px wide screen gives
		// 1080*37/100 = 399 px max and 1080*14/100 = 151 px min.
		this.maxBubbleWidth = GetAndroidScreenSize.getScreenPixelsWidth(context)*37/100;
		this.minBubbleWidth = GetAndroidScreenSize.getScreenPixelsWidth(context)*14/100;
        // Ten density-independent pixels become the corner radius in pixels for every image
        // bubble.
        int r = DensityUtil.dip2px(10);
        this.roundCornerTransform = new RoundCornerTransform(r);
	}
    /**
     * Older messages; prependHistory inserts at the front and loadMessages appends.
     */
    ArrayList<ChatMessage> historyMessages = new ArrayList<>();
    /**
     * Newest messages; loadMessages replaces this list's whole content.
     */
    ArrayList<ChatMessage> recentMessages = new ArrayList<>();
    /**
     * The only list that positions, counts and view types are read from; rebuildDisplayList
     * refills it.
     */
    ArrayList<ChatMessage> displayMessages = new ArrayList<>();
	@Override
	public int getCount() {
		return displayMessages.size();
	}

	@Override
	public int getViewTypeCount() {
		// Reports twelve types; getItemViewType yields 0 to 9 plus -1 and -2.
		return 4 * 3;
	}

	@Override
	public int getItemViewType(int position) {
		// A RECEIVED message gets an even type and any other type of message gets the odd type one
		// above it, so each payload class owns a pair such as 0/1 or 8/9.
		ChatMessage.Type type = displayMessages.get(position).getType();
        // A message with no msg leaves wrapper null, which matches no instanceof check and falls
        // through to -2 or -1.
        com.github.webee.c.a.f wrapper = displayMessages.get(position).msg == null ? null : displayMessages.get(position).msg.g;
		if (type == ChatMessage.Type.RECEIVED) {
			if (wrapper instanceof com.github.webee.xchat.b.e) {
				return 0;
			} else if (wrapper instanceof com.github.webee.xchat.b.b_2) {
				return 2;
			} else if (wrapper instanceof com.github.webee.xchat.b.g) {
				return 4;
			}else if (wrapper instanceof com.github.webee.xchat.a.b_2) {
				return 6;
			} else if (wrapper instanceof com.github.webee.xchat.b.a_2) {
				return 8;
			}else {
				// Payloads of an unlisted class, or a null one, on the received side.
				return -2;
			}
		} else {
			if (wrapper instanceof com.github.webee.xchat.b.e) {
				return 1;
			} else if (wrapper instanceof com.github.webee.xchat.b.b_2) {
				return 3;
			} else if (wrapper instanceof com.github.webee.xchat.b.g) {
				return 5;
			}else if (wrapper instanceof com.github.webee.xchat.a.b_2) {
				return 7;
			} else if (wrapper instanceof com.github.webee.xchat.b.a_2) {
				return 9;
			}else {
				// Same fallback for the non-received side.
				return -1;
			}
			
		}
	}

	public ChatMessage getMessage(int location) {
		return displayMessages.get(location);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
        ChatMessage message = getMessage(position);
		int viewType = getItemViewType(position);
		// Only the holder matching viewType is ever assigned; the others stay null and are not
		// touched during binding.
		ReceiveTextHolder rttextHolder = null;
		SendTextProgressHolder sendTextProgressHolder = null;
		ReceiveImageHolder rtimagefHolder = null;
		SendImageHolder sendImageHolder = null;
		ReceiveVoiceHolder rtvoiceHolder = null;
		SendVoiceHolder sendVoiceHolder = null;
		ReceiveFileHolder rtfileHolder = null;
		SendFileHolder sendFileHolder = null;
		ReceiveTextMsgHolder rttextMsgHolder = null;
		SendTextMsgHolder sendtextMsgHolder = null;
		SendTextProgressHolder unknownSendHolder = null;
		ReceiveTextHolder unknownReceiveHolder = null;
        if (convertView == null) {
        	// Types 6 and 7 reuse the text layouts in both sets, and -1/-2 reuse the receive/send
        	// text layouts.
        	if(layoutMode == 1){
    			if (viewType == 0 || viewType == 6) {
                    // Inflating with a null parent means the layout's root layout params are not
                    // applied from the list.
                    convertView = inflater.inflate(R.layout.list_item_counselor_receive_text, null);
    			} else if (viewType == 1 || viewType == 7) {
                    convertView = inflater.inflate(R.layout.list_item_counselor_send_text, null);
    			} else if (viewType == 2) {
                    convertView = inflater.inflate(R.layout.list_item_counselor_receive_img, null);
    			} else if (viewType == 3) {
                    convertView = inflater.inflate(R.layout.list_item_counselor_send_img, null);
    			} else if (viewType == 4) {
                    convertView = inflater.inflate(R.layout.list_item_counselor_receive_voice, null);
    			} else if (viewType == 5) {
                    convertView = inflater.inflate(R.layout.list_item_counselor_send_voice, null);
    			} else if (viewType == 8) {
                    convertView = inflater.inflate(R.layout.list_item_counselor_receive_file, null);
    			} else if (viewType == 9) {
                    convertView = inflater.inflate(R.layout.list_item_counselor_send_file, null);
    			} else if(viewType == -1) {
                    convertView = inflater.inflate(R.layout.list_item_counselor_send_text, null);
    			} else if(viewType == -2) { 
                    convertView = inflater.inflate(R.layout.list_item_counselor_receive_text, null);
    			}
        	}else{
    			// Any layoutMode other than 1 lands here; changing the mode later affects only
    			// rows inflated after the change.
    			if (viewType == 0) {
                    convertView = inflater.inflate(R.layout.list_item_counselor_receive_text_e, null);
    			} else if (viewType == 1) {
                    convertView = inflater.inflate(R.layout.list_item_counselor_send_text_e, null);
    			} else if (viewType == 2) {
                    convertView = inflater.inflate(R.layout.list_item_counselor_receive_img_e, null);
    			} else if (viewType == 3) {
                    convertView = inflater.inflate(R.layout.list_item_counselor_send_img_e, null);
    			} else if (viewType == 4) {
                    convertView = inflater.inflate(R.layout.list_item_counselor_receive_voice_e, null);
    			} else if (viewType == 5) {
                    convertView = inflater.inflate(R.layout.list_item_counselor_send_voice_e, null);
    			}else if (viewType == 6) {
                    convertView = inflater.inflate(R.layout.list_item_counselor_receive_text_e, null);
    			} else if (viewType == 7) {
                    convertView = inflater.inflate(R.layout.list_item_counselor_send_text_e, null);
    			} else if (viewType == 8) {
                    convertView = inflater.inflate(R.layout.list_item_counselor_receive_file_e, null);
    			} else if (viewType == 9) {
                    convertView = inflater.inflate(R.layout.list_item_counselor_send_file_e, null);
    			} else if(viewType == -1) {
                    convertView = inflater.inflate(R.layout.list_item_counselor_send_text_e, null);
    			} else if(viewType == -2) { 
                    convertView = inflater.inflate(R.layout.list_item_counselor_receive_text_e, null);
    			}
        	}
            // Each holder looks up its views once, so rebinding a recycled row skips findViewById.
            if (viewType == 0) {
                rttextHolder = new ReceiveTextHolder();
                rttextHolder.textTime = (TextView) convertView.findViewById(R.id.textTime);
                rttextHolder.textMessage = (TextView) convertView.findViewById(R.id.textView_msg);
                convertView.setTag(rttextHolder);
            } else if (viewType == 1) {
                sendTextProgressHolder = new SendTextProgressHolder();
                sendTextProgressHolder.textTime = (TextView) convertView.findViewById(R.id.textTime);
                sendTextProgressHolder.textMessage = (TextView) convertView.findViewById(R.id.textView_msg);
                sendTextProgressHolder.progressBar = convertView.findViewById(R.id.progressBar);
                sendTextProgressHolder.imageFailed = convertView.findViewById(R.id.image_failed);
                // The retry listener is attached only when the row is created, so a listener
                // present then stays on that row's view.
                if(clickListener != null){
                    sendTextProgressHolder.imageFailed.setOnClickListener(clickListener);
                }
                convertView.setTag(sendTextProgressHolder);
            } else if (viewType == 2) {
                rtimagefHolder = new ReceiveImageHolder();
                rtimagefHolder.textTime = (TextView) convertView.findViewById(R.id.textTime);
                rtimagefHolder.imageContent = (ImageView) convertView.findViewById(R.id.imageViewContent);
                rtimagefHolder.textMessage = (TextView) convertView.findViewById(R.id.textView_msg);
                convertView.setTag(rtimagefHolder);
            } else if (viewType == 3) {
                sendImageHolder = new SendImageHolder();
                sendImageHolder.textTime = (TextView) convertView.findViewById(R.id.textTime);
                sendImageHolder.imageContent = (ImageView) convertView.findViewById(R.id.imageViewContent);
				sendImageHolder.textMessage = (TextView) convertView.findViewById(R.id.textView_msg);
				sendImageHolder.progressBar = convertView.findViewById(R.id.progressBar);
				sendImageHolder.imageFailed = convertView.findViewById(R.id.image_failed);
				sendImageHolder.textSending = (TextView) convertView.findViewById(R.id.txtSending);
				if(clickListener != null){
					sendImageHolder.imageFailed.setOnClickListener(clickListener);
				}
                convertView.setTag(sendImageHolder);
            } else if (viewType == 4) {
            	rtvoiceHolder = new ReceiveVoiceHolder();
            	rtvoiceHolder.textTime = (TextView) convertView.findViewById(R.id.textTime);
            	rtvoiceHolder.textDuration = (TextView) convertView.findViewById(R.id.textTimes);
            	rtvoiceHolder.imageContent = (ImageView) convertView.findViewById(R.id.imageViewContent);
            	rtvoiceHolder.layoutBackground = (RelativeLayout) convertView.findViewById(R.id.layout_background);
                convertView.setTag(rtvoiceHolder);
            } else if (viewType == 5) {
            	sendVoiceHolder = new SendVoiceHolder();
            	sendVoiceHolder.textTime = (TextView) convertView.findViewById(R.id.textTime);
            	sendVoiceHolder.textDuration = (TextView) convertView.findViewById(R.id.textTimes);
            	sendVoiceHolder.imageContent = (ImageView) convertView.findViewById(R.id.imageViewContent);
            	sendVoiceHolder.layoutBackground = (RelativeLayout) convertView.findViewById(R.id.layout_background);
				sendVoiceHolder.progressBar = convertView.findViewById(R.id.progressBar);
				sendVoiceHolder.imageFailed = convertView.findViewById(R.id.image_failed);
				if(clickListener != null){
					sendVoiceHolder.imageFailed.setOnClickListener(clickListener);
				}
                convertView.setTag(sendVoiceHolder);
			}else if (viewType == 6) {
				rttextMsgHolder = new ReceiveTextMsgHolder();
				rttextMsgHolder.textTime = (TextView) convertView.findViewById(R.id.textTime);
				rttextMsgHolder.textMessage = (TextView) convertView.findViewById(R.id.textView_msg);
				convertView.setTag(rttextMsgHolder);
			} else if (viewType == 7) {
				sendtextMsgHolder = new SendTextMsgHolder();
				sendtextMsgHolder.textTime = (TextView) convertView.findViewById(R.id.textTime);
				sendtextMsgHolder.textMessage = (TextView) convertView.findViewById(R.id.textView_msg);
				convertView.setTag(sendtextMsgHolder);
			}else if (viewType == 8) {
				rtfileHolder = new ReceiveFileHolder();
				rtfileHolder.textTime = (TextView) convertView.findViewById(R.id.textTime);
				rtfileHolder.imageFileType = (ImageView) convertView.findViewById(R.id.imageType);
				rtfileHolder.textFileName = (TextView) convertView.findViewById(R.id.textViewName);
				rtfileHolder.textFileSize = (TextView) convertView.findViewById(R.id.textViewSize);
				rtfileHolder.imageContent = (ImageView) convertView.findViewById(R.id.imageViewContent);
				rtfileHolder.layoutFile = (RelativeLayout) convertView.findViewById(R.id.relativeFile);
				rtfileHolder.layoutImage = (RelativeLayout) convertView.findViewById(R.id.relativeImage);
				convertView.setTag(rtfileHolder);
			} else if (viewType == 9) {
				sendFileHolder = new SendFileHolder();
				sendFileHolder.textTime = (TextView) convertView.findViewById(R.id.textTime);
				sendFileHolder.imageFileType = (ImageView) convertView.findViewById(R.id.imageType);
				sendFileHolder.textFileName = (TextView) convertView.findViewById(R.id.textViewName);
				sendFileHolder.textFileSize = (TextView) convertView.findViewById(R.id.textViewSize);
				sendFileHolder.progressBar = convertView.findViewById(R.id.progressBar);
				sendFileHolder.imageFailed = convertView.findViewById(R.id.image_failed);
				sendFileHolder.textSending = (TextView) convertView.findViewById(R.id.txtSending);
				sendFileHolder.imageContent = (ImageView) convertView.findViewById(R.id.imageViewContent);
				sendFileHolder.layoutFile = (RelativeLayout) convertView.findViewById(R.id.relativeFile);
				sendFileHolder.layoutImage = (RelativeLayout) convertView.findViewById(R.id.relativeImage);
				if(clickListener != null){
					sendFileHolder.imageFailed.setOnClickListener(clickListener);
				}
                convertView.setTag(sendFileHolder);
			} else if (viewType == -1) {
				unknownSendHolder = new SendTextProgressHolder();
				// Fallback rows only look up the text and time views; their progress and failure
				// fields stay null.
				unknownSendHolder.textMessage = (TextView) convertView.findViewById(R.id.textView_msg);
				unknownSendHolder.textTime = (TextView) convertView.findViewById(R.id.textTime);
                convertView.setTag(unknownSendHolder);
			} else if (viewType == -2) {
				unknownReceiveHolder = new ReceiveTextHolder();
				unknownReceiveHolder.textMessage = (TextView) convertView.findViewById(R.id.textView_msg);
				unknownReceiveHolder.textTime = (TextView) convertView.findViewById(R.id.textTime);
                convertView.setTag(unknownReceiveHolder);
			}  
        } else {
        	// Reused rows skip inflation and read the holder back from the tag set above.
        	if (viewType == 0) {
        		rttextHolder = (ReceiveTextHolder) convertView.getTag();
            } else if (viewType == 1) {
            	sendTextProgressHolder = (SendTextProgressHolder) convertView.getTag();
            } else if (viewType == 2) {
            	rtimagefHolder = (ReceiveImageHolder) convertView.getTag();
            } else if (viewType == 3) {
            	sendImageHolder = (SendImageHolder) convertView.getTag();
            } else if (viewType == 4) {
            	rtvoiceHolder = (ReceiveVoiceHolder) convertView.getTag();
            } else if (viewType == 5) {
            	sendVoiceHolder = (SendVoiceHolder) convertView.getTag();
			}else if (viewType == 6) {
				rttextMsgHolder = (ReceiveTextMsgHolder) convertView.getTag();
			} else if (viewType == 7) {
				sendtextMsgHolder = (SendTextMsgHolder) convertView.getTag();
			}else if (viewType == 8) {
				rtfileHolder = (ReceiveFileHolder) convertView.getTag();
			} else if (viewType == 9) {
				sendFileHolder = (SendFileHolder) convertView.getTag();
			}else if (viewType == -1) {
				unknownSendHolder = (SendTextProgressHolder) convertView.getTag();
			}else if (viewType == -2) {
				unknownReceiveHolder = (ReceiveTextHolder) convertView.getTag();
			}
        }

        // Rows whose message or payload is missing keep whatever the inflated or recycled view
        // already shows.
        if (message == null || message.msg == null) {
            return convertView;
        }
		com.github.webee.c.a.f wrapper = message.msg.g;
        if (viewType == 0) {
            // The cast is safe only because getItemViewType gave type 0 solely for this payload
            // class.
            com.github.webee.xchat.b.e textMsg = (com.github.webee.xchat.b.e) wrapper;
            bindTimeLabel(message.getTimestamp(), position, rttextHolder.textTime);
            rttextHolder.textMessage.setText(textMsg.a);
        } else if (viewType == 1) {
        	com.github.webee.xchat.b.e textMsg = (com.github.webee.xchat.b.e) wrapper;
            bindTimeLabel(message.getTimestamp(), position, sendTextProgressHolder.textTime);
            sendTextProgressHolder.textMessage.setText(textMsg.a);
            // Sent rows also show or hide the failure icon according to the message's state.
            updateFailedIndicator(message, sendTextProgressHolder.imageFailed);
		} else if (viewType == 2) {
			bindTimeLabel(message.getTimestamp(), position, rtimagefHolder.textTime);
			com.github.webee.xchat.b.b_2 ImageMsg = (com.github.webee.xchat.b.b_2) wrapper;

			// A non-empty f_3 is loaded in preference to b.
			if (!TextUtils.isEmpty(ImageMsg.f_3)) {
                // Width uses (d, e) and height uses (e, d): for d=600 and e=800 on a 399/151 px
                // screen, width is 399*600/800 = 299 and height is 399, keeping the 3:4 shape.
                Picasso.with(context).load(ImageMsg.f_3)
                        .resize(getBubbleWidth(ImageMsg.d, ImageMsg.e), getBubbleWidth(ImageMsg.e, ImageMsg.d))
                        .transform(roundCornerTransform)
                        .centerCrop().error(R.drawable.load_failed_pic).into(rtimagefHolder.imageContent);
            }else{
                Picasso.with(context).load(ImageMsg.b)
                        .resize(getBubbleWidth(ImageMsg.d, ImageMsg.e), getBubbleWidth(ImageMsg.e, ImageMsg.d))
                        .transform(roundCornerTransform)
                        .centerCrop().error(R.drawable.load_failed_pic).into(rtimagefHolder.imageContent);
            }
		} else if (viewType == 3) {
			bindTimeLabel(message.getTimestamp(), position, sendImageHolder.textTime);
			com.github.webee.xchat.b.b_2 ImageMsg  = (com.github.webee.xchat.b.b_2) wrapper;
			if (!TextUtils.isEmpty(ImageMsg.f_3)) {
                Picasso.with(context).load(ImageMsg.f_3)
                        .resize(getBubbleWidth(ImageMsg.d, ImageMsg.e), getBubbleWidth(ImageMsg.e, ImageMsg.d))
                        .transform(roundCornerTransform)
                        .centerCrop().error(R.drawable.load_failed_pic).into(sendImageHolder.imageContent);
            } else {
				if(ImageMsg.b.startsWith("http")) {
                    Picasso.with(context).load(ImageMsg.b)
                            .resize(getBubbleWidth(ImageMsg.d, ImageMsg.e), getBubbleWidth(ImageMsg.e, ImageMsg.d))
                            .transform(roundCornerTransform)
                            .centerCrop().error(R.drawable.load_failed_pic).into(sendImageHolder.imageContent);
				}else{
                    Picasso.with(context).load("file://" + ImageMsg.b)
                            .resize(getBubbleWidth(ImageMsg.d, ImageMsg.e), getBubbleWidth(ImageMsg.e, ImageMsg.d))
                            .transform(roundCornerTransform)
                            .centerCrop().error(R.drawable.load_failed_pic).into(sendImageHolder.imageContent);
				}
			}
			// Runs for both load paths so the icon matches the current message even on a reused
			// row.
			updateFailedIndicator(message, sendImageHolder.imageFailed);
		}else if (viewType == 4) {
            bindTimeLabel(message.getTimestamp(), position, rtvoiceHolder.textTime);
			com.github.webee.xchat.b.g VoiceMsg = (com.github.webee.xchat.b.g) wrapper;
			// Integer division truncates the milliseconds, so 15999 shows as "15″".
			rtvoiceHolder.textDuration.setText(VoiceMsg.d/1000 + "\u2033");
			// The bubble width grows with the same duration value; see setVoiceWidth.
			setVoiceWidth(VoiceMsg.d,rtvoiceHolder.layoutBackground);
		} else if (viewType == 5) {
            bindTimeLabel(message.getTimestamp(), position, sendVoiceHolder.textTime);
			com.github.webee.xchat.b.g VoiceMsg = (com.github.webee.xchat.b.g) wrapper;
			sendVoiceHolder.textDuration.setText(VoiceMsg.d/1000 + "\u2033");
			setVoiceWidth(VoiceMsg.d,sendVoiceHolder.layoutBackground);
			updateFailedIndicator(message, sendVoiceHolder.imageFailed);
		}else if (viewType == 6) {
			// Types 6 and 7 bind text from field a of this payload class, using the same layouts
			// as types 0 and 1.
			com.github.webee.xchat.a.b_2 TextMsg = (com.github.webee.xchat.a.b_2 )wrapper;
            bindTimeLabel(message.getTimestamp(), position, rttextMsgHolder.textTime);
			rttextMsgHolder.textMessage.setText(TextMsg.a);
		} else if (viewType == 7) {
			com.github.webee.xchat.a.b_2 TextMsg = (com.github.webee.xchat.a.b_2 )wrapper;
            bindTimeLabel(message.getTimestamp(), position, sendtextMsgHolder.textTime);
			sendtextMsgHolder.textMessage.setText(TextMsg.a);
		}else if (viewType == 8) {
            bindTimeLabel(message.getTimestamp(), position, rtfileHolder.textTime);
			com.github.webee.xchat.b.a_2 FileMsg = (com.github.webee.xchat.b.a_2) wrapper;
			// File rows always show the file layout and hide the image layout, whatever the file
			// is.
			FileIconHelper.setSmallFileIcon(FileMsg.a, rtfileHolder.imageFileType, false);
			rtfileHolder.layoutFile.setVisibility(View.VISIBLE);
			rtfileHolder.layoutImage.setVisibility(View.GONE);
			// Size field c is passed through FileSizeFormatter for display.
			rtfileHolder.textFileSize.setText(FileSizeFormatter.formatFileSize(FileMsg.c));
			rtfileHolder.textFileName.setText(FileMsg.a);
		} else if (viewType == 9) {
			// Upload progress comes from msg.h: below 1, for example 0.4, shows the sending label,
			// while 1.0 or more hides it.
			try {
				if(message.msg.h != null) {
					double progress = message.msg.h.getDouble("progress");
					if (progress < 1) {
						sendFileHolder.textSending.setVisibility(View.VISIBLE);
					} else {
						sendFileHolder.textSending.setVisibility(View.GONE);
					}
				}
			}catch (Exception e){
				MLog.e("HistoryMessageAdapter", "getView" + e.toString());
				sendFileHolder.textSending.setVisibility(View.GONE);
			}
			// Binding continues after the progress step whatever it did.
			bindTimeLabel(message.getTimestamp(), position, sendFileHolder.textTime);
			com.github.webee.xchat.b.a_2 FileMsg = (com.github.webee.xchat.b.a_2) wrapper;
			FileIconHelper.setSmallFileIcon(FileMsg.a, sendFileHolder.imageFileType, false);
			sendFileHolder.layoutFile.setVisibility(View.VISIBLE);
			sendFileHolder.layoutImage.setVisibility(View.GONE);
			sendFileHolder.textFileSize.setText(FileSizeFormatter.formatFileSize(FileMsg.c));
			sendFileHolder.textFileName.setText(FileMsg.a);
			updateFailedIndicator(message, sendFileHolder.imageFailed);
		} else if (viewType == -1) {
			// Fallback rows show no time, only a fixed placeholder text.
			unknownSendHolder.textTime.setVisibility(View.GONE);
			unknownSendHolder.textMessage.setText("未知消息类型");
		} else if (viewType == -2) {
			unknownReceiveHolder.textTime.setVisibility(View.GONE);
			unknownReceiveHolder.textMessage.setText("未知消息类型");
		}
		
        return convertView;
	}

	/**
	 * Returns a side length in pixels: the longer side gets the full max width and a shorter side
	 * is scaled by the ratio, then raised to the minimum. For width 100 and height 1000 with a max
	 * of 399 and a min of 151, 399*100/1000 = 39, which is raised to 151. When both are 0, the
	 * first branch returns the max; when the width is 0 and the height is positive, the result is
	 * the min.
	 */
	public int getBubbleWidth(int width, int height) {
        int bubbleWidth;
        if (width >= height) {
            bubbleWidth = maxBubbleWidth;
        } else {
            // Multiplying first keeps precision; height is positive here because width >= height
            // was false.
            bubbleWidth = maxBubbleWidth * width / height;
        }

        if (bubbleWidth < minBubbleWidth) {
            bubbleWidth = minBubbleWidth;
        }

        return bubbleWidth;
    }
	/**
	 * Shows the icon only for ChatMsgType.TX messages whose field j is true; every other message
	 * hides it. The caller must pass a message with a non-null msg, which getView checks before
	 * calling.
	 */
	public void updateFailedIndicator(ChatMessage msg, View failed) {
		if (msg.msg.a() == ChatMsgType.TX) { // tx
			// The cast relies on every TX message's msg being of class c.
			com.github.webee.xchat.model.msg.c txMsg = (com.github.webee.xchat.model.msg.c) msg.msg;
			if (txMsg.j) // failed
				failed.setVisibility(View.VISIBLE);
			else
				failed.setVisibility(View.GONE);
			MLog.i("HistoryMessageAdapter", "isFailed tx = " + txMsg.toString());
		} else
			// rx
			failed.setVisibility(View.GONE);

	}
	/**
	 * Truncates toward zero: 1999 ms gives 1, and a time2 later than time1 gives a negative
	 * result.
	 */
	private long secondsBetween(long time1, long time2) {
		try {
			long seconds = (time1 - time2) / 1000;
			return seconds;
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Compares against the message just above in displayMessages. With a previous message at
	 * 10:00:00, 10:31:00 gives 1860 s and shows the label, while exactly 10:30:00 gives 1800 s and
	 * hides it. A message older than its predecessor gives a negative gap and is hidden. The text
	 * is set even when hidden, so it is ready if a reused row becomes visible.
	 */
	private void bindTimeLabel(long timestamp, int position, TextView textTime) {
        // 时间显示规则:
        // 与前一条消息相隔超过半个小时时显示时间label
        // 第一条消息显示时间label
		int count = getCount();
		// Position 0, or a list of one row, always shows the label.
		if (count > 1 && position != 0) {
			ChatMessage message2 = getMessage(position - 1);
			long seconds = secondsBetween(timestamp, message2.getTimestamp());
			if (seconds > 1800) { // 半个小时
				textTime.setVisibility(View.VISIBLE);
			} else {
				textTime.setVisibility(View.GONE);
			}
		} else {
			textTime.setVisibility(View.VISIBLE);
		}
        try {
            // Formats the millisecond timestamp with the DateUtils.ymdhms pattern, then
            // ServiceDateUtils turns that string into the displayed form.
            String dateTime = DateUtils.longToStrDate(DateUtils.ymdhms, timestamp);
            String ymdhm = ServiceDateUtils.getYearMonthDayHourMinute(dateTime);
            textTime.setText(ymdhm);
        }catch (Exception e){
            MLog.e("HistoryMessageAdapter", "getView setMsgTimeAndStatus" + e.toString());
            textTime.setText("");
        }
	}
	/**
	 * Cached views for received text rows (type 0) and for received fallback rows (-2).
	 */
	public class ReceiveTextHolder {
		TextView textTime;
		TextView textMessage; // content
	}

	/**
	 * Cached views for sent text rows (type 1) and sent fallback rows (-1); only type 1 fills
	 * progressBar and imageFailed.
	 */
	public class SendTextProgressHolder {
		TextView textTime;
		TextView textMessage; // content
		View progressBar;
		View imageFailed;
	}
	/**
	 * Holders for types 6 and 7; they carry no failure icon, so those rows never show one.
	 */
	public class ReceiveTextMsgHolder {
		TextView textTime;
		TextView textMessage; // content
	}
	public class SendTextMsgHolder {
		TextView textTime;
		TextView textMessage; // content
	}

	/**
	 * Received image rows keep their text view, but binding only sets the time and the image.
	 */
	public class ReceiveImageHolder {
		TextView textTime;
		TextView textMessage;
		ImageView imageContent;
	}

	/**
	 * Sent image rows add the failure icon, which gets the retry listener when one exists.
	 */
	public class SendImageHolder {
		TextView textTime;
		TextView textMessage;
		TextView textSending;
		ImageView imageContent;
		View progressBar;
		View imageFailed;
	}
	/**
	 * Voice holders; layoutBackground is the view whose width setVoiceWidth changes.
	 */
	public class ReceiveVoiceHolder {
		TextView textTime;
		TextView textDuration;
		ImageView imageContent;
		RelativeLayout layoutBackground;
	}

	public class SendVoiceHolder {
		TextView textTime;
		TextView textDuration;
		ImageView imageContent;
		RelativeLayout layoutBackground;
		View progressBar;
		View imageFailed;
	}
	/**
	 * File holders carry an image area, which binding always hides.
	 */
	public class ReceiveFileHolder {
		TextView textTime;
		TextView textFileName;
		TextView textFileSize;
		ImageView imageFileType;
		ImageView imageContent;
		RelativeLayout layoutFile;
		RelativeLayout layoutImage;
	}
	
	/**
	 * Only the sent file holder has textSending, driven by msg.h progress.
	 */
	public class SendFileHolder {
		TextView textTime;
		TextView textFileName;
		TextView textFileSize;
		TextView textSending;
		ImageView imageFileType;
		ImageView imageContent;
		View progressBar;
		View imageFailed;
		RelativeLayout layoutFile;
		RelativeLayout layoutImage;
	}

    // 语音气泡宽度随时长（毫秒）增长
    private void setVoiceWidth(int voiceMsg,RelativeLayout layout){
        // Sets the width to (45 + whole seconds * 2) dp: 15000 ms gives 75 dp, which is 150 px at
        // density 2. The existing layout params object is changed in place.
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
		float density = context.getResources().getDisplayMetrics().density;
        layoutParams.width = (int) ((45 + voiceMsg/1000 * 2)* density);
    }

	/**
	 * Takes effect only for rows inflated afterwards, because recycled rows keep the layout they
	 * were built with.
	 */
	public void setLayoutMode(int layoutMode) {
		this.layoutMode = layoutMode;
	}
    /**
     * New items go before the current history, in their own order, and the list is refreshed at
     * once.
     */
    public void prependHistory(Collection<? extends ChatMessage> prependMessages) {
        this.historyMessages.addAll(0, prependMessages);
		rebuildDisplayList();
		notifyDataSetChanged();
    }
    /**
     * Same as loadMessages.
     */
    public void setMessages(Collection<? extends ChatMessage> historyMessages, Collection<? extends ChatMessage> recentMessages) {
        loadMessages(historyMessages, recentMessages);
    }

    /**
     * History is appended to what is already held, so passing the same messages twice shows them
     * twice, while recent replaces the previous recent list. Both lists are merged and the
     * ListView is told to refresh.
     */
    public void loadMessages(Collection<? extends ChatMessage> historyMessages, Collection<? extends ChatMessage> recentMessages) {
        this.historyMessages.addAll(historyMessages);
		this.recentMessages.clear();
		this.recentMessages.addAll(recentMessages);
		rebuildDisplayList();
        notifyDataSetChanged();
    }

	/**
	 * Must run after any change to historyMessages or recentMessages, since getView and getCount
	 * read only displayMessages.
	 */
	private void rebuildDisplayList() {
		displayMessages.clear();
		displayMessages.addAll(historyMessages);
		displayMessages.addAll(recentMessages);
	}

	/**
	 * Retry handler for failure icons, attached only while rows are being created.
	 */
	private View.OnClickListener clickListener;

}
