/*
 * Builds the consent dialog in code: a vertical layout holding the text, then the agree button,
 * then the close button. The text is privacy_content with the two link titles appended, each with
 * a clickable span that opens WebYinsiActivity on a bundled HTML asset. Both buttons dismiss first
 * and then call the listener. Back and outside taps can't cancel the dialog, so closing it always
 * goes through one of the two listener methods.
 */
package app.shared.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norsaza.mydays.R;
import com.norsaza.mydays.ui.page.WebYinsiActivity;

/**
 * The first-launch consent: the privacy text with links to the privacy policy and the user
 * agreement, and the agree and close buttons.
 */
public class PrivacyDialog extends Dialog {

    public interface Listener {
        void onAgree();

        void close();
    }

    public PrivacyDialog(Context context, Listener listener) {
        super(context);
        setCancelable(false);
        setTitle(R.string.privacy_title);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels; at density 2.0 this is 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        TextView text = new TextView(context);
        SpannableStringBuilder content = new SpannableStringBuilder(context.getString(R.string.privacy_content));
        appendLink(content, context, R.string.privacy_link, "file:///android_asset/privacy.html");
        appendLink(content, context, R.string.agreement_link, "file:///android_asset/network.html");
        text.setText(content);
        // Without LinkMovementMethod the spans are drawn, but taps never reach their onClick.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        root.addView(text);

        Button agree = new Button(context);
        agree.setText(R.string.privacy_agree);
        agree.setOnClickListener(view -> {
            dismiss();
            listener.onAgree();
        });
        root.addView(agree);

        Button close = new Button(context);
        close.setText(R.string.privacy_close);
        close.setOnClickListener(view -> {
            dismiss();
            listener.close();
        });
        root.addView(close);
        setContentView(root);
    }

    private static void appendLink(SpannableStringBuilder content, Context context, int titleRes, String url) {
        String title = context.getString(titleRes);
        // start is the length before the append, so the span covers only the appended title; no
        // separator is added, so the second title follows the first directly.
        int start = content.length();
        content.append(title);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The page gets the asset URL and the link's own title as extras.
                Intent intent = new Intent(context, WebYinsiActivity.class);
                intent.putExtra("asset_html_name", url);
                intent.putExtra("title_name", title);
                context.startActivity(intent);
            }
        }, start, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
