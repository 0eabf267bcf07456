/*
 * Opens InformationDetailActivity for a tapped question. It passes the item's url, name and
 * content as the page URL, share title and share description, the fixed title "常见问题", and an empty
 * shareLogo so that shares use the local image.
 */
package com.talnetro.hrs100.ui.information;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.entity.EntityQuestionList;

class QuestionItemClickListener implements AdapterView.OnItemClickListener {

    final QuestionFragment fragment;

    QuestionItemClickListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes fragment.questionLists directly.
        EntityQuestionList entityQuestionList = fragment.questionLists.get(position);

        fragment.startActivity(new Intent(BaseFragment.context, InformationDetailActivity.class)
                .putExtra("url", entityQuestionList.url)
                .putExtra("title", "常见问题")
                .putExtra("shareTitle", entityQuestionList.name)
                .putExtra("shareDesc", entityQuestionList.content)
                .putExtra("shareLogo", ""));
    }
}
