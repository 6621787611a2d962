/*
 * Lists draw results for one lottery. setData stores the KaijiangBean, whose code names the
 * lottery, together with its list of draw records, then tells the list to redraw. Every row shows
 * the same lottery name from LotteryUtil.getOpenName on the bean's code, followed by that record's
 * issue, open time and numbers. Rows are inflated from kaijiang_item once and their views are
 * cached in a ViewHolder tag.
 */
package co.telnofen.bxsdkdemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.bxvip.skin.utils.L;
import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.model.KaijiangBean;
import co.telnofen.bxsdkdemo.util.image.LotteryUtil;

import java.util.ArrayList;
import java.util.List;

public class KaijiangAdapter extends BaseAdapter {
    private String[] name = {"双色球", "大乐透", "福彩3D", "排列三", "排列五", "七星彩", "七乐彩"};
    KaijiangBean mBean;
    /**
     * Starts empty, so getCount is 0 before setData is called; setData may set it to null, which
     * getCount also treats as 0 rows.
     */
    List<KaijiangBean.DataBean> mData = new ArrayList<>();
    private Context mContext;


    public KaijiangAdapter(Context context) {
        mContext = context;

    }

    /**
     * getView reads mBean for every row, so a non-empty data list needs a non-null bean passed
     * with it.
     */
    public void setData(KaijiangBean bean, List<KaijiangBean.DataBean> data) {
        mBean = bean;
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Logs the position of every row as it is bound.
        L.e("ssssssssssssssss" + i);
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.kaijiang_item, null);
            holder = new ViewHolder();
            holder.tv_kaijiang_name = view.findViewById(R.id.tv_kaijiang_name);
            holder.tv_kaijiang_qishu = view.findViewById(R.id.tv_kaijiang_qishu);
            holder.tv_kaijiang_date = view.findViewById(R.id.tv_kaijiang_date);
            holder.tv_kaijiang_opencode = view.findViewById(R.id.tv_kaijiang_opencode);
            view.setTag(holder);
        }
        holder = (ViewHolder) view.getTag();
        holder.tv_kaijiang_name.setText(LotteryUtil.getOpenName(mBean.getCode()));
        // For example, an expect value of 001 reads "第 001 期".
        holder.tv_kaijiang_qishu.setText("第 " + mData.get(i).getExpect() + " 期");
        holder.tv_kaijiang_date.setText(mData.get(i).getOpentime());
        holder.tv_kaijiang_opencode.setText(mData.get(i).getOpencode());
        return view;
    }

    static class ViewHolder {
        TextView tv_kaijiang_name, tv_kaijiang_qishu, tv_kaijiang_date, tv_kaijiang_opencode;
    }

}
