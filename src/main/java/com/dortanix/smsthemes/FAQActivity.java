/*
 * Shows either the terms text or the privacy text, parsed from HTML string resources, in one text
 * view. The launching intent's "screen" extra picks which text, and a go-back view closes the
 * activity.
 */
package com.dortanix.smsthemes;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.messenger.sms.theme.cheetah.R;

public class FAQActivity extends AppCompatActivity {

    public TextView faqTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        findViewById(R.id.tvGoBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FAQActivity.this.finish();
            }
        });

        faqTextView = findViewById(R.id.tvFaq);
        String screen = getIntent().getStringExtra("screen");

        // The intent must carry a "screen" extra; only the exact value "terms" selects the terms
        // body, and any other string shows the privacy body.
        if (screen.equals("terms")) {
            faqTextView.setText(Html.fromHtml(getString(R.string.terms_body)));
        } else {
            faqTextView.setText(Html.fromHtml(getString(R.string.privacy_body)));
        }

        // Lets links in the parsed HTML respond to taps, not just render.
        faqTextView.setMovementMethod(LinkMovementMethod.getInstance());

    }

}
