/*
 * Creates and caches the business operation dashboard cards in a fixed nine-slot array, adds them
 * to a container in slot order, and routes each kind of server response to the cards that show it.
 * manageBusinessOperaCard has to run first. Every update and refresh method walks
 * mBusinessOperaCards and matches cards by class, so before the cards exist those methods do
 * nothing. Cards are built once per manager, so the listener and time zone given at creation stay
 * bound to them for the manager's lifetime.
 */
package com.draradex.solarmanpro.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.draradex.solarmanpro.listener.BusinessOperaViewOnClickListener;
import com.draradex.solarmanpro.okhttp.retBean.PlantCountAlertInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCountPowerHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCountProductionInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCountStatusInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerNormalizedListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantRankRetBean;
import com.draradex.solarmanpro.view.BusinessOperaAlertBriefView;
import com.draradex.solarmanpro.view.BusinessOperaAlertOverView;
import com.draradex.solarmanpro.view.BusinessOperaCommBriefView;
import com.draradex.solarmanpro.view.BusinessOperaDayPRView;
import com.draradex.solarmanpro.view.BusinessOperaFullHoursView;
import com.draradex.solarmanpro.view.BusinessOperaMyFocusView;
import com.draradex.solarmanpro.view.BusinessOperaPowerNormalizedView;
import com.draradex.solarmanpro.view.BusinessOperaProductionHistoryView;
import com.draradex.solarmanpro.view.BusinessOperaProductionOverView;

import java.util.TimeZone;

public class BusinessOperationViewManager {

    private Context mPActivity;
    private LinearLayout.LayoutParams mLayoutParams;
    /**
     * Never null after construction, because it defaults to the device zone.
     */
    private TimeZone businessTimeZone;

    /**
     * The slot index fixes display order, and null slots are skipped when the cards are added.
     */
    private View[] mBusinessOperaCards = new View[9];

