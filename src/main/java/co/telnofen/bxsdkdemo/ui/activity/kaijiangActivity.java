/*
 * Fills its list synchronously in bindEvent: it reads and parses the asset named by the extra,
 * then gives the adapter both the bean and its draw list.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.widget.ListView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.adapter.KaijiangAdapter;
import co.telnofen.bxsdkdemo.base.BaseActivity;
import co.telnofen.bxsdkdemo.model.KaijiangBean;
import co.telnofen.bxsdkdemo.util.LocalJsonUtils;

/**
 * Lists the recent draws of the lottery whose code the "name" extra gives, from its asset.
 */
public class kaijiangActivity extends BaseActivity {

    @Override
    protected int layoutInit() {
        return R.layout.activity_kaijiang;
    }

    @Override
    protected void bindEvent() {
        ListView listView = findViewById(R.id.lv_kaijiang);
        // The adapter is attached empty, and setData fills it below.
        KaijiangAdapter adapter = new KaijiangAdapter(this);
        listView.setAdapter(adapter);
        // For example, a name extra of ssq gives the file name ssq.json.
        String json = LocalJsonUtils.getJson(this, getIntent().getStringExtra("name") + ".json");
        KaijiangBean bean = LocalJsonUtils.JsonToObject(json, KaijiangBean.class);
        adapter.setData(bean, bean.getData());
    }
}
