/*
 * Shows one zodiac sign as an image, a description and a two-column grid of tags parsed from a
 * bundled JSON file. bindEvent sets up the first sign and loads its tags. Tapping the bottom text
 * opens a dialog of twelve signs. A choice goes to initXingZuo, which swaps the image, the text
 * and jsonName. getJsonBean then reads the new file and gives the grid a fresh adapter. jsonName
 * is the only state the choice and the loading share, so the selection must be applied before the
 * reload.
 */
package co.telnofen.bxsdkdemo.ui.fragment;

import android.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.adapter.Award2Adapter;
import co.telnofen.bxsdkdemo.base.BaseFragment;
import co.telnofen.bxsdkdemo.model.XingZuoBean;
import co.telnofen.bxsdkdemo.ui.activity.MainActivity;
import co.telnofen.bxsdkdemo.util.LocalJsonUtils;

import java.util.List;

/**
 * 功能:星座
 */
public class AwardFragment2 extends BaseFragment {
    private ImageView mImageView;
    private TextView mTvBottom;
    private TextView mTvContent;
    private RecyclerView rv;
    /**
     * Set by a cast in bindEvent and used as the Context for the grid layout manager and the
     * dialog.
     */
    MainActivity mActivity;

    @Override
    protected int layoutInit() {
        return R.layout.fragment_award2;
    }

    /**
     * Starts on the first sign's file, so the first load matches the image and text set in
     * bindEvent; only initXingZuo changes it.
     */
    private String jsonName = "baiyang.json";

    @Override
    protected void bindEvent() {
        // Assumes the host is MainActivity; any other host fails here with a ClassCastException.
        mActivity = (MainActivity) getActivity();
        mImageView = rootView.findViewById(R.id.iv_img);
        mTvBottom = rootView.findViewById(R.id.tv_bottom);
        rv = rootView.findViewById(R.id.rv);
        // A fixed size lets RecyclerView skip re-measuring itself when items change. With nested
        // scrolling off, the grid scrolls along with its parent instead of on its own.
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        mTvContent = rootView.findViewById(R.id.tv_content);


        // Repeats branch 0 of initXingZuo, so the first screen looks the same as choosing the
        // first dialog entry.
        mImageView.setBackgroundResource(R.drawable.baiyang);
        mTvContent.setText("出生于阳历3.21-4.19,白羊座的内心一直是一个孩子,保有天真的一面,即使长大了,   \n                                    他还是相信世界上有小精灵的存在。有时白羊座的人相当幼稚,可是他绝不是不聪明,他的反应可快的很呢!");

        mTvBottom.setOnClickListener(v -> showDialog());
        getJsonBean();
    }

    private void getJsonBean() {
        // Whatever file jsonName names, the list is always taken from the
        // getBaiyang().getBiaoQian() path of the parsed bean.
        String json = LocalJsonUtils.getJson(getActivity(), jsonName);
        List<XingZuoBean.BaiyangBean.BiaoQianBean> mList = LocalJsonUtils.JsonToObject(json, XingZuoBean.class)
                .getBaiyang()
                .getBiaoQian();
        initRecyclerView(mList);
    }

    private void initRecyclerView(List<XingZuoBean.BaiyangBean.BiaoQianBean> mList) {
        // The second argument is the span count, giving two tags per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        rv.setLayoutManager(layoutManager);
        // A new adapter is built on each load and replaces the previous one; the old adapter is
        // not updated.
        Award2Adapter mAdapter = new Award2Adapter(mList);
        rv.setAdapter(mAdapter);
    }

    private void showDialog() {
        // Array positions must match the branches of initXingZuo. For example, tapping the second
        // entry gives which 1, which selects the jinniu drawable and jingniu.json.
        String[] xingzuo = {"白羊座(阳历03.21-04.19)", "金牛座(阳历04.20-05.20)", "双子座(阳历05.21-06.21)", "巨蟹座(阳历06.22-07.22)", "狮子座(阳历07.23-08.22)",
                "处女座(阳历08.23-09.22)", "天秤座(阳历09.23-10.22)", "天蝎座(阳历10.23-11.22)", "射手座(阳历11.23-12.21)", "摩羯座(阳历12.22-01.19)",
                "水瓶座(阳历01.20-02.18)", "双鱼座(阳历02.19-03.20)"};
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("选择星座");
        // Order matters here. initXingZuo sets jsonName before getJsonBean reads it; in the
        // reverse order the grid would show the previously chosen sign's tags.
        builder.setItems(xingzuo, (dialog, which) -> {
            initXingZuo(which);
            getJsonBean();
        });
        builder.show();
    }

