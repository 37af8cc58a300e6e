/*
 * Shows a list of SingleListEntity items as tags in a TagFlowLayout and returns the index of the
 * tapped tag to the caller. startFromPlantMain passes the items, a maximum selection count and
 * request code 59. onCreate reads them, and initView builds the tag adapter, preselects the
 * entries marked selected and installs the tap handler. A tap with code 59 ends the screen with
 * RESULT_OK and the index under currentIndex, while close or back ends it with RESULT_CANCELED,
 * both with the same exit animations.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TabListSelectActivity extends AbstractActivity {
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.btnClose)
    SubImageButton btnClose;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;

    private TagAdapter mTagAdapter;
    private List<SingleListEntity> entities;
    private Set<Integer> integerCheckeds;
    /**
     * Passed to flowLayout.setMaxSelectCount; it is 1 when the bundle lacks the key.
     */
    private int chooseMaxNum = 1;
    private int chooseMinNum = 1;
    @BindView(com.draradex.rxwidget.R.id.lyContent)
    LinearLayout lyContent;
    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;
    /**
     * getInt without a default yields 0 when absent, and then taps return nothing.
     */
    private int requestCode = 0;

    /**
     * Started for result with 59 and a top-in entry animation; the list must be an ArrayList or
     * the cast throws.
     */
    public static void startFromPlantMain(Activity activity, List<SingleListEntity> singleListEntities, int chooseMaxNum) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("singleListEntities", (ArrayList<? extends Parcelable>) singleListEntities);
        bundle.putInt("chooseMaxNum", chooseMaxNum);
        bundle.putInt("requestCode", 59);
        AppUtil.startActivityForResult_(activity, TabListSelectActivity.class, R.anim.anim_top_in, R.anim.anim_alpha_down, bundle, 59);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_list_select_pop_layout);
        ButterKnife.bind(this);
        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            this.entities = bundle.getParcelableArrayList("singleListEntities");
            this.chooseMaxNum = bundle.getInt("chooseMaxNum", 1);
            this.requestCode = bundle.getInt("requestCode");
        }
        initView();
    }

    private void initView() {
        // The adapter captures this application-context inflater, and getView returns null when it
        // is null.
        final LayoutInflater mInflater = (LayoutInflater) mAppContext.getSystemService(LAYOUT_INFLATER_SERVICE);
        flowLayout.setMaxSelectCount(chooseMaxNum);
        mTagAdapter = new TagAdapter<SingleListEntity>(entities) {
            @Override
            public View getView(FlowLayout parent, int position, SingleListEntity s) {
                if (null != mInflater) {
                    SubTextView tagView = (SubTextView) mInflater.inflate(R.layout.choose_legend_tag_item_layout, parent, false);
                    // Each tag shows the entity's getText passed through StringUtil.formatStr.
                    tagView.setText(StringUtil.formatStr(s.getText()));
                    return tagView;
                } else {
                    return null;
                }
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
            }
        };
        // Positions, not entities, are collected: if items 0 and 2 report isSelected, the set is
        // {0, 2}, and setSelectedList marks those tags.
        integerCheckeds = new HashSet<>();
        if (null != entities && !entities.isEmpty()) {
            for (int i = 0; i < entities.size(); i++) {
                SingleListEntity listEntity = entities.get(i);
                if (listEntity.isSelected()) {
                    integerCheckeds.add(i);
                }
            }
        }
        // setSelectedList only runs when at least one entity was marked selected.
        if (null != integerCheckeds && !integerCheckeds.isEmpty()) {
            mTagAdapter.setSelectedList(integerCheckeds);
        }
        flowLayout.setAdapter(mTagAdapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A null list or a position past the end is ignored.
                if (null != entities && entities.size() > position) {
                    if (requestCode == 59) {
                        handleOkResult(position);
                    }
                }
                return false;
            }
        });
    }

    private void handleOkResult(int position) {
        Intent intent = new Intent();
        // Only the tapped position is returned, not the entity itself.
        intent.putExtra("currentIndex", position);
        setResult(RESULT_OK, intent);
        AppUtil.finish_(mPActivity, R.anim.anim_alpha_up, R.anim.anim_bottom_out);
    }


    @Override
    public void onBackKey() {
        // Back reports RESULT_CANCELED whatever requestCode is, and it exits with the same
        // animations as a tap.
        setResult(RESULT_CANCELED);
        AppUtil.finish_(mPActivity, R.anim.anim_alpha_up, R.anim.anim_bottom_out);
    }

    @OnClick(R.id.btnClose)
    void onBack() {
        onBackKey();
    }
}
