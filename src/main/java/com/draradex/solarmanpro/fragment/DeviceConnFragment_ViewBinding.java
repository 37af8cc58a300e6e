/*
 * Fills a DeviceConnFragment's view fields from its inflated layout and routes taps on the parent
 * row to the fragment's onParent; unbind reverses both steps. The constructor looks up each id
 * under source, where a missing view or wrong view type fails at once, and stores the view in the
 * fragment. The clickable view is also kept in this object so its listener can be removed after
 * the fragment's fields are gone. unbind can succeed only once, because it clears target before
 * anything else.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubScrollView;
import com.draradex.solarmanpro.widget.SubTextView;
import com.linearlistview.LinearListView;

public class DeviceConnFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; null after unbind, and that null is what makes a second
     * unbind throw.
     */
    private DeviceConnFragment target;

    /**
     * Same view as lyParent, held here so unbind can detach the listener without depending on the
     * fragment's field.
     */
    private View lyParentClickView;

    @UiThread
    public DeviceConnFragment_ViewBinding(
            final DeviceConnFragment target, View source) {
        this.target = target;

        target.tvParentName= Utils.findRequiredViewAsType(source, R.id.tvParentName, "field 'tvParentName'", SubTextView.class);
        target.tvParentSn = Utils.findRequiredViewAsType(source, R.id.tvParentSn, "field 'tvParentSn'", SubTextView.class);
        target.ivParentStatus = Utils.findRequiredViewAsType(source, R.id.ivParentStatus, "field 'ivParentStatus'", ImageView.class);
        target.tvParentUpdateDate = Utils.findRequiredViewAsType(source, R.id.tvParentUpdateDate, "field 'tvParentUpdateDate'", SubTextView.class);
        View view;
        // Looked up once as a plain View so the same object is both cast into the field and given
        // the listener; the description names both uses so a lookup failure reports them.
        view = Utils.findRequiredView(source, R.id.lyParent, "field 'lyParent' and method 'onParent'");
        target.lyParent = Utils.castView(view, R.id.lyParent, "field 'lyParent'", LinearLayout.class);
        lyParentClickView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not call onParent
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onParent();
            }
        });
        target.lvChildList = Utils.findRequiredViewAsType(source, R.id.lvChildList, "field 'lvChildList'", LinearListView.class);
        target.lvContainer = Utils.findRequiredViewAsType(source, R.id.lvContainer, "field 'lvContainer'", FrameLayout.class);
        target.lyChild = Utils.findRequiredViewAsType(source, R.id.lyChild, "field 'lyChild'", LinearLayout.class);
        target.mSvConn = Utils.findRequiredViewAsType(source, R.id.mSvConn, "field 'mSvConn'", SubScrollView.class);
        target.tvParentStatus = Utils.findRequiredViewAsType(source, R.id.tvParentStatus, "field 'tvParentStatus'", SubTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local and the field cleared first, so a repeated call stops at the check
        // instead of nulling fields twice.
        DeviceConnFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvParentName = null;
        target.tvParentSn = null;
        target.ivParentStatus = null;
        target.tvParentUpdateDate = null;
        target.lyParent = null;
        target.lvChildList = null;
        target.lvContainer = null;
        target.lyChild = null;
        target.mSvConn = null;
        target.tvParentStatus = null;

        // Removing the listener drops the anonymous class, which captures the fragment, so the
        // view no longer references it.
        lyParentClickView.setOnClickListener(null);
        lyParentClickView = null;
    }
}
