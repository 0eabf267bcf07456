/*
 * Opens SalaryCalcDetailActivity once the pay-line query returns. It passes the salary re-read
 * from the input, the amount captured when the query was made, and the returned DtoCalcPayLine.
 */
package com.talnetro.hrs100.ui.tools;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoCalcPayLine;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 查询薪资行列回调
 */
class PayLineQueryCallback extends HttpRequestCallback<DtoCalcPayLine> {
    final SalaryCalcActivity activity;
    final double amount;

    PayLineQueryCallback(SalaryCalcActivity salaryCalcActivity, Context context, double value) {
        super(context);
        activity = salaryCalcActivity;
        amount = value;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoCalcPayLine dto = (DtoCalcPayLine) result.dataObject;
        if (dto != null) {
            // The salary is read again at this point, so edits made while the request was pending
            // are what get passed. A null result opens nothing.
            double salary = activity.parseAmount(activity.salaryEdit.getText().toString());
            SalaryCalcDetailActivity.start(context, salary, amount, dto);
        }
    }
}
