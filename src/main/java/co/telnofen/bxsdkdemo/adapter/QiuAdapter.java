/*
 * Shows each string as a two-part cell in item_qiu: the item is split on commas, the first part
 * goes to tv_top and the second to tv_bottom.
 */
package co.telnofen.bxsdkdemo.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QiuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private TextView mTvTop;
    private TextView mTvBottom;

    public QiuAdapter(@Nullable List<String> data) {
        super(R.layout.item_qiu, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        mTvTop = helper.getView(R.id.tv_top);
        mTvBottom = helper.getView(R.id.tv_bottom);
        // For example, "12,red" gives "12" on top and "red" below. Any parts after the second are
        // not shown, and a string with no comma yields one element, so s[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] s = item.split(",");
        mTvTop.setText(s[0]);
        mTvBottom.setText(s[1]);

    }
}
