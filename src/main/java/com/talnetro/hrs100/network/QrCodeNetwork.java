/*
 * A lazily created singleton that fetches a QR code from the Java WeChat API, parsed as DtoQRCode.
 */
package com.talnetro.hrs100.network;

import com.talnetro.hrs100.base.ApiClient;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantsApiType;
import com.talnetro.hrs100.dto.DtoQRCode;

import java.util.ArrayList;

public class QrCodeNetwork extends ApiClient {

	/*单例设计模式,懒汉式*/
	private static QrCodeNetwork instance;

	private QrCodeNetwork() {
	}

	public static synchronized QrCodeNetwork getTimestamp() {
		if (instance == null) {
			instance = new QrCodeNetwork();
		}
		return instance;
	}

	public void getQrCode(HttpRequestCallback<DtoQRCode> httpRequestCallback) {
		new ArrayList<>();
		// Passes null as the parameter list and runs no login check, unlike most other clients.
		sendRequest(ConstantsApiType.JAVA_WECHAT_API, "getQrCode", null, httpRequestCallback, DtoQRCode.class);
	}
}
