/*
 * Sets up the settings screen in full-screen mode. It binds the back button, four option rows, the
 * version text and the title, then shows the version label from resources followed by the literal
 * "1.6". Each clickable view gets a SettingsClickListener: 0 for back and 1 to 4 for the options
 * in order. Any failure while building the version text is only printed, and the rest of the setup
 * still runs.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellalia.cutebabypic.babystickers.language.LanguageActivity;

import utils.AppUtils;

public class SettingsActivity extends LanguageActivity {
    public ImageView backButton;
    public LinearLayout firstOption;
    public LinearLayout thirdOption;
    public LinearLayout secondOption;
    public LinearLayout fourthOption;
    public TextView versionText;
    public TextView titleText;
    public long lastClickTime = 0L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131492904);
        AppUtils.setupFullScreen(this);
        this.backButton = (ImageView)this.findViewById(2131296596);
        this.versionText = (TextView)this.findViewById(2131297131);
        this.firstOption = (LinearLayout)this.findViewById(2131296696);
        this.secondOption = (LinearLayout)this.findViewById(2131296714);
        this.thirdOption = (LinearLayout)this.findViewById(2131296703);
        this.fourthOption = (LinearLayout)this.findViewById(2131296702);
        this.titleText = (TextView)this.findViewById(2131297132);

        try {
            // The resource string is prefixed to "1.6", so the shown text is that label
            // immediately followed by the number, with no separator added.
            String versionString = this.getResources().getString(2131820928) + "1.6";
            this.versionText.setText(versionString);
        } catch (Exception ex) {
            ex.printStackTrace();
            ex.getMessage();
        }

        // Selection lets the title text scroll if the layout uses marquee ellipsizing.
        this.titleText.setSelected(true);
        this.backButton.setOnClickListener(new SettingsClickListener(this, 0));
        this.firstOption.setOnClickListener(new SettingsClickListener(this, 1));
        this.secondOption.setOnClickListener(new SettingsClickListener(this, 2));
        this.thirdOption.setOnClickListener(new SettingsClickListener(this, 3));
        this.fourthOption.setOnClickListener(new SettingsClickListener(this, 4));
    }
}
