/*
 * Shows a list of ShuangseqiuBean items parsed from the local "bighistory.json" file in a vertical
 * RecyclerView. bindEvent looks up the views and then loads and binds the data, in that order,
 * because initRecyclerView needs lv_new to be set. Tapping a row opens WebdetailsActivity with one
 * fixed chart URL. A second click path reads ids from home500Bean and opens NewDetailActivity, and
 * getHomeData fetches a game list over HTTP into a HomeAdapter.
 */
package co.telnofen.bxsdkdemo.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Toast;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.adapter.HomeAdapter;
import co.telnofen.bxsdkdemo.adapter.ShuangseQiuAdapter;
import co.telnofen.bxsdkdemo.base.BaseFragment;
import co.telnofen.bxsdkdemo.model.DataListBean;
import co.telnofen.bxsdkdemo.model.Home500Bean;
import co.telnofen.bxsdkdemo.model.ShuangseqiuBean;
import co.telnofen.bxsdkdemo.net.okhttp.CallBackUtil;
import co.telnofen.bxsdkdemo.net.okhttp.OkhttpUtil;
import co.telnofen.bxsdkdemo.ui.activity.MainActivity;
import co.telnofen.bxsdkdemo.ui.activity.NewDetailActivity;
import co.telnofen.bxsdkdemo.ui.activity.WebdetailsActivity;
import co.telnofen.bxsdkdemo.util.GsonUtil;
import co.telnofen.bxsdkdemo.util.LocalJsonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import okhttp3.Call;

public class NewFragment1 extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Source of the article ids that the AdapterView onItemClick handler looks up by position.
     */
    Home500Bean home500Bean;
    private List<Home500Bean.DataBean.InformationBean> list;
    int page=2;
    HomeAdapter hadapter;
    MainActivity mActivity;
    RecyclerView lv_new;
    ProgressBar progressBar;
    ShuangseQiuAdapter mAdapter;

    @Override
    protected void bindEvent() {
        // The cast needs the host to be MainActivity and throws ClassCastException for any other
        // activity.
        mActivity= (MainActivity) getActivity();
        lv_new=rootView.findViewById(R.id.lv_new);
        progressBar =  rootView.findViewById(R.id.progressBar);
        // Must come after the findViewById calls, since initRecyclerView sets the layout manager
        // and adapter on lv_new.
        getJson();
    }

    private void getJson() {
        // Reads the named file through LocalJsonUtils.getJson with the activity as context, parses
        // it into a ShuangseqiuBean and keeps only its items list.
        List<ShuangseqiuBean.ItemsBean> itemsBeans = LocalJsonUtils.JsonToObject(LocalJsonUtils.getJson(getActivity(), "bighistory.json"), ShuangseqiuBean.class).getItems();
        initRecyclerView(itemsBeans);
    }

    private void initRecyclerView(List<ShuangseqiuBean.ItemsBean> beans) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        lv_new.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ShuangseQiuAdapter(beans);
        lv_new.setAdapter(mAdapter);
        // The handler ignores position, so every row opens the same URL.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), WebdetailsActivity.class);
                intent.putExtra("url", "https://m.caibow.com/zst_pls/");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list index is the click position minus one, so position 3 reads element 2 of the
        // information list.
        String fid=home500Bean.getData().getInformation().get(position-1).getId();
        // A null or empty id shows a toast instead of opening the detail screen.
        if (!TextUtils.isEmpty(fid)){
            Intent intent=new Intent(getContext(),NewDetailActivity.class);
            intent.putExtra("fid",fid);
            Log.d("xsw", "onItemClick: "+fid);
            startActivity(intent);
        }else {
            Toast.makeText(mActivity,"暂无数据",Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 获取数据
     */
    private void getHomeData(){
        // The spinner is shown before the request starts and is hidden at the top of onResponse.
        progressBar.setVisibility(View.VISIBLE);
        String url = "https://www.lottery-games.example/game/hotGames.do" ;
        OkhttpUtil.okHttpGet(url, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Toast.makeText(getActivity(),"请求出错，请检查网络后再试",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.GONE);
                // Parses the whole response body as a JSON array of DataListBean.
                List<DataListBean> datalist= GsonUtil.jsonToArrayList(response,DataListBean.class);
                if (TextUtils.isEmpty(datalist+"")){
                    Toast.makeText(getActivity(),"请求出错，请检查网络后再试",Toast.LENGTH_LONG).show();
                    // In this branch the adapter is given a null list instead of data.
                    hadapter=new HomeAdapter(mActivity,null);
                }else {
                    hadapter=new HomeAdapter(mActivity,datalist);
                }
            }
        });
    }

    @Override
    protected int layoutInit() {
        return R.layout.newfragment1;
    }

    /**
     * Left empty because this fragment finds its views in bindEvent.
     */
    @Override
    protected void viewInit() {

    }
}
