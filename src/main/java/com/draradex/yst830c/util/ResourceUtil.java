/*
 * Builds the list models the screens show, from string and typed-array resources. getDirectoryList
 * pairs title strings with icon ids, while getItemList dispatches an index to one of five
 * builders. Each builder zips a titles array with an addresses array and, per address, sets value
 * ranges, a rate, a unit, selectable list items and an interaction type on an Item.Builder. Arrays
 * of unequal length, an empty pair of arrays or an unknown index all yield null rather than a
 * list, so callers must check for null.
 */
package com.draradex.yst830c.util;

import android.content.Context;
import android.content.res.TypedArray;

import com.draradex.yst830c.R;
import com.draradex.yst830c.model.Directory;
import com.draradex.yst830c.model.Item;
import com.draradex.yst830c.model.ValueRange;

import java.util.ArrayList;
import java.util.List;

public final class ResourceUtil {
    /**
     * 功能：返回图标加标题的列表集合
     */
    public static List<Directory> getDirectoryList(Context context){
        //标题
        String[]  titles = context.getResources().getStringArray(R.array.directoryTitles);
        //图标
        TypedArray iconTypedArray = context.getResources().obtainTypedArray(R.array.directoryIcons);
        //判断标题和图标数量是否相等，不相等返回null
        int length = titles.length;
        // On a mismatch the caller gets null instead of a shorter list.
        if(length != iconTypedArray.length()) return null;
        //新建Directory集合并存入标题和图标
        List<Directory> directories = new ArrayList<>();
        for (int i = 0; i < length; i++){
            // The position i becomes the Directory id, and getResourceId yields -1 for an entry
            // that is not a resource reference.
            directories.add(new Directory(i, iconTypedArray.getResourceId(i, -1), titles[i]));
        }
        //释放通过obtainTypeArray()获得的资源
        iconTypedArray.recycle();
        return directories;
    }

    /**
     * 功能：根据序号，返回相应的列表资源
     */
    public static List<Item> getItemList(Context context, int index){
        List<Item> items;
        // Indices 0 to 4 each select one group; any other index, or a group whose resource arrays
        // do not line up, gives null.
        switch (index){
            case 0:
                items = getCSItemList(context);
                break;
            case 1:
                items = getCDSItemList(context);
                break;
            case 2:
                items = getGSItemList(context);
                break;
            case 3:
                items = getPCGSSItemList(context);
                break;
            case 4:
                items = getPTFEItemList(context);
                break;
            default:
                items = null;
        }

        return items;
    }

