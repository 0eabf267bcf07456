/*
 * Turns a fetched application list into the unread marker on the employee management fragment. The
 * image is shown when at least one item has states equal to 0.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;
import android.view.View;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoApplicationList;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityApplicationList;

class ManagementFragmentApplicationCountCallback extends HttpRequestCallback<DtoApplicationList> {

  final EnterpriseEmployeeManagementFragment fragment;

  ManagementFragmentApplicationCountCallback(EnterpriseEmployeeManagementFragment fragment, Context context) {
    super(context);
    this.fragment = fragment;
  }

  @Override
  public void onSuccessResult(DtoResult result) {
    DtoApplicationList list = (DtoApplicationList) result.dataObject;

    // A null list, or a totalCount of 0 or less, leaves the image's visibility unchanged.
    if (list != null && list.totalCount > 0) {
      int count = 0;

      for (EntityApplicationList entityApplicationList : list.itemList) {
        if (entityApplicationList.states == 0) {
          count++;
        }
      }

      // For example, states 0, 2 give a count of 1, so the image is shown. If every state is
      // nonzero, the image is hidden.
      if (count > 0) {
        fragment.imageNotReadApplication.setVisibility(View.VISIBLE);
      } else {
        fragment.imageNotReadApplication.setVisibility(View.GONE);
      }
    }
  }
}
