package page.history;

import com.norsaza.mydays.ui.page.history.HistoryDetailFragment;

import ui.share.ShareMenu;

/**
 * Each action screenshots the fragment's shareView. The actions differ only in the ShareMode
 * passed, which selects what happens to the image.
 */
public class HistoryShareActions implements ShareMenu.OnShareListener {

    public final HistoryDetailFragment fragment;

    public HistoryShareActions(HistoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShareWechat() {
        HistoryDetailFragment.shareScreenshot(fragment, HistoryDetailFragment.getBinding(fragment).shareView, HistoryDetailFragment.ShareMode.TO_WECHAT);
    }

    @Override
    public void onSaveOnly() {
        HistoryDetailFragment.shareScreenshot(fragment, HistoryDetailFragment.getBinding(fragment).shareView, HistoryDetailFragment.ShareMode.SAVE_ONLY);
    }

    @Override
    public void onShareFriend() {
        HistoryDetailFragment.shareScreenshot(fragment, HistoryDetailFragment.getBinding(fragment).shareView, HistoryDetailFragment.ShareMode.TO_FRIEND);
    }
}
