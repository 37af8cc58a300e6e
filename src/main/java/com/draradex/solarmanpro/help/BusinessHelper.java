/*
 * Turns integer codes for business type, add type, plate type and category into localized display
 * strings, and wraps some of them into SingleListEntity rows for selection lists. Each text lookup
 * falls back to the application context when the given Context is null and returns "--" for any
 * code it does not list. The format...List methods build fixed lists through the single-entity
 * builders, which call the matching parse method, so changing a string mapping changes both the
 * lone string and the list row. No state is kept between calls.
 */
package com.draradex.solarmanpro.help;

import android.content.Context;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessHelper {

    /**
     * A null businessType returns "--" before parsing. Otherwise the text is parsed with
     * StringUtil.getIntValue and handed to the int overload, so any value that does not parse to 1
     * or 2 also ends as "--".
     */
    public static String parseBusinessTypeStr(Context ctx, String businessType) {
        if (businessType == null) {
            return "--";
        }
        int type = StringUtil.getIntValue(businessType);
        return parseBusinessTypeStr(ctx, type);
    }

    public static String parseBusinessTypeStr(Context ctx, int businessType) {
        // Reassigning the parameter lets callers pass null from places without a Context. The
        // resource lookup below would otherwise dereference null.
        if (ctx == null) {
            ctx = MyApplication.getAppContext();
        }

        String returnStr;
        switch (businessType) {
            case 1:
                returnStr = ctx.getResources().getString(R.string.business_type_text1);
                break;
            case 2:
                returnStr = ctx.getResources().getString(R.string.business_type_text2);
                break;
            default:
                returnStr = "--";
                break;
        }
        return returnStr;
    }

    /**
     * Uses the same codes as parseBusinessTypeStr but reads the title strings, which are the ones
     * shown in the selection list built by formatSupportedBusinessTypeList.
     */
    public static String parseBusinessTypeTitleStr(Context ctx, int businessType) {
        if (ctx == null) {
            ctx = MyApplication.getAppContext();
        }

        String returnStr;
        switch (businessType) {
            case 1:
                returnStr = ctx.getResources().getString(R.string.business_type_title1);
                break;
            case 2:
                returnStr = ctx.getResources().getString(R.string.business_type_title2);
                break;
            default:
                returnStr = "--";
                break;
        }
        return returnStr;
    }

    /**
     * The numeric type becomes the entity's id and its title the label, so a selected row can be
     * mapped back to the code. An unknown type still produces an entity, labelled "--".
     */
    public static SingleListEntity formatBusinessTypeSingleEntity(Context ctx, int type){
        String title = parseBusinessTypeTitleStr(ctx, type);
        SingleListEntity singleListEntity = new SingleListEntity(type, title);
        return singleListEntity;
    }

    /**
     * Always returns a new two-element list, type 1 first and type 2 second. Callers may modify it
     * without affecting later calls.
     */
    public static List<SingleListEntity> formatSupportedBusinessTypeList(Context ctx){
        List<SingleListEntity> listData = new ArrayList<>();
        SingleListEntity familyEntity = formatBusinessTypeSingleEntity(ctx, 1);
        SingleListEntity bizEntity = formatBusinessTypeSingleEntity(ctx, 2);

        listData.add(familyEntity);
        listData.add(bizEntity);

        return listData;
    }

    /**
     * Only add type 1 has a text; every other value gives "--".
     */
    public static String parseBusinessAddTypeStr(Context ctx, int addType) {
        if (ctx == null) {
            ctx = MyApplication.getAppContext();
        }
        String returnStr;
        switch (addType) {
            case 1:
                returnStr = ctx.getResources().getString(R.string.business_add_type_text1);
                break;
            default:
                returnStr = "--";
                break;
        }
        return returnStr;
    }

    /**
     * Pairs the add-type text with its drawable. For any type other than 1 the entity gets the
     * label "--" and the drawable value -1.
     */
    public static SingleListEntity formatBusinessAddTypeSingleListEntity(Context ctx, int listType) {
        String title = parseBusinessAddTypeStr(ctx, listType);
        int drawableRes = parseBusinessAddTypeDrawableRes(listType);
        return new SingleListEntity(listType, title, drawableRes);
    }

    /**
     * Holds a single entry, add type 1, so the add-type picker offers exactly one choice.
     */
    public static List<SingleListEntity> formatSupportedBusinessAddTypeList(Context ctx) {
        List<SingleListEntity> listData = new ArrayList<>();

        SingleListEntity autoSingle = formatBusinessAddTypeSingleListEntity(ctx, 1);
        listData.add(autoSingle);
        return listData;
    }

    /**
     * Returns -1 rather than a resource id when the type has no icon. Callers must check for -1
     * before using the value as a drawable.
     */
    public static int parseBusinessAddTypeDrawableRes(int listType) {
        int returnRes = -1;
        switch (listType) {
            case 1:
                returnRes = R.mipmap.ic_plant_add_gray;
                break;
        }
        return returnRes;
    }

    /**
     * Plate types 1 and 2 each have a title here and a matching description in
     * parseBusinessPlateTypeDescStr. Keep the two switches in step when adding a plate type.
     */
    public static String parseBusinessPlateTypeTitleStr(Context ctx, int plateType) {
        if (ctx == null) {
            ctx = MyApplication.getAppContext();
        }
        String returnStr;
        switch (plateType) {
            case 1:
                returnStr = ctx.getResources().getString(R.string.business_plate_type_1);
                break;
            case 2:
                returnStr = ctx.getResources().getString(R.string.business_plate_type_2);
                break;
            default:
                returnStr = "--";
                break;
        }
        return returnStr;
    }

    public static String parseBusinessPlateTypeDescStr(Context ctx, int plateType) {
        if (ctx == null) {
            ctx = MyApplication.getAppContext();
        }
        String returnStr;
        switch (plateType) {
            case 1:
                returnStr = ctx.getResources().getString(R.string.business_plate_desc_1);
                break;
            case 2:
                returnStr = ctx.getResources().getString(R.string.business_plate_desc_2);
                break;
            default:
                returnStr = "--";
                break;
        }
        return returnStr;

    }

    /**
     * Category codes 1 to 4 each map to their own string resource; any other value returns "--".
     */
    public static String parseBusinessCategoryTitleStr(Context ctx, int categoryType) {
        if (ctx == null) {
            ctx = MyApplication.getAppContext();
        }
        String returnStr;
        switch (categoryType) {
            case 1:
                returnStr = ctx.getResources().getString(R.string.business_category_type_1);
                break;
            case 2:
                returnStr = ctx.getResources().getString(R.string.business_category_type_2);
                break;
            case 3:
                returnStr = ctx.getResources().getString(R.string.business_category_type_3);
                break;
            case 4:
                returnStr = ctx.getResources().getString(R.string.business_category_type_4);
                break;
            default:
                returnStr = "--";
                break;
        }
        return returnStr;
    }

    public static SingleListEntity formatBusinessCategorySingleEntity(Context ctx, int type){
        String title = parseBusinessCategoryTitleStr(ctx, type);
        SingleListEntity singleListEntity = new SingleListEntity(type, title);
        return singleListEntity;
    }

    /**
     * Offers categories 1, 3 and 4, in that order. Category 2 has a title above but is not added
     * to this list.
     */
    public static List<SingleListEntity> formatSupportedBusinessCategoryList(Context ctx){
        List<SingleListEntity> listData = new ArrayList<>();

        SingleListEntity RESIDENTIALEntity = formatBusinessCategorySingleEntity(ctx, 1);
        SingleListEntity INDUSTRIALEntity = formatBusinessCategorySingleEntity(ctx, 3);
        SingleListEntity AGRICULTUREEntity = formatBusinessCategorySingleEntity(ctx, 4);

        listData.add(RESIDENTIALEntity);
        listData.add(INDUSTRIALEntity);
        listData.add(AGRICULTUREEntity);

        return listData;

    }
}
