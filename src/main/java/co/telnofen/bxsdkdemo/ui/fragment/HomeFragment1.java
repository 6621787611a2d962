/*
 * Turns seven image buttons into launchers for kaijiangActivity, each passing its own short code
 * under the extra "name". bindEvent looks up the views first and then attaches one shared listener
 * to all seven, so initView has to run before initListener or the setOnClickListener calls would
 * hit null fields.
 */
package co.telnofen.bxsdkdemo.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseFragment;
import co.telnofen.bxsdkdemo.ui.activity.kaijiangActivity;

public class HomeFragment1 extends BaseFragment {

    private ImageView mIv_ssq;
    private ImageView mIv_dlt;
    private ImageView mIv_fc3d;
    private ImageView mIv_pl3;
    private ImageView mIv_pl5;
    private ImageView mIv_qxc;
    private ImageView mIv_qlc;

    @Override
    protected int layoutInit() {
        return R.layout.fragment_home_1;
    }

    @Override
    protected void bindEvent() {
        initView();
        initListener();
    }

    private void initListener() {
        mIv_ssq.setOnClickListener(mOnClickListener);
        mIv_dlt.setOnClickListener(mOnClickListener);
        mIv_fc3d.setOnClickListener(mOnClickListener);
        mIv_pl3.setOnClickListener(mOnClickListener);
        mIv_pl5.setOnClickListener(mOnClickListener);

        mIv_qxc.setOnClickListener(mOnClickListener);
        mIv_qlc.setOnClickListener(mOnClickListener);
    }

    private void initView() {
        mIv_ssq = rootView.findViewById(R.id.iv_ssq);
        mIv_dlt = rootView.findViewById(R.id.iv_dlt);
        mIv_fc3d = rootView.findViewById(R.id.iv_fc3d);
        mIv_pl3 = rootView.findViewById(R.id.iv_pl3);
        mIv_pl5 = rootView.findViewById(R.id.iv_pl5);
        mIv_qxc = rootView.findViewById(R.id.iv_qxc);
        mIv_qlc = rootView.findViewById(R.id.iv_qlc);
    }
    /**
     * One listener serves all seven buttons and picks the code by view id; an id that matches no
     * case does nothing.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_ssq://双色球
                    intent("ssq");
                    break;
                case R.id.iv_dlt://大乐透
                    intent("dlt");
                    break;
                case R.id.iv_fc3d://3D
                    intent("fc3d");
                    break;
                case R.id.iv_pl3://排列3
                    intent("pl3");
                    break;
                case R.id.iv_pl5://排列5
                    intent("pl5");
                    break;
                case R.id.iv_qxc://七星彩
                    intent("qxc");
                    break;
                case R.id.iv_qlc://七乐彩
                    intent("qlc");
                    break;
            }
        }
    };

    /**
     * Builds an explicit intent for kaijiangActivity, so the code string is the only thing telling
     * it which button was tapped; for example, tapping the iv_dlt image sends "dlt".
     */
    private void intent(String name) {
        Intent intent = new Intent(getContext(), kaijiangActivity.class);
        intent.putExtra("name", name);
        startActivity(intent);
    }
}
