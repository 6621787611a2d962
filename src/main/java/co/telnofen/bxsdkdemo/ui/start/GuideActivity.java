/*
 * Fetches a remote app configuration once when the screen is created and sends the user on to one
 * of two activities based on it. The request id comes from the installed package name. The
 * asynchronous callback parses the JSON reply, and only a successful reply whose showWeb flag is
 * "1" opens the web screen with the returned URL. Every other outcome, including a request failure
 * or a body that cannot be parsed, falls back to the main screen.
 */
package co.telnofen.bxsdkdemo.ui.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.net.okhttp.CallBackUtil;
import co.telnofen.bxsdkdemo.net.okhttp.OkhttpUtil;
import co.telnofen.bxsdkdemo.ui.activity.MainActivity;
import co.telnofen.bxsdkdemo.ui.activity.WebActivity;
import co.telnofen.bxsdkdemo.ui.activity.WebViewActivity;
import co.telnofen.bxsdkdemo.util.GsonUtil;

import okhttp3.Call;

public class GuideActivity extends Activity{

	private Context context;
	private static final String PACKAGENAME = "com.bxvip.app.yifacaizy";
	private String mUrl;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		context = GuideActivity.this;

		final String url = "http://config.example:8080/biz/getAppConfig?appid=";
		// appid 取包名的最后一段
		String[] packagename = GuideActivity.this.getPackageName().split("\\.");
		// The appid is the last dot-separated segment of the package name; for example "a.b.demo"
		// splits into ["a","b","demo"] and gives "demo".
		String appid = packagename[packagename.length-1];
		OkhttpUtil.okHttpGet(url + appid, new CallBackUtil.CallBackString() {
			@Override
			public void onFailure(Call call, Exception e) {
				Toast.makeText(context, "请求出错，请检查网络后再试", Toast.LENGTH_LONG).show();
				gotoMainActivity();
			}

			@Override
			public void onResponse(String response) {
				Bean bean = GsonUtil.fromJson(response, Bean.class);
				if (bean != null){
					if (bean.isSuccess()){
						String showWeb = bean.getAppConfig().getShowWeb();
						// The URL is stored in the field before branching because gotoWebActivity
						// reads mUrl rather than taking it as a parameter.
						mUrl = bean.getAppConfig().getUrl();
						if (showWeb.equals("1")) {
							gotoWebActivity();
						}else {
							gotoMainActivity();
						}
					}else {
						gotoMainActivity();
					}
				}else {
					gotoMainActivity();
				}
			}
		});
	}

	private void gotoWebActivity(){
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("url", mUrl);
		startActivity(intent);
	}

	private void gotoMainActivity(){
		Intent intent = new Intent(context, MainActivity.class);
		startActivity(intent);
	}
}
