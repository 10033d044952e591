/*
 * Holds the feedback text being typed and the position of the chosen category, which starts at 0.
 * FeedbackItem pairs a title with content and offers only getters.
 */
package com.norsaza.mydays.bridge.status.setting;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

public class FeedbackViewModel extends ViewModel {

    public final ObservableField<String> feedbackText = new ObservableField<>();
    /**
     * The position of the selected feedback category in the page's list. Nothing here keeps it in
     * range.
     */
    public final ObservableInt selectedPosition = new ObservableInt();

    public static class FeedbackItem {
        public String title;
        public String content;

        /**
         * Leaves title and content null, so both getters return null until the public fields are
         * assigned.
         */
        public FeedbackItem() {
        }

        public FeedbackItem(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

    }

}
