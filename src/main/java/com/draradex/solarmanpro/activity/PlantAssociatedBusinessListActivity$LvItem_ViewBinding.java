/*
 * Binds one business-list row's views: the portrait, the name and the delete text and the row
 * layout are looked up by id in the row and stored in the row's fields. The delete text calls
 * onDelete and the row layout calls onSelect, each through a DebouncingOnClickListener. unbind
 * clears the fields and both click listeners and may run only once.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlantAssociatedBusinessListActivity$LvItem_ViewBinding implements Unbinder
{
    private PlantAssociatedBusinessListActivity.LvItem target;

    private View tvDeleteView;
    private View lyItemView;

    @UiThread
    public PlantAssociatedBusinessListActivity$LvItem_ViewBinding(PlantAssociatedBusinessListActivity.LvItem target)
    {
        // LvItem is itself a View, so the row serves as the source its child views are found in.
        this(target, target);
    }

    @UiThread
    public PlantAssociatedBusinessListActivity$LvItem_ViewBinding(final PlantAssociatedBusinessListActivity.LvItem target, View source)
    {
        this.target = target;

        View view;
        target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
        // findRequiredView throws, naming this field and method, if the row layout has no view
        // with this id.
        view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onDelete'");
        target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", SubTextView.class);
        tvDeleteView = view;
        // DebouncingOnClickListener ignores further clicks that arrive in quick succession after
        // one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onDelete();
            }
        });
        view = Utils.findRequiredView(source, R.id.lyItem, "field 'lyItem' and method 'onSelect'");
        target.lyItem = Utils.castView(view, R.id.lyItem, "field 'lyItem'", LinearLayout.class);
        lyItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onSelect();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PlantAssociatedBusinessListActivity.LvItem target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw "Bindings already cleared." instead of
        // clearing everything again.
        this.target = null;

        target.ivPortrait = null;
        target.tvName = null;
        target.tvDelete = null;
        target.lyItem = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the row.
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        lyItemView.setOnClickListener(null);
        lyItemView = null;
    }
}
