/*
 * Message-centre requests built on ApiClient: paged system messages and to-do items, message
 * detail, marking messages read, and a file upload. Each method runs only when checkLogin on
 * BaseActivity.context passes. It collects MKeyValue parameters and hands them, with a callback
 * and result class, to sendRequest, or to sendUpload for files. Most calls use the personal token;
 * getSystemMessageDetail and uploadFiles choose between the enterprise and personal token by
 * tokenType.
 */
package com.talnetro.hrs100.network;

import android.app.Activity;

import com.dxl.utils.utils.MKeyValue;
import com.talnetro.hrs100.base.ApiClient;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.ConstantsApiType;
import com.talnetro.hrs100.dto.DtoMessage;
import com.talnetro.hrs100.dto.DtoMessageDetail;
import com.talnetro.hrs100.dto.DtoUploadFile;
import com.talnetro.hrs100.dto.DtoWaitToDo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageNetwork extends ApiClient {

	public static String TAG = "NetworkMessage";
	/*单例设计模式,懒汉式*/
	private static MessageNetwork instance12;

	/*构造函数*/
	private  MessageNetwork() {
	}

	/*多线程的同步处理*/
	public static synchronized MessageNetwork getTimestamp() {
		// Lazy singleton; the synchronized accessor keeps concurrent first calls from creating two
		// instances.
		if (instance12 == null) {
			instance12 = new MessageNetwork();
		}
		return instance12;
	}

	/*获取系统消息*/
	public void getUserSystemMessageList(int page, final HttpRequestCallback<DtoMessage> httpRequestCallback) {
		if (checkLogin((Activity) BaseActivity.context)) {
			// Page 0 is mapped to 1 and every other value passes through, so pages 0 and 1 both
			// request begin=1 and page 3 requests begin=3, with 10 entries per call.
			int begin = (page == 0) ? 1 : page;
			/*参数列表*/
			List<MKeyValue> paramList = new ArrayList<>();
			paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
			paramList.add(new MKeyValue("msgType", String.valueOf(4)));
			paramList.add(new MKeyValue("begin", String.valueOf(begin)));
			paramList.add(new MKeyValue("limit", String.valueOf(10)));
			// This overload takes no token type, unlike the calls that choose a token.
			sendRequest(ConstantsApiType.DOT_NET_API, "msg_UserSystemMsgList", paramList, httpRequestCallback, DtoMessage.class);
		}
	}

	/*阅读系统消息*/
	public void readAllSystemMessages(HttpRequestCallback httpRequestCallback) {
		if (checkLogin((Activity) BaseActivity.context)) {
			/*参数列表*/
			List<MKeyValue> paramList = new ArrayList<>();
			paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
			// Passes null as the result class, since no typed payload is requested for marking all
			// messages read.
			sendRequest(ConstantsApiType.DOT_NET_API, "msg_ReadAllSystemMsg", paramList, httpRequestCallback, null);
		}
	}

	/*获取系统消息的消息详情*/
	public void getSystemMessageDetail(ConstantTokenType tokenType,int msgId,HttpRequestCallback<DtoMessageDetail> httpRequestCallback) {
		if (checkLogin((Activity) BaseActivity.context)) {
			/*参数列表*/
			List<MKeyValue> paramList = new ArrayList<>();
			if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
				paramList.add(new MKeyValue("token", BaseApplication.getAccessToken()));
			} else {
				paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
			}
			paramList.add(new MKeyValue("msgId", String.valueOf(msgId)));
			sendRequest(ConstantsApiType.DOT_NET_API, "msg_UserSystemMsg", paramList, httpRequestCallback, DtoMessageDetail.class);
		}
	}

	public void readSystemMessage(int id, HttpRequestCallback httpRequestCallback) {
		if (checkLogin((Activity) BaseActivity.context)) {
			// An id of 0 skips the request silently: nothing is sent and the callback is never
			// called, so callers must not wait on it.
			if (id != 0) {
				/*参数列表*/
				List<MKeyValue> paramList = new ArrayList<>();
				paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
				paramList.add(new MKeyValue("id", String.valueOf(id)));
				sendRequest(ConstantsApiType.DOT_NET_API, "msg_ReadASystemMsg", paramList, httpRequestCallback, null);
			}
		}
	}

	/*获取待办事项*/
	public void getWaitToDoList(int page, final HttpRequestCallback<DtoWaitToDo> httpRequestCallback) {
		if (checkLogin((Activity) BaseActivity.context)) {
			// Same page mapping as getUserSystemMessageList: 0 becomes 1.
			int begin = (page == 0) ? 1 : page;
			/*请求参数*/
			List<MKeyValue> paramList = new ArrayList<>();
			paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
			paramList.add(new MKeyValue("begin", String.valueOf(begin)));
			paramList.add(new MKeyValue("limit", String.valueOf(10)));
			sendRequest(ConstantsApiType.DOT_NET_API, "msg_UserWaitTodoList", paramList, httpRequestCallback, DtoWaitToDo.class);
		}
	}

	/**
	 * Sends employeeId, title and comment as form values and the file at filePath as the single
	 * part named file, via sendUpload with the chosen tokenType.
	 */
	public void uploadFiles(ConstantTokenType tokenType, String filePath, int employeeId, String title, String comment, HttpRequestCallback<DtoUploadFile> httpRequestCallback) {
		if (checkLogin((Activity) BaseActivity.context)) {
			/*请求参数*/
			List<MKeyValue> paramList = new ArrayList<>();
			if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
				paramList.add(new MKeyValue("token", BaseApplication.getAccessToken()));
			} else {
				paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
			}
			paramList.add(new MKeyValue("employeeId", String.valueOf(employeeId)));
			paramList.add(new MKeyValue("title", title));
			paramList.add(new MKeyValue("comment", comment));

			/*Part参数列表*/
			Map<String, File> files = new HashMap<>();
			// new File only wraps the path and does not check that the file exists; a null
			// filePath throws NullPointerException here.
			files.put("file", new File(filePath));
			sendUpload(ConstantsApiType.DOT_NET_API, "base_UploadFiles", paramList, files, httpRequestCallback, DtoUploadFile.class, tokenType);
		}
	}
}
