/*
 * Turns each of the three share-menu choices into a capture of the detail fragment's content
 * frame. The only difference between them is the ShareMode passed, and these are the same values
 * that ShareImageCallback branches on.
 */
package page.history;

import com.norsaza.mydays.ui.page.history.HistoryDetailFragment;

import app.support.base.ui.popup.ShareWrapper;

public class HistoryShareActions implements ShareWrapper.OnShareListener {

    public final HistoryDetailFragment fragment;

    public HistoryShareActions(HistoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShareWechat() {
        fragment.captureAndShare(fragment.binding.contentFrame, HistoryDetailFragment.ShareMode.TO_WECHAT);
    }

    @Override
    public void onSaveOnly() {
        fragment.captureAndShare(fragment.binding.contentFrame, HistoryDetailFragment.ShareMode.SAVE_ONLY);
    }

    @Override
    public void onShareFriend() {
        fragment.captureAndShare(fragment.binding.contentFrame, HistoryDetailFragment.ShareMode.TO_FRIEND);
    }
}
