/*
 * Builds one list of titled links from twelve local JSON files and shows it in a RecyclerView.
 * bindEvent creates the lists and then calls getJsonBean once per file, so rows appear in file
 * order, with baiyang first and shuangyu last. initRecyclerView then binds the list. Tapping a row
 * opens WebActivity with that row's URL.
 */
package co.telnofen.bxsdkdemo.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.adapter.New2Adapter;
import co.telnofen.bxsdkdemo.base.BaseFragment;
import co.telnofen.bxsdkdemo.model.LianAiBean;
import co.telnofen.bxsdkdemo.model.XingZuoBean;
import co.telnofen.bxsdkdemo.ui.activity.WebActivity;
import co.telnofen.bxsdkdemo.util.LocalJsonUtils;

import java.util.ArrayList;
import java.util.List;

public class NewFragment2 extends BaseFragment {
    private Activity mActivity;
    private RecyclerView mRecyclerView;
    private New2Adapter mAdapter;
    private List<LianAiBean> mBeans;
    private List<XingZuoBean.BaiyangBean.YueHuiBean> mBeanList;

    @Override
    protected int layoutInit() {
        return R.layout.fragment_new2;
    }

    @Override
    protected void bindEvent() {
        // Stored before initRecyclerView, which uses it as the layout manager's context and the
        // Intent's context.
        mActivity = getActivity();
        mRecyclerView = rootView.findViewById(R.id.rv);
        mBeanList = new ArrayList<>();
        // Recreated on each bindEvent, so entries from an earlier run are not added twice.
        mBeans = new ArrayList<>();
        getJsonBean("baiyang.json");
        getJsonBean("jingniu.json");
        getJsonBean("shuangzi.json");
        getJsonBean("juxie.json");
        getJsonBean("shizi.json");
        getJsonBean("chunv.json");
        getJsonBean("tiancheng.json");
        getJsonBean("tianxie.json");
        getJsonBean("sheshou.json");
        getJsonBean("mojie.json");
        getJsonBean("shuiping.json");
        getJsonBean("shuangyu.json");
        initRecyclerView(mBeans);
    }

    private void getJsonBean(String filename) {
        // Every file is read through the same getBaiyang().getYueHui() path, so each file's
        // entries are taken from that one member.
        List<XingZuoBean.BaiyangBean.YueHuiBean> baiyangBeans = LocalJsonUtils.JsonToObject(LocalJsonUtils.getJson(getActivity(), filename), XingZuoBean.class).getBaiyang().getYueHui();
        // Copies only the title and url of each entry. An empty list adds no rows.
        for (int i = 0; i < baiyangBeans.size(); i++) {
            mBeans.add(new LianAiBean(baiyangBeans.get(i).getTitle(), baiyangBeans.get(i).getUrl()));
        }
    }

    private void initRecyclerView(List<LianAiBean> beans) {
        //创建LayoutManager
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        //创建Adapter
        mAdapter = new New2Adapter(beans);
        mRecyclerView.setAdapter(mAdapter);
//        设置Item点击监听
        mAdapter.setClickListener(new New2Adapter.ClickListener() {
            @Override
            public void OnClick(String url) {
                Intent intent = new Intent(mActivity, WebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }
}
