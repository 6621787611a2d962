/*
 * Screen that lists entries for one category, chosen by the "title" intent extra. bindEvent wires
 * the back button, then getJson turns the title into a local json file name with titleUtil and
 * reads that file through LocalJsonUtils. It parses the file into a JieMengBean and hands the
 * bean's result list to a Home2activityAdapter on a vertical RecyclerView. All of this runs
 * synchronously inside bindEvent, so the list is filled before the method returns.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.adapter.Home2activityAdapter;
import co.telnofen.bxsdkdemo.base.BaseActivity;
import co.telnofen.bxsdkdemo.model.JieMengBean;
import co.telnofen.bxsdkdemo.util.LocalJsonUtils;

import java.util.List;

public class Home2Activity extends BaseActivity {

    ImageView btn_back;
    RecyclerView mRecyclerView;
    ProgressBar progressBar;

    private Home2activityAdapter mAdapter;
    private List<JieMengBean> mBeans;
    private String title;

    @Override
    protected void bindEvent() {

        title = getIntent().getStringExtra("title");

        btn_back = findViewById(R.id.btn_back);
        mRecyclerView = findViewById(R.id.lv_new);
        progressBar = findViewById(R.id.progressBar);

        btn_back.setVisibility(View.VISIBLE);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Requires mRecyclerView to be found first, because initRecyclerView sets the layout
        // manager and adapter on it.
        getJson();

    }


    private void getJson() {

        //获得到json字符串
        String json = LocalJsonUtils.getJson(Home2Activity.this, titleUtil(getIntent().getStringExtra("title")));
        //获得到data解析类对象
        JieMengBean news = LocalJsonUtils.JsonToObject(json, JieMengBean.class);

        // The parsed result list goes straight to the adapter, with no copy or filtering here.
        initRecyclerView(news.getResult());
    }

    // Maps a category title to its local json file, falling back to jiemeng.json
    private String titleUtil(String title) {
        String json = "jiemeng.json";
        // title must be non-null here, since equals is called on it. For example, "动物类" gives
        // dongwu.json, while "人物类", "物品类" and any unmatched title all give jiemeng.json.
        if (title.equals("生活类")) {
            json = "shenghuo.json";
        } else if (title.equals("人物类")) {
            json = "jiemeng.json";
        } else if (title.equals("物品类")) {
            json = "jiemeng.json";
        } else if (title.equals("植物类")) {
            json = "zhiwu.json";
        } else if (title.equals("活动类")) {
            json = "huodong.json";
        } else if (title.equals("建筑类")) {
            json = "jianzhu.json";
        } else if (title.equals("动物类")) {
            json = "dongwu.json";
        } else if (title.equals("自然类")) {
            json = "ziran.json";
        } else if (title.equals("其他类")) {
            json = "qita.json";
        }
        return json;
    }

    private void initRecyclerView(List<JieMengBean.ResultBean> mBeans) {
        //2、设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        //3、设置LayoutManager
        mRecyclerView.setLayoutManager(manager);
        //4、创建适配器
        mAdapter = new Home2activityAdapter(mBeans);
        //5、设置适配器
        mRecyclerView.setAdapter(mAdapter);

    }


    @Override
    protected int layoutInit() {
        return R.layout.activity_home2;
    }
}
