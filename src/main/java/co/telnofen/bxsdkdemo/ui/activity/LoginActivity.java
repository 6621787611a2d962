/*
 * Collects a user name as the login and leaves the screen only after a non-blank name is saved.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseActivity;

/**
 * Saves the entered name in prefs "setting" under "name", which the mine tab checks.
 */
public class LoginActivity extends BaseActivity {
    EditText etName;

    @Override
    protected int layoutInit() {
        return R.layout.activity_login;
    }

    @Override
    protected void bindEvent() {
        etName = findViewById(R.id.et_name);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because of trim, a name of only spaces counts as empty and is refused with a
                // toast.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(LoginActivity.this, "请输入用户名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // apply updates the in-memory prefs at once and writes to disk later, so a screen
                // that reads "setting" after finish already sees the name.
                getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("name", name).apply();
                finish();
            }
        });
    }
}
