/*
 * Turns each DataListBean into a ListView row with a game image, a display name, issue text and
 * three buttons that each open WebdetailsActivity. getView inflates item_four_home only when no
 * recycled view is given, and caches the row's child views in a ViewHolder stored as the view's
 * tag. LotteryUtil maps each game code to the image, the name and the issue-info text. The adapter
 * is itself the click listener for every button, and onClick picks the label it sends from the
 * clicked button's id.
 */
package co.telnofen.bxsdkdemo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.model.DataListBean;
import co.telnofen.bxsdkdemo.ui.activity.WebdetailsActivity;
import co.telnofen.bxsdkdemo.util.image.ImageUtil;
import co.telnofen.bxsdkdemo.util.image.LotteryUtil;

import java.util.List;

public class HomeAdapter extends BaseAdapter implements View.OnClickListener {
    private List<DataListBean> list;
    private Context context;

    public HomeAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports 0 rows, so getView is never asked to bind a row.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids change whenever rows are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // When the adapter was built with a null context, the parent's context is taken here, and
        // onClick later uses it to start the activity.
        if (context == null) {
            context = viewGroup.getContext();
        }
        ViewHolder holder = null;
        // Only a freshly inflated row builds a holder; a recycled view already carries one in its
        // tag, which is read back below.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_four_home, null);
            holder = new ViewHolder();
            holder.iv_img = view.findViewById(R.id.iv_img);
            holder.tv_lottery_title = view.findViewById(R.id.tv_lottery_title);
            holder.tv_lottery_info = view.findViewById(R.id.tv_lottery_info);
            holder.tv_lottery_qs = view.findViewById(R.id.tv_lottery_qs);
            holder.bt_lrfx = view.findViewById(R.id.bt_lrfx);
            holder.bt_lhlz = view.findViewById(R.id.bt_lhlz);
            holder.bt_dwzs = view.findViewById(R.id.bt_dwzs);
            view.setTag(holder);
        }
        // The daily total is passed with the game code to LotteryUtil.getQI to build the
        // issue-info text.
        int data = list.get(i).getDailyTotal();
        holder = (ViewHolder) view.getTag();
        // The raw code set here is always replaced by one of the branches below, so the title ends
        // up showing a name.
        holder.tv_lottery_title.setText(list.get(i).getGameCode());//获取彩票代码
        String gameCode = list.get(i).getGameCode();
        ImageUtil.load(context, LotteryUtil.getImageResourceByCode(gameCode), holder.iv_img);
        // Three names returned by LotteryUtil are shown as different fixed names, and every other
        // code shows its LotteryUtil name unchanged.
        if (LotteryUtil.getNameByCode(gameCode).equals("北京PK10")) {//名字展示处理
            holder.tv_lottery_title.setText("幸运28");
        } else if (LotteryUtil.getNameByCode(gameCode).equals("重庆时时彩")) {
            holder.tv_lottery_title.setText("天津时时彩");
        } else if (LotteryUtil.getNameByCode(gameCode).equals("幸运六合彩")) {
            holder.tv_lottery_title.setText("福彩11选5");
        } else {
            holder.tv_lottery_title.setText(LotteryUtil.getNameByCode(gameCode));
        }
        holder.tv_lottery_info.setText(LotteryUtil.getQI(gameCode, data));//获取期号
        // For example, an issue value of 12345 reads "第 12345 期".
        holder.tv_lottery_qs.setText("第 " + list.get(i).getIssue() + " 期");//获取期数

        // Each button stores its row position keyed by its own id. A recycled row's buttons get the
        // new position.
        holder.bt_lrfx.setTag(R.id.bt_lrfx, i);
        holder.bt_lrfx.setOnClickListener(this);
        holder.bt_lhlz.setTag(R.id.bt_lhlz, i);
        holder.bt_lhlz.setOnClickListener(this);
        holder.bt_dwzs.setTag(R.id.bt_dwzs, i);
        holder.bt_dwzs.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // Each case starts WebdetailsActivity with the same url extra and differs only in the
        // "qiuzhong" label; a view with any other id does nothing.
        switch (view.getId()) {
            case R.id.bt_lrfx:
                Intent intent = new Intent(context, WebdetailsActivity.class);
                intent.putExtra("url", "https://m.caibow.com/top/ssq/true_5/");
                intent.putExtra("qiuzhong", "冷热分析");
                context.startActivity(intent);
                break;
            case R.id.bt_lhlz:
                Intent intent1 = new Intent(context, WebdetailsActivity.class);
                intent1.putExtra("url", "https://m.caibow.com/top/ssq/true_5/");
                intent1.putExtra("qiuzhong", "龙虎路珠");
                context.startActivity(intent1);
                break;
            case R.id.bt_dwzs:
                Intent intent2 = new Intent(context, WebdetailsActivity.class);
                intent2.putExtra("url", "https://m.caibow.com/top/ssq/true_5/");
                intent2.putExtra("qiuzhong", "定位走势");
                context.startActivity(intent2);
                break;
        }
    }

    /**
     * Caches the seven child views of one item_four_home row so findViewById runs only when that
     * row is first inflated.
     */
    static class ViewHolder {
        ImageView iv_img;
        TextView tv_lottery_title;
        TextView tv_lottery_info;
        TextView tv_lottery_qs;
        Button bt_lrfx;
        Button bt_lhlz;
        Button bt_dwzs;

    }
}
