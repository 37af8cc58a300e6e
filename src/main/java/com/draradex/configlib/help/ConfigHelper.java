/*
 * Runs a logger configuration sequence over ConfigService as one RxJava chain and offers two
 * follow-up checks. configObservable scans for the logger and sends OK and a version query. It
 * then picks a command order from the version reply's status, sends the network name and key, and
 * ends with sendZ. Each step passes through ConfigingShowStatusTf with its own progress string for
 * the listener. The chip type and device MAC learned along the way are kept in fields, so
 * verfyByRouterObservable depends on an earlier configObservable run having reached the scan
 * result.
 */
package com.draradex.configlib.help;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.configlib.R;
import com.draradex.configlib.constant.Type.LoggerChipType;
import com.draradex.configlib.rxjava.transformer.ConfigRetryTf;
import com.draradex.configlib.rxjava.transformer.ConfigingShowStatusTf;
import com.draradex.configlib.rxjava.transformer.ConfigingShowStatusTf.ConfigProgressListener;
import com.draradex.configlib.socket.api.netty.retbean.BaseRetBean;
import com.draradex.configlib.socket.api.netty.retbean.CollectorBean;
import com.draradex.configlib.socket.config.ConfigService;
import com.draradex.rxassist.transformer.CommonTf;
import com.draradex.rxnetaction.wifi.WiFiSecureType;
import com.orhanobut.logger.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * 设备配置帮助类
 */

public class ConfigHelper {

    /**
     * Used both to build ConfigService and to read the progress strings passed to each
     * ConfigingShowStatusTf.
     */
    private final AbstractActivity ctx;
    private ConfigService configService;
    // 当前采集器类型
    private LoggerChipType curLoggerChipType=null;
    /**
     * Set from the scanned CollectorBean. It remains null until a scan succeeds, and
     * verfyByRouterObservable passes it on as it stands.
     */
    private String deviceMac;

    public ConfigHelper(AbstractActivity ctx) {
        configService=new ConfigService(ctx);
        this.ctx=ctx;
    }

    public LoggerChipType getCurLoggerChipType() {
        return curLoggerChipType;
    }

    public StringBuffer getlogger(){
        return configService.getLogBuffer();
    }

    public String getFirmware(){
       return configService.getFirmVersion();
    }

