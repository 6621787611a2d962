/*
 * Shows each ShuangseqiuBean.ItemsBean as an item_shuangseqiu row with its day time and a
 * horizontal inner RecyclerView of ten cells. convert gathers the ten dot values in order from one
 * to ten. initRecyclerView then gives the row's RecyclerView a new horizontal LinearLayoutManager
 * and a new QiuAdapter over that list. Each dot string is therefore split by QiuAdapter into a top
 * and a bottom part.
 */
package co.telnofen.bxsdkdemo.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.model.ShuangseqiuBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShuangseQiuAdapter extends BaseQuickAdapter<ShuangseqiuBean.ItemsBean, BaseViewHolder> {
    private TextView mTvTime;
    /**
     * Set in convert just before initRecyclerView reads it, so initRecyclerView only works when
     * called from convert.
     */
    private RecyclerView mRv;

    public ShuangseQiuAdapter(@Nullable List<ShuangseqiuBean.ItemsBean> data) {
        super(R.layout.item_shuangseqiu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShuangseqiuBean.ItemsBean item) {
        mTvTime = helper.getView(R.id.tv_time);
        mRv = helper.getView(R.id.rv);

        mTvTime.setText(item.getDaytime());
        // The order of adding fixes the cell order, with dot one leftmost and dot ten rightmost.
        List<String> list = new ArrayList<>();
        list.add(item.getDotOne());
        list.add(item.getDotTwo());
        list.add(item.getDotThree());
        list.add(item.getDotFour());
        list.add(item.getDotFive());
        list.add(item.getDotSix());
        list.add(item.getDotSeven());
        list.add(item.getDotEight());
        list.add(item.getDotNine());
        list.add(item.getDotTen());

        initRecyclerView(list);
    }

    private void initRecyclerView(List<String> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRv.setLayoutManager(layoutManager);
        QiuAdapter qiuAdapter = new QiuAdapter(list);
        mRv.setAdapter(qiuAdapter);

    }


}
