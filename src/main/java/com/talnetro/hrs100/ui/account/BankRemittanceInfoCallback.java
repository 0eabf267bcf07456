/*
 * Fills the bank remittance screen from the server's remittance text, which is a single string of
 * four parts separated by "$". The parts go into the account, bank, account number and tips views,
 * and are also joined by line breaks into extraTag.
 */
package com.talnetro.hrs100.ui.account;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.callback.HttpRequestCallback;

class BankRemittanceInfoCallback extends HttpRequestCallback<DtoGeneral> {
    final AccountBankRemittanceActivity activity;

    BankRemittanceInfoCallback(AccountBankRemittanceActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult<DtoGeneral> result) {

        String textsource = result.dataObject.info;//银行汇款信息，以$分隔
        // The "$" is escaped because split takes a regular expression. Only exactly four parts
        // update the screen: "A$B$C$D" does, but "A$B$C$" yields three parts, because split drops
        // the trailing empty one, and the screen stays unchanged.
        String[] array = textsource.split("\\$");
        if (!ListUtils.isEmpty(array) && array.length == 4) {
            activity.accountText.setText(array[0]);
            activity.bankNameText.setText(array[1]);
            activity.accountNumText.setText(array[2]);
            // Turns each two-character sequence of backslash and n in the text into a real line
            // break.
            activity.infoTipsText.setText(array[3].replace("\\n","\n"));

            //汇总的汇款信息
            activity.extraTag = array[0] + "\n" + array[1] + "\n" + array[2] + "\n" + array[3].replace("\\n","\n");
        }
    }
}