    public BusinessOperationViewManager(Context context, TimeZone timeZone) {
        mPActivity = context;
        businessTimeZone = timeZone;
        if (businessTimeZone == null) businessTimeZone = TimeZone.getDefault();

        // Reallocates the array the field initializer already made, so each manager starts with
        // every slot empty.
        mBusinessOperaCards = new View[9];
        mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Fills only empty slots, so repeated calls reuse the same card instances, and a slot whose
     * build returned null is tried again on the next call.
     */
    public void manageBusinessOperaCard(ViewGroup vg,
                                        BusinessOperaViewOnClickListener listener) {
        if (vg == null) return;
        // Detaches the cached cards from vg only; because they are re-added below, a card still
        // attached to another parent would make addView throw.
        vg.removeAllViews();

        // Slot 0 is the communication brief card; each block below follows the same build, init,
        // store pattern for its own slot.
        if (mBusinessOperaCards[0] == null) {
            BusinessOperaCommBriefView view = BusinessOperaCommBriefView.build(mPActivity, BusinessOperaCommBriefView.class);
            if (view != null) {
                view.init(listener, businessTimeZone);
            }
            mBusinessOperaCards[0] = view;
        }
        if (mBusinessOperaCards[1] == null) {
            BusinessOperaAlertBriefView view = BusinessOperaAlertBriefView.build(mPActivity, BusinessOperaAlertBriefView.class);
            if (view != null) {
                view.init(listener, businessTimeZone);
            }
            mBusinessOperaCards[1] = view;
        }

        if (mBusinessOperaCards[2] == null) {
            BusinessOperaFullHoursView view = BusinessOperaFullHoursView.build(mPActivity, BusinessOperaFullHoursView.class);
            if (view != null) {
                view.init(listener, businessTimeZone);
            }
            mBusinessOperaCards[2] = view;
        }
        if (mBusinessOperaCards[4] == null) {
            BusinessOperaPowerNormalizedView view = BusinessOperaPowerNormalizedView.build(mPActivity, BusinessOperaPowerNormalizedView.class);
            if (view != null) {
                view.init(listener, businessTimeZone);
            }
            mBusinessOperaCards[4] = view;
        }
        if (mBusinessOperaCards[5] == null) {
            BusinessOperaMyFocusView view = BusinessOperaMyFocusView.build(mPActivity, BusinessOperaMyFocusView.class);
            if (view != null) {
                view.init(listener, businessTimeZone);
                // Primed with null right after init, before any attention list arrives; real data
                // comes later through updateAttentionListData.
                view.update(null);
            }
            mBusinessOperaCards[5] = view;
        }
        if (mBusinessOperaCards[6] == null) {
            BusinessOperaAlertOverView view = BusinessOperaAlertOverView.build(mPActivity, BusinessOperaAlertOverView.class);
            if (view != null) {
                view.init(listener, businessTimeZone);
            }
            mBusinessOperaCards[6] = view;
        }
        if (mBusinessOperaCards[7] == null) {
            BusinessOperaProductionOverView view = BusinessOperaProductionOverView.build(mPActivity, BusinessOperaProductionOverView.class);
            if (view != null) {
                view.init(listener, businessTimeZone);
            }
            mBusinessOperaCards[7] = view;
        }
        if (mBusinessOperaCards[8] == null) {
            BusinessOperaProductionHistoryView view = BusinessOperaProductionHistoryView.build(mPActivity, BusinessOperaProductionHistoryView.class);
            if (view != null) {
                view.init(listener, businessTimeZone);
            }
            mBusinessOperaCards[8] = view;
        }

        // Adding in array order makes the slot index the order of the cards inside vg.
        for (View v : mBusinessOperaCards) if (v != null) vg.addView(v, mLayoutParams);
    }

    /**
     * Asks each rank, count and chart card to refetch its data and passes add through unchanged;
     * card kinds not checked here are left as they are.
     */
    public void gotoRefreshView(boolean add) {
        for (View vs : mBusinessOperaCards) {
            if (vs instanceof BusinessOperaFullHoursView) {
                ((BusinessOperaFullHoursView) vs).toGetRank(add);
            }
            if (vs instanceof BusinessOperaDayPRView) {
                ((BusinessOperaDayPRView) vs).toGetRank(add);
            }
            if (vs instanceof BusinessOperaPowerNormalizedView) {
                ((BusinessOperaPowerNormalizedView) vs).toGetRank(add);
            }
            if (vs instanceof BusinessOperaAlertOverView) {
                ((BusinessOperaAlertOverView) vs).toGetCount(add);
            }
            if (vs instanceof BusinessOperaProductionHistoryView) {
                ((BusinessOperaProductionHistoryView) vs).toGetChart(add);
            }
        }
    }


    public void updateData(PlantCountStatusInfoRetBean statusResponse,
                           PlantCountProductionInfoRetBean productionResponse) {
        for (View view : mBusinessOperaCards) {
        }
    }

    /**
     * Sends the same status response to both the communication brief card and the alert brief
     * card.
     */
    public void updateCountStatusData(PlantCountStatusInfoRetBean response) {
        for (View v : mBusinessOperaCards) {
            if (v instanceof BusinessOperaCommBriefView) {
                ((BusinessOperaCommBriefView) v).update(response);
            }
            if (v instanceof BusinessOperaAlertBriefView) {
                ((BusinessOperaAlertBriefView) v).update(response);
            }
        }
    }

    /**
     * This and each update method below forward the response only to cards of one matching class,
     * with no null check, so handling a null response is up to the card.
     */
    public void updateCountProductionData(PlantCountProductionInfoRetBean response) {
        for (View view : mBusinessOperaCards) {
            if (view instanceof BusinessOperaProductionOverView) {
                ((BusinessOperaProductionOverView) view).update(response);
            }
        }
    }

    /**
     * Feeds the normalized power card built in slot 4, which gotoRefreshView also asks to refetch
     * its rank.
     */
    public void updatePowerNormalizedData(PlantPowerNormalizedListRetBean response) {
        for (View view : mBusinessOperaCards) {
            if (view instanceof BusinessOperaPowerNormalizedView) {
                ((BusinessOperaPowerNormalizedView) view).update(response);
            }
        }
    }

    /**
     * Alert counts go to the alert overview card, which is separate from the alert brief card fed
     * by updateCountStatusData.
     */
    public void updateCountAlertData(PlantCountAlertInfoRetBean response) {
        for (View vs : mBusinessOperaCards) {
            if (vs instanceof BusinessOperaAlertOverView) {
                ((BusinessOperaAlertOverView) vs).update(response);
            }
        }
    }

    /**
     * Feeds the full-hours card, which gotoRefreshView also triggers through toGetRank.
     */
    public void updateFullHoursRankListData(PlantRankRetBean response) {
        for (View vs : mBusinessOperaCards) {
            if (vs instanceof BusinessOperaFullHoursView) {
                ((BusinessOperaFullHoursView) vs).update(response);
            }
        }
    }

    public void updateDayPrRankListData(PlantRankRetBean response) {
        for (View vs : mBusinessOperaCards) {
            if (vs instanceof BusinessOperaDayPRView) {
                ((BusinessOperaDayPRView) vs).update(response);
            }
        }
    }

    /**
     * Replaces the null that manageBusinessOperaCard used to prime the attention card.
     */
    public void updateAttentionListData(PlantListRetBean statusResponse) {
        for (View vs : mBusinessOperaCards) {
            if (vs instanceof BusinessOperaMyFocusView) {
                ((BusinessOperaMyFocusView) vs).update(statusResponse);
            }
        }
    }

    /**
     * Feeds the production history chart card, the one that gotoRefreshView triggers through
     * toGetChart.
     */
    public void updateHistoryData(PlantCountPowerHistoryRetBean response) {
        for (View vs : mBusinessOperaCards) {
            if (vs instanceof BusinessOperaProductionHistoryView) {
                ((BusinessOperaProductionHistoryView) vs).update(response);
            }
        }
    }
}