    /**
     * 功能：返回常规交互列表集合
     */
    private static List<Item> getCSItemList(Context context){
        //标题
        String[] titles = context.getResources().getStringArray(R.array.csItemsTitles);
        //地址
        String[] addresses = context.getResources().getStringArray(R.array.csItemsAddresses);
        //如果标题和地址数量不相等，返回null
        int length = getResourceLength(titles, addresses);
        // Zero covers both unequal lengths and two empty arrays, so an empty resource also returns
        // null, not an empty list.
        if(length == 0) return null;
        //新建常规交互集合并将标题、地址和更多参数存入
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < length; i++){
            Item.Builder builder = new Item.Builder();
            //标题
            builder.title(titles[i]);
            //地址
            String address = addresses[i];
            builder.address(address);
            //值域
            switch (address){
                case "2104":
                case "210A":
                    builder.valueRanges(new ValueRange(230, 280));
                    break;
                case "2105":
                    builder.valueRanges(new ValueRange(230, 320));
                    break;
                case "2107":
                case "210B":
                    builder.valueRanges(new ValueRange(100, 230));
                    break;
                case "2108":
                    builder.valueRanges(new ValueRange(85, 230));
                    break;
                case "2112":
                case "2121":
                    builder.valueRanges(new ValueRange(0, 1000));
                    break;
                case "2113":
                case "2114":
                case "2119":
                    builder.valueRanges(new ValueRange(50, 65));
                    break;
                case "2116":
                case "2117":
                case "211A":
                    builder.valueRanges(new ValueRange(45, 60));
                    break;
                case "2123":
                    builder.valueRanges(new ValueRange(0, 3000));
                    break;
                case "2127":
                    builder.valueRanges(new ValueRange(10, 255));
                    break;
                case "2128":
                     builder.valueRanges(new ValueRange(230, 300));
                    break;
                case "210C":
                case "210D":
                case "210F":
                case "2110":
                case "2122":
                case "2124":
                case "2125":
                case "211B":
                case "211C":
                case "211E":
                case "211F":
                     builder.valueRanges(new ValueRange(0, 100));
                    break;
            }
            //比例系数
            switch (address){
                case "2104":
                case "210A":
                case "2105":
                case "2128":
                case "2107":
                case "210B":
                case "2108":
                    builder.rate(10);
                    break;
                case "2112":
                case "2121":
                    builder.rate(10);
                    break;
                case "210C":
                case "210D":
                case "210F":
                case "2110":
                case "2113":
                case "2114":
                case "2116":
                case "2117":
                case "2119":
                case "211A":
                case "2124":
                case "2125":
                case "211B":
                case "211C":
                case "211E":
                case "211F":
                    builder.rate(100);
                    break;
            }
            //多项选项
            if("2102".equals(address)){
                String[] countries = context.getResources().getStringArray(R.array.countryTitles);
                builder.listItems(countries);
            }
            //单位
            switch (address){
                case "2104":
                case "210A":
                   
                case "2105":
                case "2128":
                case "2107":
                case "210B":
                case "2108":
                    builder.unit("V");
                    break;
                case "2127":
                case "2112":
                case "2121":
                    builder.unit("S");
                    break;
                case "2113":
                case "2114":
                case "2116":
                case "2117":
                case "2119":
                case "211A":
                    builder.unit("Hz");
                    break;
                case "2122":
                    builder.unit("%");
                    break;
                case "2123":
                    builder.unit("mA");
                    break;
                case "210C":
                case "210D":
                case "210F":
                case "2110":
                case "2124":
                case "2125":
                case "211B":
                case "211C":
                case "211E":
                case "211F":
                    builder.unit("S");
                    break;
            }
            //交互类型
            if("2102".equals(address)) builder.interact(2);
            items.add(builder.build());
        }

