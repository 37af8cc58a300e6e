/*
 * Maps a member status code to its badge icon: 1 gives the inactivated mipmap, 2 gives the
 * activated one, and any other value returns -1.
 */
package com.draradex.solarmanpro.help;

import com.draradex.sinengbusiness.R;

public class UserHelper {

    public static int parseMemberStatusDrawableRes(int status){
        switch (status){
            case 1:{
                return R.mipmap.ic_member_inactivated;
            }

            case 2:{
                return R.mipmap.ic_member_activated;
            }
        }

        return -1;
    }

}
