/*
 * Shows ten fixed categories, each an icon and a label, in a two-column grid, and opens
 * Home2Activity with the tapped category's label under the extra "title". bindEvent builds the
 * list in initData before initRecyclerView hands it to the adapter.
 */
package co.telnofen.bxsdkdemo.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.adapter.Home2Adapter;
import co.telnofen.bxsdkdemo.base.BaseFragment;
import co.telnofen.bxsdkdemo.model.Home2Bean;
import co.telnofen.bxsdkdemo.ui.activity.Home2Activity;
import co.telnofen.bxsdkdemo.ui.activity.MainActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment2 extends BaseFragment {
    ProgressBar progressBar;
    private List<Home2Bean> mBeans;
    RecyclerView mRecyclerView;
    MainActivity mActivity;

    @Override
    protected int layoutInit() {
        return R.layout.fragment_home_2;
    }


    @Override
    protected void bindEvent() {
        // The host must be MainActivity, or this cast throws ClassCastException; the result is
        // also the Context for the layout manager and the intent.
        mActivity = (MainActivity) getActivity();
        mRecyclerView = rootView.findViewById(R.id.lv_new);
        progressBar = rootView.findViewById(R.id.progressBar);
        initData();
        initRecyclerView();
    }

    private void initData() {
        // A new list on each call, so running bindEvent again replaces the items instead of adding
        // a second set.
        mBeans = new ArrayList<>();

        mBeans.add(new Home2Bean(R.drawable.shenghuo, "生活类"));
        mBeans.add(new Home2Bean(R.drawable.wuping, "物品类"));
        mBeans.add(new Home2Bean(R.drawable.renwu, "人物类"));
        mBeans.add(new Home2Bean(R.drawable.zhiwu, "植物类"));
        mBeans.add(new Home2Bean(R.drawable.huodong, "活动类"));
        mBeans.add(new Home2Bean(R.drawable.jianzhu, "建筑类"));
        mBeans.add(new Home2Bean(R.drawable.dongwu, "动物类"));
        mBeans.add(new Home2Bean(R.drawable.ziran, "自然类"));
        mBeans.add(new Home2Bean(R.drawable.qita, "其他类"));
        mBeans.add(new Home2Bean(R.drawable.guihun, "鬼神类"));
    }

    private void initRecyclerView() {
        // Two spans per row, so the ten items fill five rows.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        mRecyclerView.setLayoutManager(manager);
        Home2Adapter adapter = new Home2Adapter(mBeans);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds mBeans, so position follows the insertion order above:
                // position 0 gives the first category. Only the label is passed on, not the icon
                // resource.
                Home2Bean bean = (Home2Bean) adapter.getItem(position);
                Intent intent = new Intent(mActivity, Home2Activity.class);
                intent.putExtra("title", bean.getTitle());
                startActivity(intent);
            }
        });
    }
}