        return items;
    }

    /**
     * 功能：返回电量统计列表集合
     */
    private static List<Item> getCDSItemList(Context context){
        //标题
        String[] titles = context.getResources().getStringArray(R.array.kdsItemsTitles);
        //地址
        String[] addresses = context.getResources().getStringArray(R.array.kdsItemsAddresses);
        //如果标题和地址数量不相等，返回null
        int length = getResourceLength(titles, addresses);
        if(length == 0) return null;
        //新建电量统计集合并将标题、地址和更多参数存入
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < length; i++){
            Item.Builder builder = new Item.Builder();
            //标题
            builder.title(titles[i]);
            //地址
            String address = addresses[i];
            builder.address(address);
            //值域
            if("2205".equals(address)){
                builder.valueRanges(new ValueRange(-1000, 1000));
                //比例系数
                builder.rate(10);
                builder.unit("kWh");
            }
            //交互类型
            if(!"2205".equals(address)){
                builder.orderType(1);
                builder.interact(0);
            }
            items.add(builder.build());
        }
        return items;
    }


    /**
     * 功能：返回遥调列表集合
     */
    private static List<Item> getGSItemList(Context context){
        //标题
        String[] titles = context.getResources().getStringArray(R.array.gsItemsTitles);
        //地址
        String[] addresses = context.getResources().getStringArray(R.array.gsItemsAddresss);
        //如果标题和地址数量不相等，返回null
        int length = getResourceLength(titles, addresses);
        if(length == 0) return null;
        //新建遥调集合并将标题、地址和更多参数存入
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < length; i++){
            Item.Builder builder = new Item.Builder();
            //标题
            builder.title(titles[i]);
            //地址
            String address = addresses[i];
            builder.address(address);
            //交互类型
            switch (address){
                case "2280":
                    builder.interact(3);
                    break;
                default:
                    builder.interact(2);
                    String[] onOffs = context.getResources().getStringArray(R.array.on_off);
                    builder.listItems(onOffs);
            }
            items.add(builder.build());
        }
        return items;
    }

    /**
     * 功能：返回人工并网停机列表集合
     */
    private static List<Item> getPCGSSItemList(Context context){
        //标题
        String[] titles = context.getResources().getStringArray(R.array.pcgssItemsTitles);
        //地址
        String[] addresses = context.getResources().getStringArray(R.array.pcgssItemsAddresses);
        //如果标题和地址数量不相等，返回null
        int length = getResourceLength(titles, addresses);
        if(length == 0) return null;
        //新建人工并网停机集合并将标题、地址和更多参数存入
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < length; i++){
            Item.Builder builder = new Item.Builder();
            //标题
            builder.title(titles[i]);
            //地址
            String address = addresses[i];
            builder.address(address);
            //值域
            switch (address){
                // These four share one setup: range 0 to 100, rate 10 and unit "%".
                case "2302":
                case "2303":
                case "2306":
                case "2309":
                    builder.valueRanges(new ValueRange(0, 100));
                    //比例系数
                    builder.rate(10);
                    builder.unit("%");
                    break;
                case "2307":
                    // 2307 is a two-state choice: range 0 to 1 with the enable/disable labels and
                    // interaction type 2.
                    builder.valueRanges(new ValueRange(0, 1));
                    String[] enableDisables = context.getResources().getStringArray(R.array.enable_disable);
                    builder.listItems(enableDisables);
                    //交互类型
                    builder.interact(2);
                    break;
                case "2308":
                    // 2308 accepts two separate bands, -1 to -0.8 and 0.8 to 1, with rate 1000 and
                    // no unit. Its title's addresses list may hold others that match no case;
                    // those get only title and address.
                    builder.valueRanges(new ValueRange(-1, -0.8), new ValueRange(0.8, 1));
                    //比例系数
                    builder.rate(1000);
                    break;
            }

            items.add(builder.build());
        }
        return items;
    }

    /**
     * 功能：返回PTFE列表集合
     */
    private static List<Item> getPTFEItemList(Context context){
        //标题
        String[] titles = context.getResources().getStringArray(R.array.ptfeItemsTitles);
        //地址
        String[] addresses = context.getResources().getStringArray(R.array.ptfeItemsAddresses);
        //如果标题和地址数量不相等，返回null
        int length = getResourceLength(titles, addresses);
        if(length == 0) return null;
        //新建PTFE集合并将标题、地址和更多参数存入
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < length; i++){
            Item.Builder builder = new Item.Builder();
            //标题
            builder.title(titles[i]);
            //地址
            String address = addresses[i];
            builder.address(address);
            //值域
            builder.valueRanges(new ValueRange(0, 1));
            //多项选项
            String[] enableDisables = context.getResources().getStringArray(R.array.enable_disable);
            builder.listItems(enableDisables);
            //交互类型
            builder.interact(2);

            items.add(builder.build());
        }
        return items;
    }

    /**
     * 功能：返回意大利自检
     */
    public static Item getItalySelfTest(Context context){
        // A single item built outside the array-driven lists, with fixed address 248A and its
        // choice labels taken from italySelfTestTitles, but no range or rate.
        return new Item.Builder()
                .title(context.getResources().getString(R.string.italy_self_test))
                .address("248A")
                .listItems(context.getResources().getStringArray(R.array.italySelfTestTitles))
                .interact(2)
                .build();
    }

    /**
     * 功能：返回资源文件的合法长度
     */
    private static int getResourceLength(String[] first, String[] second){
        int firstLength = first.length;
        // Callers treat 0 as failure, so equal but empty arrays are rejected the same way as
        // arrays of unequal length.
        if(firstLength != second.length) return 0;

        return firstLength;
    }
}
