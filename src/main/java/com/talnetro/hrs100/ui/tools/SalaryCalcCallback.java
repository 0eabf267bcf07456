/*
 * Handles a pay-line calculation reply for SalaryCalcActivity. It stores the result, derives a
 * lower city fund figure from the entered salary, and then either makes another pay-line request
 * or opens the detail screen.
 */
package com.talnetro.hrs100.ui.tools;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoCalcPayLine;
import com.talnetro.hrs100.dto.DtoResult;

class SalaryCalcCallback extends HttpRequestCallback<DtoCalcPayLine> {
	
	final SalaryCalcActivity activity;
	final double        amount;
	final double		baseAmount;
	
	SalaryCalcCallback(SalaryCalcActivity activity, Context context, double amount, double baseAmount) {
		super(context);
		this.activity = activity;
		this.amount = amount;
		this.baseAmount = baseAmount;
	}
	
	@Override
	public void onSuccessResult(DtoResult rs) {
		activity.payLine = (DtoCalcPayLine) rs.dataObject;
		// A reply with a null payLine does nothing further.
		if(activity.payLine != null) {
			double salary = activity.parseAmount(activity.salaryEdit.getText().toString());
			// Example: salary 10000, sipayment 1500 with sumSiEnterprisePayment 500, and afpayment
			// 1000 with sumAfEnterprisePayment 400 gives 10000 - 1000 - 600 = 8400.
			double cityFundLower = salary - (activity.payLine.sipayment -  activity.sumSiEnterprisePayment())
										- (activity.payLine.afpayment	- activity.sumAfEnterprisePayment());
			// Above it_BaseSecurityNumber, the request is repeated with cityFundLower as its third
			// argument; otherwise the detail screen opens with 0 in that place.
			if(cityFundLower > activity.baseNumber.it_BaseSecurityNumber) {
				activity.requestPayLine(amount, baseAmount, cityFundLower);
			} else {
				SalaryCalcDetailActivity.start(context, salary, 0d, activity.payLine);
			}
		}
	}
}
