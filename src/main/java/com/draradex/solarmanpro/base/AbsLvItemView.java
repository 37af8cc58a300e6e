/*
 * Base for list rows that pair a layout with one data item: build creates a row of a chosen
 * subclass through reflection, onInflate inflates the layout into the row and binds its views, and
 * updateUi stores the item for the current position in entity for subclasses to read. mPActivity
 * is set only when the constructing context is an Activity, and otherwise stays null.
 */
package com.draradex.solarmanpro.base;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * One list row: built by build() from its class and layout, then filled by updateUi with the
 * item at its position (kept in entity).
 */
public abstract class AbsLvItemView<D, A extends Activity> extends FrameLayout {

    /**
     * Kept from the constructor because inflation is deferred until onInflate runs after
     * construction.
     */
    private int layoutResId;
    protected A mPActivity;
    protected Context mAppContext;
    protected D entity;

    @SuppressWarnings("unchecked")
    public AbsLvItemView(Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
        if (context instanceof Activity) {
            // Unchecked cast: the generic type is erased, so a host of another Activity type fails
            // only where mPActivity is used as A.
            mPActivity = (A) context;
        }
        mAppContext = context.getApplicationContext();
    }

    /**
     * Needs a (Context, int) constructor on clazz (null when it cannot be built); the layout is
     * inflated and bound after construction, so the subclass's fields are initialised first.
     */
    public static <T extends AbsLvItemView> T build(Context context, Class<T> clazz, int layoutResId) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor(Context.class, int.class);
            constructor.setAccessible(true);
            T itemView = constructor.newInstance(context, layoutResId);
            itemView.onInflate();
            return itemView;
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void onInflate() {
        ButterKnife.bind(this, inflate(getContext(), layoutResId, this));
    }

    public void updateUi(int position, List<? extends D> datas) {
        // Throws IndexOutOfBoundsException when position is outside datas; an overriding subclass
        // must call super to keep entity current.
        entity = datas.get(position);
    }
}
