/*
 * Screen that shows a vertical list of strings through DetailAdapter. bindEvent finds the
 * RecyclerView, fills the list, then attaches a layout manager and the adapter.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.adapter.DetailAdapter;
import co.telnofen.bxsdkdemo.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DeatailActivity extends BaseActivity {


    private List<String> mList;

    private RecyclerView mRecyclerView;
    @Override
    protected void bindEvent() {

        mRecyclerView = findViewById(R.id.rv);

        // initData must run before initRecyclerView, because the adapter is built from mList and
        // would otherwise receive null.
        initData();
        initRecyclerView();
    }



    private void initData() {
        mList = new ArrayList<>();
        // The list holds exactly one entry, a URL string, so the adapter gets a single item.
        mList.add("http://aliyun.zhanxingfang.com/zxf/m/xingzuo/1/2lianai.txt");
    }
    private void initRecyclerView() {
        //2、设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //3、设置LayoutManager
        mRecyclerView.setLayoutManager(manager);
        //4、创建适配器
        DetailAdapter adapter = new DetailAdapter(mList);
        //5、设置适配器
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    protected int layoutInit() {
        return R.layout.activity_detail;
    }

}
