/*
 * Drives the settings page: viewInit finds the buttons and gives each the one shared click
 * listener, and bindEvent shows the app's version name. A login check reads "name" from the
 * private "setting" preferences. It runs on onTransformResume and on onResume while tab 4 is
 * current. If the name is missing or empty, it switches to tab 0 and opens LoginActivity. The
 * update and clear-cache buttons show a progress dialog, then two seconds later show a toast and
 * dismiss the dialog.
 */
package co.telnofen.bxsdkdemo.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseFragment;
import co.telnofen.bxsdkdemo.ui.activity.LoginActivity;
import co.telnofen.bxsdkdemo.ui.activity.MainActivity;
import co.telnofen.bxsdkdemo.ui.activity.SettingActivity;
import co.telnofen.bxsdkdemo.util.ProgressDialogUtil;

/**
 * 设置界面
 */
public class ReMenFragment extends BaseFragment {
    // 版本号
    TextView tv_version;
    TextView tvTitle;
    LinearLayout btn_update;
    LinearLayout btn_clear_cache;
    LinearLayout btn_setting1;
    ImageView img_head;
    MainActivity mActivity;
    SharedPreferences userSettings;

    @Override
    protected void viewInit() { tv_version = rootView.findViewById(R.id.tv_version);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.app_name);
        tvTitle.setOnClickListener(onClickListener);
        btn_update = rootView.findViewById(R.id.btn_update);
        btn_update.setOnClickListener(onClickListener);
        btn_clear_cache = rootView.findViewById(R.id.btn_clear_cache);
        btn_clear_cache.setOnClickListener(onClickListener);
        img_head = rootView.findViewById(R.id.img_head);
        img_head.setOnClickListener(onClickListener);
        btn_setting1=rootView.findViewById(R.id.btn_setting1);
        btn_setting1.setOnClickListener(onClickListener);
    }

    @Override
    protected void bindEvent() {
        mActivity=(MainActivity) getActivity();
        getLocalVersionName(mActivity);
        // bindEvent writes to tv_version, which viewInit looks up, so viewInit has to run first.
        // If the version lookup fails, only the prefix text is shown.
        tv_version.setText("当前版本号" + getLocalVersionName(mActivity));
    }

    @Override
    protected void onTransformResume() {
        super.onTransformResume();
        judgeLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mActivity comes from bindEvent. When another tab is current, resuming does not run the
        // login check.
        if (mActivity.mTabView.getCurrentTabPosition() == 4) {
            judgeLogin();
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        // One Intent field is shared and overwritten by each case that starts an activity.
        Intent intent;
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_setting1:
                                        intent = new Intent(getContext(), SettingActivity.class);
                                        startActivity(intent);
                                        break;
                case R.id.btn_update://检测更新
                    ProgressDialogUtil.showProgress("加载中");
                    // onClick runs on the main thread, so this Handler posts to the main looper
                    // and the toast runs there after 2000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mActivity, "已经是最新了", Toast.LENGTH_LONG).show();
                            ProgressDialogUtil.dismiss();
                        }
                    },2000);
                    break;
                case R.id.btn_clear_cache://清除缓存
                    ProgressDialogUtil.showProgress("正在清理");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Math.random() is in [0,1), so num runs from 5 to 24. For example,
                            // 0.5 gives 5 + 10 = 15.
                            int num= (int) (5+Math.random()*(25-5));
                            Toast.makeText(mActivity, "成功清除缓存"+num+"MB", Toast.LENGTH_LONG).show();
                            ProgressDialogUtil.dismiss();
                        }
                    },2000);
                    break;
                // The head image opens the same SettingActivity as btn_setting1.
                case R.id.img_head:
                    intent = new Intent(getContext(), SettingActivity.class);
                    startActivity(intent);
                    break;
                default:
            }
        }
    };

    // 判断是否登录
    private void judgeLogin() {
        userSettings=mActivity.getSharedPreferences("setting", Context.MODE_PRIVATE);//获得用户数据
        // getString defaults to "", so a missing key and a stored empty name both count as not
        // logged in.
        if (userSettings.getString("name","").equals("")){//判断是否存在
            Toast.makeText(getActivity(),"请先登录",Toast.LENGTH_LONG).show();
            // The tab is switched to index 0 before LoginActivity is started.
            mActivity.mTabView.changeTab(0);
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
        }
    }
    //    获取当前版本号
    public static String getLocalVersionName(Context ctx) {
        String localVersion = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext().getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }
    @Override
    protected int layoutInit() {
        return R.layout.activity_mine1;
    }
}
