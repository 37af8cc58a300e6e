/*
 * Connects the activity to its layout: the back button, title, add button, the lyMore container
 * and the business list are looked up by id in the window's decor view and stored in the
 * activity's fields. The back button calls onBack and the add button calls onAdd, each through a
 * DebouncingOnClickListener. unbind clears the fields and both click listeners and may run only
 * once.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantAssociatedBusinessListActivity_ViewBinding implements Unbinder
{
    private PlantAssociatedBusinessListActivity target;

    private View btnBackView;
    private View btnAddView;

    @UiThread
    public PlantAssociatedBusinessListActivity_ViewBinding(PlantAssociatedBusinessListActivity target)
    {
        // Uses the window's decor view as the source, so it must be constructed after
        // setContentView, as onCreate does through ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlantAssociatedBusinessListActivity_ViewBinding(final PlantAssociatedBusinessListActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws, naming this field and method, if the layout has no view with
        // this id.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onBack();
            }
        });
        // tvTitle and lyMore use ids from other libraries' R classes, but they are still looked up
        // in this activity's layout and must be present there.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
        view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onAdd'");
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", SubImageButton.class);
        btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onAdd();
            }
        });
        target.lyMore = Utils.findRequiredViewAsType(source, com.draradex.configlib.R.id.lyMore, "field 'lyMore'", LinearLayout.class);
        target.lvBusiness = Utils.findRequiredViewAsType(source, R.id.lvBusiness, "field 'lvBusiness'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PlantAssociatedBusinessListActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw instead of clearing everything again.
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.btnAdd = null;
        target.lyMore = null;
        target.lvBusiness = null;

        // Removing the listeners stops the two buttons from holding the anonymous listeners, which
        // reference the activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }
}
