/*
 * Provides one shared client for order work: creating orders, reading order details and lists,
 * adding and deleting communication records, listing attachments, payments and results, changing
 * order status, and uploading files. Every request method first calls checkLogin on
 * BaseActivity.context and returns without sending anything when it fails. Otherwise it builds
 * MKeyValue parameters and passes them to the inherited sendRequest on ConstantsApiType.JAVA_API,
 * together with the caller's ConstantTokenType and the reply DTO class. The two upload methods use
 * sendUpload on ConstantsApiType.DOT_NET_API with a file map instead. Paged lists use a fixed page
 * size of 10.
 */
package com.talnetro.hrs100.network;

import android.app.Activity;
import android.text.TextUtils;

import com.dxl.utils.utils.MKeyValue;
import com.talnetro.hrs100.base.ApiClient;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.ConstantsApiType;
import com.talnetro.hrs100.dto.DtoAddGeneralOrder;
import com.talnetro.hrs100.dto.DtoGeneralOrderCanCancel;
import com.talnetro.hrs100.dto.DtoGeneralOrderDes;
import com.talnetro.hrs100.dto.DtoGeneralOrderDetail;
import com.talnetro.hrs100.dto.DtoGeneralOrderList;
import com.talnetro.hrs100.dto.DtoGeneralOrderMessageList;
import com.talnetro.hrs100.dto.DtoGeneralOrderOtherInfo;
import com.talnetro.hrs100.dto.DtoGeneralOrderPaymentDetail;
import com.talnetro.hrs100.dto.DtoGeneralOrderPaymentRecordList;
import com.talnetro.hrs100.dto.DtoGeneralOrderPaymentStatus;
import com.talnetro.hrs100.dto.DtoGeneralOrderRelatedFileList;
import com.talnetro.hrs100.dto.DtoGeneralOrderResultDetail;
import com.talnetro.hrs100.dto.DtoGeneralOrderResultList;
import com.talnetro.hrs100.dto.DtoUploadFile;
import com.talnetro.hrs100.dto.DtoValidOrder;
import com.talnetro.hrs100.dialog.DialogUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderNetwork extends ApiClient{
	/**
	 * Created lazily by getTimestamp and shared by all callers.
	 */
	private static OrderNetwork instance;

	private OrderNetwork() {}

	/**
	 * Synchronized so that concurrent first calls cannot create two instances.
	 */
	public static synchronized OrderNetwork getTimestamp() {
		if (instance == null) {
            instance = new OrderNetwork();
		}
		return instance;
	}

	/**
	 * An alias for getTimestamp; both return the same shared instance.
	 */
	public static OrderNetwork getInstance() {
		return getTimestamp();
	}
	/**
	 * 添加普通订单
	 */
	public void addOrder(ConstantTokenType constantTokenType, String productId, String phone, String email, String orderDesc, String service,
						 HttpRequestCallback<DtoAddGeneralOrder> callback){
		// If checkLogin fails, nothing is sent and the callback is never invoked, so callers must
		// not wait on it in that case; the same gate guards every request method below.
		if(checkLogin((Activity) BaseActivity.context)){
			List<MKeyValue> params=new ArrayList<>();
			params.add(new MKeyValue("productId",productId));
			params.add(new MKeyValue("phone",phone));
			params.add(new MKeyValue("email",email));
			params.add(new MKeyValue("orderDesc",orderDesc));
			params.add(new MKeyValue("service",service));
			// constantTokenType is handed to sendRequest unchanged, as in the other Java API
			// calls; no token parameter is added explicitly here.
			sendRequest(ConstantsApiType.JAVA_API, "orderAdd", params, callback, DtoAddGeneralOrder.class,constantTokenType);
		}
	}
	/***
	 * 添加普通订单（附带关联对象）
	 */
	public void addOrderWithAttribute(int attrObjectId,ConstantTokenType constantTokenType, String productId, String phone, String email, String orderDesc, String service,
									  HttpRequestCallback<DtoAddGeneralOrder> callback){
		// Takes the same parameters as addOrder, plus the attribute object id and a fixed
		// attrObjectCode; both variants post to the same orderAdd endpoint.
		if(checkLogin((Activity) BaseActivity.context)){
			List<MKeyValue> params=new ArrayList<>();
			params.add(new MKeyValue("productId",productId));
			params.add(new MKeyValue("phone",phone));
			params.add(new MKeyValue("email",email));
			params.add(new MKeyValue("orderDesc",orderDesc));
			params.add(new MKeyValue("service",service));
			params.add(new MKeyValue("attrObjectId", String.valueOf(attrObjectId)));
			params.add(new MKeyValue("attrObjectCode","hosting_account"));

			sendRequest(ConstantsApiType.JAVA_API, "orderAdd", params, callback, DtoAddGeneralOrder.class,constantTokenType);
		}
	}
	/**
	 * 普通订单详情
	 */
	public void getOrderDetail(ConstantTokenType constantTokenType,String orderId,
							   HttpRequestCallback<DtoGeneralOrderDetail> callback){
		if(checkLogin((Activity) BaseActivity.context)){
			List<MKeyValue> params=new ArrayList<>();
			params.add(new MKeyValue("orderId", orderId));
			sendRequest(ConstantsApiType.JAVA_API, "orderDetail", params, callback,
					DtoGeneralOrderDetail.class,constantTokenType);
		}
	}
	/***
	 * 普通订单沟通记录列表（首页按页码，其后按lastId）
	 */
	public void getOrderMessageList(ConstantTokenType constantTokenType,String orderId,int pageIndex,String lastId,
									HttpRequestCallback<DtoGeneralOrderMessageList> callback){
		if(checkLogin((Activity)BaseActivity.context)){
			List<MKeyValue> params=new ArrayList<>();
			params.add(new MKeyValue("orderId",orderId));
			// Only the first page is requested by index; any other pageIndex sends lastId instead
			// and leaves pageIndex out. For example, pageIndex 1 sends orderId, pageIndex=1 and
			// pageCount=10, while pageIndex 3 with lastId "88" sends orderId, lastId=88 and
			// pageCount=10, so page numbers above 1 are never sent.
			if(pageIndex==1){
				params.add(new MKeyValue("pageIndex", String.valueOf(pageIndex)));
			}else{
				params.add(new MKeyValue("lastId",lastId));
			}
			// The page size is fixed at 10 records, here and in the other paged list calls.
			params.add((new MKeyValue("pageCount",String.valueOf(10))));

			sendRequest(ConstantsApiType.JAVA_API,"orderCommunicationRecordList",params,callback,
					DtoGeneralOrderMessageList.class,constantTokenType);
		}
	}
	/**
	 * 添加沟通记录（内容）
	 */
	public void addOrderMessage(ConstantTokenType constantTokenType,String orderId,String content,
								HttpRequestCallback<DtoGeneralOrderOtherInfo> callback){
		if(checkLogin((Activity)BaseActivity.context)){
			List<MKeyValue> params=new ArrayList<>();
			params.add(new MKeyValue("orderId",orderId));
			params.add(new MKeyValue("content",content));
			sendRequest(ConstantsApiType.JAVA_API,"orderCommunicationRecordContentAdd",
					params,callback,DtoGeneralOrderOtherInfo.class,constantTokenType);

		}
	}
	/**
	 * 添加沟通记录（文件，图片）
	 */
	public void addOrderMessageFile(ConstantTokenType constantTokenType,String orderId,String fileName,String filePath,
									String fileSize,String fileRemark,String imgThumbnailPath,String imgPreviewPath,
									HttpRequestCallback<DtoGeneralOrderOtherInfo> callback){
		// Only file metadata is posted: name, size, remark and the three paths go out as strings,
		// including null or empty ones, and no file body is sent with this call.
		if(checkLogin((Activity)BaseActivity.context)){
			List<MKeyValue> params=new ArrayList<>();
			params.add(new MKeyValue("orderId",orderId));
			params.add(new MKeyValue("fileName",fileName));
			params.add(new MKeyValue("fileSize",fileSize));
			params.add(new MKeyValue("fileRemark",fileRemark));
			params.add(new MKeyValue("filePath",filePath));
			params.add(new MKeyValue("imgThumbnailPath",imgThumbnailPath));
			params.add(new MKeyValue("imgPreviewPath",imgPreviewPath));
			sendRequest(ConstantsApiType.JAVA_API,"orderCommunicationRecordFileAdd",
					params,callback,DtoGeneralOrderOtherInfo.class,constantTokenType);

		}
	}
	/***
	 * 附件列表
	 */
	public void getOrderRelatedFileList(ConstantTokenType constantTokenType,String orderId,int pageIndex,
										HttpRequestCallback<DtoGeneralOrderRelatedFileList> callback){
		if(checkLogin((Activity)BaseActivity.context)){
			List<MKeyValue> params=new ArrayList<>();
			params.add(new MKeyValue("orderId",orderId));
			// pageIndex is sent as given with no check, so the caller picks the numbering;
			// getOrderMessageList treats 1 as the first page.
			params.add(new MKeyValue("pageIndex",String.valueOf(pageIndex)));
			params.add(new MKeyValue("pageCount",String.valueOf(10)));
			sendRequest(ConstantsApiType.JAVA_API,"orderCommunicationRecordFileList",params,callback,
					DtoGeneralOrderRelatedFileList.class,constantTokenType);
		}
	}
	/**
	 * 支付记录列表
	 */
	public void getOrderPaymentRecordList(ConstantTokenType constantTokenType,String orderId,int pageIndex,
										  HttpRequestCallback<DtoGeneralOrderPaymentRecordList> callback){
		if(checkLogin((Activity)BaseActivity.context)){
			List<MKeyValue> params=new ArrayList<>();
			params.add(new MKeyValue("orderId",orderId));
			params.add(new MKeyValue("pageIndex",String.valueOf(pageIndex)));
			params.add(new MKeyValue("pageCount",String.valueOf(10)));
			sendRequest(ConstantsApiType.JAVA_API,"orderCommunicationRecordPaymentList",params,callback,
					DtoGeneralOrderPaymentRecordList.class,constantTokenType);
		}
	}
	/**
	 * 结果列表
	 */
	public void getOrderResultList(ConstantTokenType constantTokenType,String orderId,int pageIndex,
								   HttpRequestCallback<DtoGeneralOrderResultList> callback){
		if(checkLogin((Activity)BaseActivity.context)){
			List<MKeyValue> params=new ArrayList<>();
			params.add(new MKeyValue("orderId",orderId));
			params.add(new MKeyValue("pageIndex",String.valueOf(pageIndex)));
			params.add(new MKeyValue("pageCount",String.valueOf(10)));
			sendRequest(ConstantsApiType.JAVA_API,"orderCommunicationRecordResultList",params,callback,
					DtoGeneralOrderResultList.class,constantTokenType);
		}
	}
	/***
	 * 普通订单结果详情
	 */
	public void getOrderResultDetail(ConstantTokenType constantTokenType,String resultId,
									 HttpRequestCallback<DtoGeneralOrderResultDetail> callback){
		if(checkLogin((Activity)BaseActivity.context)){
			List<MKeyValue> params=new ArrayList<>();
			params.add(new MKeyValue("resultId",resultId));
			sendRequest(ConstantsApiType.JAVA_API,"orderResultDetail",params,callback,
					DtoGeneralOrderResultDetail.class,constantTokenType);
		}
	}
	/**
	 * 修改订单状态
	 * @param orderId 订单id
	 * @param operatorType 修改类型
	 */
	public void modifyOrderStatus(ConstantTokenType constantTokenType, String orderId, int operatorType,
								  HttpRequestCallback callback){
		if(checkLogin((Activity)BaseActivity.context)){
			List<MKeyValue> params=new ArrayList<>();
			params.add(new MKeyValue("orderId",orderId));
			params.add(new MKeyValue("operatorType",String.valueOf(operatorType)));
			// operatorType is sent as its decimal string, for example 2 becomes "2"; no DTO class
			// is given for the reply.
			sendRequest(ConstantsApiType.JAVA_API,"orderStatusMod",params,callback,null,constantTokenType);
		}
	}
	/**
	 * 支付记录详情
	 */
	public void getOrderPaymentDetail(ConstantTokenType constantTokenType, String paymentId,
									  HttpRequestCallback<DtoGeneralOrderPaymentDetail> callback){
		if(checkLogin((Activity)BaseActivity.context)){
			List<MKeyValue> params=new ArrayList<>();
			params.add(new MKeyValue("paymentId",paymentId));
			sendRequest(ConstantsApiType.JAVA_API,"orderPaymentDetail",params,callback,
					DtoGeneralOrderPaymentDetail.class,constantTokenType);
		}
	}
	/**
	 * 删除沟通记录
	 */
	public void deleteOrderMessage(ConstantTokenType constantTokenType, String recordId,HttpRequestCallback callback){
		// Deletes one record by recordId; as with modifyOrderStatus, no DTO class is given for the
		// reply.
		if(checkLogin((Activity)BaseActivity.context)){
			List<MKeyValue> params=new ArrayList<>();
			params.add(new MKeyValue("recordId",recordId));
			sendRequest(ConstantsApiType.JAVA_API,"orderCommunicationRecordDel",params,callback,null,constantTokenType);
		}
	}
	/**
	 *上传文件
	 * @param filePath 文件地址
	 * @param callback 回调
	 */
	public void uploadGeneralFile(ConstantTokenType constantTokenType,String filePath,HttpRequestCallback<DtoUploadFile> callback){
		if(checkLogin((Activity)BaseActivity.context)){
			List<MKeyValue> params = new ArrayList<>();
			// The token is put into the parameters explicitly: the enterprise access token for
			// ENTERPRISE_TOKEN, and the personal token for any other type.
			if(constantTokenType==ConstantTokenType.ENTERPRISE_TOKEN){
				params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
			}else{
				params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
			}
			Map<String,File> files=new HashMap<>();
			// The single file is sent under the key "file" through sendUpload, on DOT_NET_API
			// rather than JAVA_API, and constantTokenType is still passed along.
			files.put("file",new File(filePath));
			sendUpload(ConstantsApiType.DOT_NET_API,"base_GeneralUploadFiles",
					params,files,callback,DtoUploadFile.class,constantTokenType);
		}
	}
	/**
	 *上传im文件
	 * @param filePath 文件地址
	 * @param callback 回调
	 */
	public void uploadImFile(ConstantTokenType constantTokenType,String filePath,HttpRequestCallback<DtoUploadFile> callback){
		if(checkLogin((Activity)BaseActivity.context)){
			List<MKeyValue> params = new ArrayList<>();
			if(constantTokenType==ConstantTokenType.ENTERPRISE_TOKEN){
				params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
			}else{
				params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
			}
			// This sourceType marker and the endpoint name are the only differences from
			// uploadGeneralFile.
			params.add(new MKeyValue("sourceType","im"));
			Map<String,File> files=new HashMap<>();
			files.put("file",new File(filePath));
			sendUpload(ConstantsApiType.DOT_NET_API,"base_IMGeneralUploadFiles",
					params,files,callback,DtoUploadFile.class,constantTokenType);
		}
	}
	/***
	 * 检查订单支付状态
	 */
	public void getOrderPaymentStatus(ConstantTokenType constantTokenType, String paymentId,
									  HttpRequestCallback<DtoGeneralOrderPaymentStatus> callback){
		if(checkLogin((Activity)BaseActivity.context)){
			List<MKeyValue> params=new ArrayList<>();
			params.add(new MKeyValue("paymentId",paymentId));
			sendRequest(ConstantsApiType.JAVA_API,"orderPaymentStatusMod",params,callback,
					DtoGeneralOrderPaymentStatus.class,constantTokenType);
		}
	}
	/**
	 * 订单能否取消
	 */
	public void getOrderCanCancelStatus(ConstantTokenType constantTokenType, String orderId,
										HttpRequestCallback<DtoGeneralOrderCanCancel> callback){
		if(checkLogin((Activity)BaseActivity.context)){
			List<MKeyValue> params=new ArrayList<>();
			params.add(new MKeyValue("orderId",orderId));
			sendRequest(ConstantsApiType.JAVA_API,"orderCanCancelStatus",params,callback,
					DtoGeneralOrderCanCancel.class,constantTokenType);
		}
	}
	/**
	 * 普通订单列表
	 */
	public void getOrderList(ConstantTokenType constantTokenType,String productId,
							 int pageIndex,HttpRequestCallback<DtoGeneralOrderList> callback){
		if(checkLogin((Activity)BaseActivity.context)){
			List<MKeyValue> params=new ArrayList<>();

			// productId is left out when it is null, empty or "0", so productId "0" and productId
			// null produce the same request with only pageIndex and pageCount.
			if(!TextUtils.isEmpty(productId)&&!TextUtils.equals(productId,"0")){
				params.add(new MKeyValue("productId",productId));
			}
			params.add(new MKeyValue("pageIndex",String.valueOf(pageIndex)));
			params.add(new MKeyValue("pageCount",String.valueOf(10)));

			sendRequest(ConstantsApiType.JAVA_API,"orderListForApp",params,callback,
					DtoGeneralOrderList.class,constantTokenType);
		}
	}
	/**
	 * 获取或添加有效订单
	 */
	public void getValidOrder(ConstantTokenType constantTokenType,String productId,
							  HttpRequestCallback<DtoValidOrder> callback){
		if(checkLogin((Activity)BaseActivity.context)){
			List<MKeyValue> params=new ArrayList<>();
			// The token is passed explicitly and chosen by the same rule as in the upload methods,
			// even though this call goes to JAVA_API.
			if(constantTokenType==ConstantTokenType.ENTERPRISE_TOKEN){
				params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
			}else{
				params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
			}

			// As in getOrderList, a productId that is null, empty or "0" is left out rather than
			// sent, and the request still goes out.
			if(!TextUtils.isEmpty(productId)&&!TextUtils.equals(productId,"0")){
				params.add(new MKeyValue("productId",productId));
			}
			sendRequest(ConstantsApiType.JAVA_API,"getOrAddOrderForApp",params,callback,
					DtoValidOrder.class,constantTokenType);
		}
	}
	/**
	 * 服务详情介绍
	 */
	public void getProductDetail(ConstantTokenType constantTokenType,String productId,final HttpRequestCallback<DtoGeneralOrderDes> callback){
		if(checkLogin((Activity)BaseActivity.context)){
			List<MKeyValue> params=new ArrayList<>();
			if(constantTokenType==ConstantTokenType.ENTERPRISE_TOKEN){
				params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
			}else{
				params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
			}
			// Here an unusable productId (null, empty or "0") stops the request instead: a short
			// toast is shown and the callback is never invoked.
			if(!TextUtils.isEmpty(productId)&&!TextUtils.equals(productId,"0")){
				params.add(new MKeyValue("productId",productId));

				sendRequest(ConstantsApiType.JAVA_API,"orderProductDetail",params,callback,
						DtoGeneralOrderDes.class,constantTokenType);
			}else{
				DialogUtils2.showShortToast(BaseApplication.instance,"\u8bf7\u9009\u62e9\u6b63\u786e\u7684\u4ea7\u54c1");
			}

		}
	}
}