    /**
     * ssid, auth, encry and pwd are sent to the logger. loggerSsid is handed to the service before
     * the scan begins.
     */
    public  Observable<Boolean> configObservable(final String ssid, String bssid, final String auth, final String encry,
                                                 final String pwd, WiFiSecureType chooseWiFiSecureType,
                                                 String loggerSsid, final ConfigProgressListener listener){
        // This is set first so the service already holds the logger SSID when the scan observable
        // is created.
        configService.setLoggerSSID(loggerSsid);
       return configService.scanLoggerWhenWithWiFiChangedObservable()
              .compose(new ConfigingShowStatusTf<CollectorBean>(ctx,listener,ctx.getString(R.string.configlib_configingactivity_7)))
              .flatMap(new Func1<CollectorBean, Observable<Boolean>>() {
                  @Override
                  public Observable<Boolean> call(CollectorBean scanLoggerResultBean) {
                      // The MAC is kept for verfyByRouterObservable, while the chain itself moves
                      // on with the Boolean from sendOk.
                      deviceMac=scanLoggerResultBean.getMac();
                        return configService.sendOk();
                  }
              }).delay(500, TimeUnit.MILLISECONDS)
              .flatMap(new Func1<Boolean, Observable<BaseRetBean>>() {
                  @Override
                  public Observable<BaseRetBean> call(Boolean aBoolean) {
                      return configService.sendVer()
                              .compose(new ConfigingShowStatusTf<BaseRetBean>(ctx,listener,ctx.getString(R.string.configlib_configingactivity_8)));
                  }
              })
              .compose(new CommonTf<BaseRetBean>())
              .compose(new ConfigRetryTf<BaseRetBean>(3,1))
              .flatMap(new Func1<BaseRetBean, Observable<BaseRetBean>>() {
                  @Override
                  public Observable<BaseRetBean> call(BaseRetBean baseRetBean) {
                      // Status 1 marks an LPB chip, which takes the network name at once. Its full
                      // order is scan, OK, version, WSSSID, WSKEY, WMODE_STA, Z.
                      if (baseRetBean.getStatus()==1){
                          curLoggerChipType =LoggerChipType.LPB;
                          return configService.sendWSSSID(ssid)
                                  .compose(new ConfigingShowStatusTf<BaseRetBean>(ctx,listener,ctx.getString(R.string.configlib_configingactivity_9)));
                      } else {
                          // Any other status, including 0, is treated as A11, which needs
                          // FAPSTA_ON and WMODE_STA before WSSSID. Its full order is scan, OK,
                          // version, FAPSTA_ON, WMODE_STA, WSSSID, WSKEY, Z.
                          curLoggerChipType =LoggerChipType.A11;
                          return configService.sendFAPSTA_ON()
                                  .compose(new ConfigingShowStatusTf<BaseRetBean>(ctx,listener,ctx.getString(R.string.configlib_configingactivity_10)))
                                  .flatMap(new Func1<BaseRetBean, Observable<BaseRetBean>>() {
                                      @Override
                                      public Observable<BaseRetBean> call(BaseRetBean baseRetBean) {
                                          return configService.sendWMODE_STA()
                                                  .compose(new ConfigingShowStatusTf<BaseRetBean>(ctx,listener,ctx.getString(R.string.configlib_configingactivity_11)))
                                                  .flatMap(new Func1<BaseRetBean, Observable<BaseRetBean>>() {
                                                      @Override
                                                      public Observable<BaseRetBean> call(BaseRetBean baseRetBean) {
                                                          return configService.sendWSSSID(ssid)
                                                                  .compose(new ConfigingShowStatusTf<BaseRetBean>(ctx,listener,ctx.getString(R.string.configlib_configingactivity_12)));
                                                      }
                                                  });
                                      }
                                  });
                      }
                  }
              })
              .flatMap(new Func1<BaseRetBean, Observable<Boolean>>() {
                  // Both branches meet here. The key is sent, then curLoggerChipType, set in the
                  // step above, decides how the chain finishes.
                  @Override
                  public Observable<Boolean> call(BaseRetBean baseRetBean) {
                     return configService.sendWSKEY(auth,encry,pwd).compose(new ConfigingShowStatusTf<BaseRetBean>(ctx,listener,ctx.getString(R.string.configlib_configingactivity_13)))
                             .flatMap(new Func1<BaseRetBean, Observable<Boolean>>() {
                                 @Override
                                 public Observable<Boolean> call(BaseRetBean baseRetBean) {
                                     // A11 already switched mode before the SSID, so it goes
                                     // straight to sendZ, whose Boolean becomes the chain's
                                     // result.
                                     if (curLoggerChipType== LoggerChipType.A11){
                                        return configService.sendZ()
                                                .compose(new ConfigingShowStatusTf<Boolean>(ctx,listener,ctx.getString(R.string.configlib_configingactivity_14)));
                                     } else {
                                         // LPB switches mode only now, after the key, and then
                                         // sends Z.
                                         return configService.sendWMODE_STA()
                                                 .compose(new ConfigingShowStatusTf<BaseRetBean>(ctx,listener,ctx.getString(R.string.configlib_configingactivity_17)))
                                                 .flatMap(new Func1<BaseRetBean, Observable<Boolean>>() {
                                                     @Override
                                                     public Observable<Boolean> call(BaseRetBean baseRetBean) {
                                                         return configService.sendZ()
                                                                 .compose(new ConfigingShowStatusTf<Boolean>(ctx,listener,ctx.getString(R.string.configlib_configingactivity_16)));
                                                     }
                                                 });
                                     }
                                 }
                             });
                  }
              });
   }


    // 路由器验证
    public Observable<Boolean> verfyByRouterObservable(ConfigProgressListener listener){
         // Uses the MAC stored by configObservable, so call this only after that chain has passed
         // the scan. Status 1 maps to true and any other status to false.
         return  configService.verfyByRouter(deviceMac)
                 .compose(new ConfigingShowStatusTf<BaseRetBean>(ctx,listener,ctx.getString(R.string.configlib_configingactivity_26)))
                 .compose(new CommonTf<BaseRetBean>())
                 .map(new Func1<BaseRetBean, Boolean>() {
                     @Override
                     public Boolean call(BaseRetBean baseRetBean) {
                         if (baseRetBean.getStatus()==1){
                             Logger.d("verfy success by  router");
                             return true;
                         } else {
                             Logger.d("verfy failed by  router");
                             return false;
                         }
                     }
                 });
    }


    // 采集器验证

    public Observable<Boolean> verfyByLoggerObservable( ConfigProgressListener listener){
       // Uses the same status mapping as the router check but needs no stored MAC. Both checks
       // show the same progress string.
       return  configService.verfyByLogger()
                .compose(new ConfigingShowStatusTf<BaseRetBean>(ctx,listener,ctx.getString(R.string.configlib_configingactivity_26)))
                .compose(new CommonTf<BaseRetBean>())
                .map(new Func1<BaseRetBean,Boolean>(){
                       @Override
                       public Boolean call(BaseRetBean baseRetBean) {
                           if (baseRetBean.getStatus()==1){
                               Logger.d("verfy success by  logger");
                               return true;
                           } else {
                               Logger.d("verfy failed by  logger");
                               return false;
                           }
                       }
                   });
    }

}
