package com.norsaza.mydays.bridge.status.setting;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

public class FeedbackViewModel extends ViewModel {

    public final ObservableField<String> feedbackText = new ObservableField<>();
    /**
     * Nothing here derives this from feedbackText. Whoever edits the text must keep the count in
     * step.
     */
    public final ObservableInt wordCount = new ObservableInt();

    public static class FeedbackItem {
        public String title;
        public String content;

        /**
         * The no-arg form leaves title and content null.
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
