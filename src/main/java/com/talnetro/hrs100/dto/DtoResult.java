/*
 * Base response model: errcode and errmsg carry the status, data holds a string array, and
 * dataObject holds a payload of type T, which each subclass sets to itself.
 */
package com.talnetro.hrs100.dto;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;

public class DtoResult<T> implements Serializable {
	//0-成功
	public String errcode;
	public String errmsg;
	public String[] data;
	public T dataObject;

	/**
	 * TextUtils.equals makes a null errcode return false instead of throwing, so "0" counts as
	 * success while "00", " 0" or null do not.
	 */
	public boolean isSuccess(){
		return TextUtils.equals(errcode,"0");
	}

	@Override
	public String toString() {
		return "DtoResult{" +
				"errcode='" + errcode + '\'' +
				", errmsg='" + errmsg + '\'' +
				", data=" + Arrays.toString(data) +
				", dataObject=" + dataObject +
				'}';
	}
}
