/*
 * Shows one article. viewInit looks up the views and sets the header from the "qiuzhong" extra,
 * then bindEvent posts the "fid" extra to a remote endpoint through OkhttpUtil and fills the views
 * from the reply. GsonUtil parses the response into HomeDetail500Bean. Its detail part supplies
 * the title, publish time and HTML body, and its expertinfo part supplies the author name, skill
 * text and avatar. Html.fromHtml turns the HTML body into a Spanned, with imgGetter fetching each
 * embedded image.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import co.bxvip.skin.utils.L;
import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseActivity;
import co.telnofen.bxsdkdemo.model.HomeDetail500Bean;
import co.telnofen.bxsdkdemo.net.okhttp.CallBackUtil;
import co.telnofen.bxsdkdemo.net.okhttp.OkhttpUtil;
import co.telnofen.bxsdkdemo.util.GsonUtil;
import co.telnofen.bxsdkdemo.util.image.ImageUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

import okhttp3.Call;

public class NewDetailActivity extends BaseActivity {


    ImageView ivHead;
    TextView tvHeadName;
    TextView tvHeadShanchang;
    TextView tvNewsTitle;
    TextView tvTime;
    TextView tvContent;
    TextView tvTitle;


    ImageView btnBack;
    ProgressBar progressBar;


    @Override
    protected void viewInit() {
        super.viewInit();

        btnBack = findViewById(R.id.btn_back);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getIntent().getStringExtra("qiuzhong"));
        tvNewsTitle = findViewById(R.id.tv_news_title);
        tvTime = findViewById(R.id.tv_time);
        ivHead = findViewById(R.id.iv_head);
        tvHeadName = findViewById(R.id.tv_head_name);
        tvHeadShanchang = findViewById(R.id.tv_head_shanchang);
        tvContent = findViewById(R.id.tv_content);
        progressBar = findViewById(R.id.progressBar);
    }

    @Override
    protected void bindEvent() {

        // Relies on viewInit having already found progressBar. Both network callbacks hide it
        // again.
        progressBar.setVisibility(View.VISIBLE);

        HashMap<String, String> param = new HashMap<>();
        param.put("fid",getIntent().getStringExtra("fid"));

        OkhttpUtil.okHttpPost("http://m.500.com/openplatform/getinfo.php", param, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(NewDetailActivity.this,"请求超时，请检查网络后再试",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.GONE);
                HomeDetail500Bean homeDetail500Bean = GsonUtil.fromJson(response, HomeDetail500Bean.class);

                // An expiretime of "0" only raises a toast. The method does not return, so the
                // fields below are still filled from the same reply.
                if (homeDetail500Bean.getDetail().getExpiretime().equals("0")) {
                    Toast.makeText(getApplicationContext(),"暂无数据，请点击返回键，工程师正在开发中",Toast.LENGTH_SHORT).show();
                }

                tvNewsTitle.setText(homeDetail500Bean.getDetail().getTitle());




                tvTime.setText(homeDetail500Bean.getDetail().getPublishtime());

                final Spanned html;
                // fromHtml calls imgGetter once per img tag and waits for it, so each image is
                // downloaded synchronously on the thread running this callback before the text is
                // set.
                html = Html.fromHtml(homeDetail500Bean.getDetail().getFreecontent(), imgGetter, null);

                // runOnUiThread runs the Runnable at once when already on the UI thread and posts
                // it to the UI thread otherwise.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvContent.setText(html);
                    }
                });


                tvHeadName.setText(homeDetail500Bean.getExpertinfo().getNickname());
                tvHeadShanchang.setText(homeDetail500Bean.getExpertinfo().getSkill_cn());

                // The headimg address and ivHead are passed to ImageUtil.loadWithCircle, with this
                // activity as context.
                ImageUtil.loadWithCircle(NewDetailActivity.this,
                        homeDetail500Bean.getExpertinfo().getHeadimg(),ivHead);


            }
        });


    }

    /**
     * Opens each image source as a URL and decodes the stream into a Drawable. A malformed URL or
     * any I/O error returns null instead of throwing out of fromHtml.
     */
    Html.ImageGetter imgGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable;

            try {
                URL url = new URL(source);
                L.e(url.getPath());
                // try-with-resources closes the stream after decoding, including when
                // createFromStream throws.
                try (InputStream in = url.openStream()) {
                    drawable = Drawable.createFromStream(in, "");  // 获取网路图片
                }
            } catch (Exception e) {
                return null;
            }

            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            // A new Drawable starts with empty 0,0,0,0 bounds, so the setBounds call above gives
            // it its intrinsic size before it is returned.
            return drawable;

        }
    };

    @Override
    protected int layoutInit() {
        return R.layout.newdetailactivity;
    }

    @Override
    protected int setStatusBarColor() {
        return 0;
    }
}
