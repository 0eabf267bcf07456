/*
 * Passes a tapped tab's adapter position to QuestionFragment.questionTabRefreshAdapter, then
 * smoothly scrolls the tab bar to that tab.
 */
package com.talnetro.hrs100.ui.information;

import android.support.v7.widget.RecyclerView;

import com.talnetro.hrs100.view.RecyclerItemClickListener;

class QuestionTabTouchListener extends RecyclerItemClickListener {

    final QuestionFragment fragment;

    QuestionTabTouchListener(QuestionFragment fragment, RecyclerView view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh) {
        int pos = vh.getAdapterPosition();
        fragment.questionTabRefreshAdapter(pos);
        fragment.recyclerViewQuestionTab.smoothScrollToPosition(pos);
    }
}
