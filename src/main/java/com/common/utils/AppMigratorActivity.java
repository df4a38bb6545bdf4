/*
 * Shows a screen that invites the user to move to another app. The message, icon and package id
 * are read from shared preferences. onCreate fills the views from these values. Only when a
 * package id is stored does it attach one shared listener to every visible element, and each tap
 * opens that app's store page and closes this screen.
 */
package com.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import index.hindi.janm.kundali.R;

public class AppMigratorActivity extends AppCompatActivity {

    /**
     * Read in onCreate and used later by the click listener; it stays null when no id is stored,
     * and then no listener is attached.
     */
    private String newAppPackageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        newAppPackageId = SharedPrefHelper.getSharedPreferenceString(this, "new_app_package_id", null);
        String newAppIconPath = SharedPrefHelper.getSharedPreferenceString(this, "new_app_icon_path", null);
        String textMessageToShow = SharedPrefHelper.getSharedPreferenceString(this, "text_message_to_show", null);

        setContentView(R.layout.activity_app_migrator);
        LinearLayout linearLayout = findViewById(R.id.linear_layout);
        ImageView googlePlay= findViewById(R.id.google_play);
        TextView textView = findViewById(R.id.textview);
        ImageView imageView = findViewById(R.id.imageview);
        Button button = findViewById(R.id.button);
        getSupportActionBar().hide();

        if (textMessageToShow != null) {
            textView.setText(textMessageToShow);
        }
        // The stored value is a file path decoded directly into a drawable; without a path the
        // image view is removed from the layout.
        if (newAppIconPath != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(Drawable.createFromPath(newAppIconPath));
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (newAppPackageId != null) {
            MyOnClickListener myOnClickListener = new MyOnClickListener();
            linearLayout.setOnClickListener(myOnClickListener);
            googlePlay.setOnClickListener(myOnClickListener);
            textView.setOnClickListener(myOnClickListener);
            imageView.setOnClickListener(myOnClickListener);
            button.setOnClickListener(myOnClickListener);
        }
    }

    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            openPlayStore(newAppPackageId);
            // Finishing after the store opens means pressing back from the store does not return
            // to this screen.
            finish();
        }
    }

    // Open play store to download new app with provided package ID
    public void openPlayStore(String appPackageName){
        // The market scheme needs an installed app that handles it; when none does, the same
        // details page is opened over http instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

}
