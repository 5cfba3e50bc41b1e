/*
 * Shows the privacy policy, bundled as an HTML asset, in a WebView; PrivacyPolicyCloseListener
 * handles the back button.
 */
package com.zalvalor.menbearedphoto.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.listeners.PrivacyPolicyCloseListener;

import com.zalvalor.menbearedphoto.R;

public class PrivacyPolicyScreen extends AppCompatActivity {
    public ImageView backButton;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy_screen);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new PrivacyPolicyCloseListener(this));
        ((WebView) findViewById(R.id.webview)).loadUrl("file:///android_asset/privacyPolicy.html");
    }
}