    /**
     * setItems only reports indices of the twelve-entry array, so which is 0 to 11. Any other
     * value matches no branch and leaves everything unchanged.
     */
    private void initXingZuo(int which) {

        if (which == 0) {
            mImageView.setBackgroundResource(R.drawable.baiyang);
            mTvContent.setText("出生于阳历3.21-4.19,白羊座的内心一直是一个孩子,保有天真的一面,即使长大了,   \n                                    他还是相信世界上有小精灵的存在。有时白羊座的人相当幼稚,可是他绝不是不聪明,他的反应可快的很呢!");
            jsonName = "baiyang.json";
        } else if (which == 1) {
            mImageView.setBackgroundResource(R.drawable.jinniu);
            mTvContent.setText("出生于阳历4月20日—5月20日，金牛座的性格平稳、有毅力和耐力，勤劳智慧，富有实干精神。\n" +
                    "                                    他的突出特点就是执着，家庭观念较强，思想趋于保守担又十分大胆，但善于理财，是个自我要求完美的人。");
            jsonName = "jingniu.json";
        } else if (which == 2) {
            mImageView.setBackgroundResource(R.drawable.shuangzi);
            mTvContent.setText("出生于阳历5月21日〜6月21日，双子座的人无拘无束，对外界的事物有永无休止的好奇心。\n" +
                    "                                    有典型的大城市人气质，生活节奏快，每天有各种各样的活动和安排。弱点是好动和缺乏耐心。");
            jsonName = "shuangzi.json";
        } else if (which == 3) {
            mImageView.setBackgroundResource(R.drawable.juxie);
            mTvContent.setText("出生于阳历6月22日－7月22日，超群的直觉和敏感是巨蟹座人的主要性格特征，喜欢收集储存东西，\n" +
                    "                                    对任何事情都不舍不弃。他们充满爱心，感情真挚、坦诚，但性格比较脆弱，不善于在公众面前表现自己。");
            jsonName = "juxie.json";
        } else if (which == 4) {
            mImageView.setBackgroundResource(R.drawable.shizi);
            mTvContent.setText("出生于阳历7月23日－8月22日，狮子座毫无复杂或隐藏难解之处。是王者，是上司，总之，在团体中他就是Leader，\n" +
                    "                                    且其深知自己此种操纵和领导别人的能力。天生具有戏剧天分，相当敏感，容易受到伤害。");
            jsonName = "shizi.json";
        } else if (which == 5) {
            mImageView.setBackgroundResource(R.drawable.chunv);
            mTvContent.setText("出生于阳历8月23日－9月22日，丰富的知性，做事一丝不苟，有旺盛的批判精神，是个完美主义者，\n" +
                    "                                    极度的厌恶虚伪与不正当的事。做事周到、细心、谨慎而有条理，并非常理性，甚至冷酷。");
            jsonName = "chunv.json";
        } else if (which == 6) {
            mImageView.setBackgroundResource(R.drawable.tiancheng);
            mTvContent.setText("出生于阳历9月23日－10月23日，天秤座的人温柔、娴雅，富有魅力、性格平稳、目光敏锐，具有合作精神，\n" +
                    "                                    是和平主义者。不足之处是优柔寡断，缺乏坦率、难于理解。");
            jsonName = "tiancheng.json";
        } else if (which == 7) {
            mImageView.setBackgroundResource(R.drawable.tianxie);
            mTvContent.setText("出生于阳历10月24日－11月22日，这个星座的人有着强烈的第六感、神秘的探视能力及吸引力，做事常凭直觉；\n" +
                    "                                    虽然有着敏锐的观察力，但往往仍靠感觉来决定一切。");
            jsonName = "tianxie.json";
        } else if (which == 8) {
            mImageView.setBackgroundResource(R.drawable.sheshou);
            mTvContent.setText("出生于阳历11月23日－12月21日，崇尚自由，生命过程中的理想和憧憬，往往比目的更重要。\n" +
                    "                                    他们大多数都有自由奔放，豪爽大方，无惧无畏的性格，但缺乏细腻的情感和责任感。");
            jsonName = "sheshou.json";
        } else if (which == 9) {
            mImageView.setBackgroundResource(R.drawable.mojie);
            mTvContent.setText("出生于阳历12月22日－1月19日，有独立精神和阴柔的个性，追求高难度的理想，使得摩羯座人充满斗志。\n" +
                    "                                    喜欢控制全局，有时间观念、有责任感、重视权威和名声。");
            jsonName = "mojie.json";
        } else if (which == 10) {
            mImageView.setBackgroundResource(R.drawable.shuiping);
            mTvContent.setText("出生于阳历1月20日－2月18日，讨厌束缚、追求自由，富有开拓精神，思维能力高于本能，是个先锋派人物。\n" +
                    "                                    不能忍受任何约束，具有前瞻性、有独创性、聪慧、富理性，喜欢追求新的事物及生活方式。");
            jsonName = "shuiping.json";
        } else if (which == 11) {
            mImageView.setBackgroundResource(R.drawable.shuangyu);
            mTvContent.setText("出生于阳历2月19日－3月20日，充满着幻想，温情，灵活而且神秘，情绪起伏非常大，有自己独特的幽默方式，\n" +
                    "                                    对世界上发生的一切，乃至虚无缥缈的事物都有浓厚的兴趣。总保持着一种天真、忠厚的气质。");
            jsonName = "shuangyu.json";
        }
    }

}
