/*
 * Reads the saved name once in bindEvent and offers logout, which removes that key and closes the
 * screen.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseActivity;

/**
 * Shows the logged-in name; logging out removes it.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int layoutInit() {
        return R.layout.activity_setting;
    }

    @Override
    protected void bindEvent() {
        // Final so the click listener can clear the same prefs object.
        final SharedPreferences userSettings = getSharedPreferences("setting", Context.MODE_PRIVATE);
        ((TextView) findViewById(R.id.tv_name)).setText(userSettings.getString("name", ""));
        findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing the key, instead of storing an empty string, makes a later getString
                // return its default, as if no one had logged in.
                userSettings.edit().remove("name").apply();
                finish();
            }
        });
    }
}
