/*
 * Static bridge between the game and Android plus the PayManager SDK, covering login, entering a
 * server, recharge, the exit prompt, the wake lock and a few config flags. Every PayManager call
 * and each user-center action is posted through kdsg.instance.runOnUiThread, so those SDK calls
 * run on the UI thread. initSDK gives the SDK the init and logout callbacks, and login and
 * recharge pass their own callbacks from kdsg.instance. Shared static state (isSwitchAccount,
 * dialog, wakeLock) links the login, enter-game and exit paths. The video and login-animation
 * flags are read from ini files under the native resources path.
 */
package com.jaltalin.kdsg;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;
import android.widget.Toast;

import com.fjhnwlkjyxgs.jjsg.sqw.kdsg;
import com.sanqi.android.sdk.ui.PayManager;

import java.util.UUID;

public class scpay {
	private static final String APP_ID = "YOUR_APP_ID";
	private static final String APP_key = "YOUR_APP_KEY";
    
    /**
     * Cleared to 0 by both scPayLogin and scEnterGame; when it is nonzero at an automatic login,
     * the SDK logs out before logging in again.
     */
    public static byte isSwitchAccount=0;
    /**
     * Non-null only while a lock from setScreenUnlock is held; it is nulled on release so the next
     * request builds a fresh one.
     */
    private static PowerManager.WakeLock wakeLock;
    /**
     * Holds the current exit prompt so a second prompt is not stacked on it and
     * setOfflinePromptMSG can replace it.
     */
    public static Dialog dialog = null;
    
    private static Thread thread;

    private static String szData;

/** 扩展字段 */
public static void scSetExpandData(String data) {
    szData = data;
}

/** SDK相关 */
    public static void initSDK() {
    	// Init and the logout-listener registration run together on the UI thread, so the logout
    	// callback is set up right after init.
    	kdsg.instance.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				PayManager.getInstance().init(kdsg.instance, APP_key, kdsg.instance.mInitCallBackImp, true,2);
				PayManager.getInstance().setLogoutCallBackImp(kdsg.instance);
			}
		});
    }
    public static void scPayInit() {}
    public static int isMobile() { return 0; }
    /**
     * Unlike adExitGame, this kills the process without calling exitSDK or releasing the wake
     * lock.
     */
    public static void killProcess() {
    	kdsg.instance.finish();
        System.gc();
        android.os.Process.killProcess(android.os.Process.myPid());
     }
    public static void scPayLogin(int bAuto) {
		kdsg.instance.runOnUiThread(new Runnable() {
		@Override
		public void run() {
			// With bAuto 1 and a pending switch flag, the old account is logged out first; in
			// every case the flag ends at 0 before login starts.
			if(bAuto == 1 && isSwitchAccount != 0) {
				isSwitchAccount = 1;
				PayManager.getInstance().logout(kdsg.instance);
				
        	}
			isSwitchAccount = 0;
			PayManager.getInstance().login(kdsg.instance, kdsg.instance.mLoginCallBackImp );
		}
	  });
    }
    public static String scIsLogin() { //自动登录
    	// Three fixed zero fields followed by the platform type from scCmwap.
    	return "0 0 0 "+scCmwap.getAppPlatformType();
    	} 
    public static int IsNeedUpdateVersion() { //版本升级
    	// The process check runs only as a side effect; the result is always 0.
    	AndroidProcessManage.init();
        AndroidProcessManage.checkKillAppNameIsRunning();
    	return 0; }
    public static void ScAppVersionUpdate() {}//版本升级
    public static void setUserLevel (int level) {
    }
    public static void scEnterGame(String strRoleId, String strRoleName, String StrLevel,String serverName,int nServerId,int nGameId,int idAccount) {
        kdsg.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
             // Of all the arguments, only serverName reaches the SDK.
             isSwitchAccount = 0;
             PayManager.getInstance().sendServerStatics(kdsg.instance, serverName);
            }
        });
    }
    public static void ScPlayVideo() {
        // Any nonzero mode (1 or 2) starts the PlayVideo activity.
        if(isPlayVideo() > 0) {
            Intent intent = new Intent();
            intent.setClass(kdsg.instance, PlayVideo.class);
            kdsg.instance.startActivity(intent);
        }    	
    }
    /**
     * Gives 0 unless both the launch video and its ini exist. The mode is the text between the
     * first two double quotes, e.g. isPlayVideo="2" splits into ["isPlayVideo=", "2", ""] and
     * gives 2. Any value other than "1" or "2" gives 0.
     */
    public static byte isPlayVideo() {
        int i = 0;
        String videoPath = scGetResourcesPath()+"common/video/launchvideo.mp4";
        if(FileManage.fileIsExists(videoPath, false)) {
            String videoIniPath = scGetResourcesPath()+"common/video/isPlayVideo.ini";
            if(FileManage.fileIsExists(videoIniPath, false)) {
                String videoIniFileMSG = FileManage.readSDFile(videoIniPath);
                String isPlayVideoFlag="0";
                String[] iniFile = videoIniFileMSG.split("\"");
                if(iniFile.length > 1) {
                    isPlayVideoFlag = iniFile[1];
                }
                if(isPlayVideoFlag.equals("1")) {
                    i = 1;
                }else if(isPlayVideoFlag.equals("2")) {
                    i = 2;
                }
            }
        }
        return (byte) i;
    }
    
    public static void processPlayVideoFinish () {
        // Mode 2 leaves the ini alone, so the video plays on every launch. Mode 1 rewrites it to
        // "0", so the video plays once.
        if(isPlayVideo() != 2) {
            String videoIniPath = scGetResourcesPath()+"common/video/isPlayVideo.ini";
            if(FileManage.fileIsExists(videoIniPath, false)) {
                // Deleting before writing leaves only the reset line in the file.
                FileManage.deleteFolderFile(videoIniPath, false);
                FileManage.writeSDFile(scGetResourcesPath()+"common/video/isPlayVideo.ini", "isPlayVideo=\"0\"");
            }
        }
    }
/** 支付SDK相关 */
    private static native void OpenPlatformPayWindow();
    public static int BeOpenPlatformWindow() {             //是否显示界面
       return 1; 
    }
    public static int  BePlatformRecharge() { 
        return 0; 
    }
    public static void DoPlatformRecharge() {
    }
// 金币 铜钱 名称
    public static String getMoneyTypeName() {
      return " ";
   }  
    public static String getMoneyUnitName() {
      return " ";
   }    
   public static int getMoneyAmount() { //充值价格种类数量
	   return 9;
   }
   /**
    * Index 4 gives 100. Indexes outside 0..8 fall back to 10, e.g. index 9 gives 10. The nine
    * prices match getMoneyAmount.
    */
   public static int getMoneyByIndex(int index){//充值价格取整数
	   int[] vecPrice = { 10,20,30,50,100,200,300,500,1000 };
       return ((index >= 0 && index < vecPrice.length ) ? vecPrice[ index ] : 10);
    }
   public static void scOnPay(String strRoleId, String strRoleName, String StrLevel,String serverName,int nServerId,int nGameId,int idAccount) {
       // The order id is game, server and account ids joined by underscores, then the UUID's 32
       // hex digits with no dashes, then the millisecond clock with no separator, e.g.
       // 5_12_900_<32 hex><millis>. The same id fills both order arguments of recharge.
       String uuidStr = UUID.randomUUID().toString().replaceAll("-", "");
       
        //生产订单号 必须唯一
        final String idOrder = nGameId+"_"+nServerId+"_"+idAccount+"_"+uuidStr+System.currentTimeMillis();
        System.out.println("----------------------订单号："+idOrder);
        
        kdsg.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PayManager.getInstance().recharge(kdsg.instance, serverName, strRoleName, idOrder, idOrder, kdsg.instance.mRechargeCallBackImp);
            }
        });
   }
   public static void DoPlatformPay(String strRoleId, String strRoleName, String StrLevel,String serverName,int tag,int nServerId,int nGameId,int idAccount) 
   {
   }
   public static native void EnterGame(String data, String extra, int value);
   public static native int scOfflinePrompt();
   public static native void scReturnMain();
   public static native String scGetResourcesPath();


   public static void offlinePramptDialog(){
		// Building a dialog only when none is showing stops repeated exit requests from stacking
		// prompts.
		if( dialog == null || !dialog.isShowing() ) {
              AlertDialog.Builder builder = new AlertDialog.Builder(kdsg.instance);
              // The native result picks the prompt: 1 gives the statistics title with a
              // placeholder message that setOfflinePromptMSG can later replace, and anything else
              // gives a plain confirm-exit prompt.
              int flag = scOfflinePrompt();
              if(flag == 1){  
                  builder.setTitle("您还可以完成：");
                  builder.setMessage("正在统计中。。。");
              }else{
                  builder.setMessage("确定退出吗？");
                  builder.setTitle("提示");
              }
              //退出游戏
              builder.setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int which) {
                       adExitGame();
                   }
              });
              
              //取消退出
              builder.setNegativeButton("继续游戏", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int which) {
                       dialog.dismiss();
                   }
              });
              dialog = builder.show();
		}
   }
   
   public static void setOfflinePromptMSG(final String msg){
       if(dialog == null || dialog.isShowing()){
           kdsg.instance.runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   // This check is needed because the outer test also passes when dialog is null.
                   // The old prompt is dismissed before its replacement, with the same buttons and
                   // the new message, is shown.
                   if(dialog != null){
                       dialog.dismiss();

                       AlertDialog.Builder builder = new AlertDialog.Builder(kdsg.instance);
                       builder.setMessage(msg);
                       builder.setTitle("您还可以完成：");

                       builder.setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
                           public void onClick(DialogInterface dialog, int which) {
                               adExitGame();
                           }
                       });
                       
                       //取消退出
                       builder.setNegativeButton("继续游戏", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                               dialog.dismiss();
                            }
                       });
                       dialog = builder.show();
                   }
               }
           });
       }
   }

   public static void adExitGame()
   {
       // The wake lock is released and the SDK exited before the process is killed, since nothing
       // runs after killProcess.
       setScreenUnlock(0);
       kdsg.instance.finish();
   	   PayManager.getInstance().exitSDK();
       System.gc();
       android.os.Process.killProcess(android.os.Process.myPid());
   }
   
	public static void setScreenUnlock(int lockScreen) {
		// 0 releases and clears a held lock. Any other value acquires a dim-screen lock only if
		// none exists, so repeated calls don't stack locks.
		if (lockScreen == 0) {// 屏幕常亮状态,关闭，屏幕如果仍然在不亮的情况下就休眠

			if (wakeLock != null && wakeLock.isHeld()) {
				wakeLock.release();
				wakeLock = null;
			}

		} else {// 屏幕一直为亮的状态
			if (wakeLock == null) {
				PowerManager pm = (PowerManager) kdsg.instance.getSystemService(Context.POWER_SERVICE);
				wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, kdsg.instance.getClass().getCanonicalName());
				wakeLock.acquire();
			}
		}
	}
	
/** 换账号SDK接口 */
	public static int getSDKConfig(int tag) {
		// Tags 1 and 3 both give 0, and any other tag gives -1.
		int index = -1;
        switch (tag) {
        case 1:             //是否加载第三方渠道中心的正式Activity
            index = 0;
            break;
        case 3:             // 是否使用第三方渠道中心的  切换服务器按钮
            index = 0;      // 否
            break;
        }
        return index;
	}

	public static int getIsShowLoginAnimation() {
		//判断是否显示登录动画
        int isShowAnimation = 0;
        String loginAnimationConfig = scGetResourcesPath()+"common/config/loginAnimationConfig.ini";
        if(FileManage.fileIsExists(loginAnimationConfig, false)) {
            String configFileMSG = FileManage.readSDFile(loginAnimationConfig);
            String isShow="0";
            // Parsed like the video ini. Only a quoted "1" turns the animation on, and a missing
            // file or any other value gives 0.
            String[] iniFile = configFileMSG.split("\"");
            if(iniFile.length > 1) {
                isShow = iniFile[1];
            }
            if(isShow.equals("1")) {
                isShowAnimation = 1;
            }
        }
        return isShowAnimation;	
	}

	public static String getUserCenterMenuMSG(int tag) {         //自定义用户中心的菜单文本
		        // Tags 1 to 4 get labels, and any other tag gets a single space.
		        String btnString = " ";                                //界面默认提供的按钮内容
		        switch (tag) {                                  //自定义相关菜单按钮的文本内容
		        case 1:
		            btnString = "切换账号";
		            break;
		        case 2:
		            btnString = "切换服务器";
		            break;
		        case 3:
		            btnString = "个人中心";
		            break;
		        case 4:
		            btnString = "BBS论坛";
		            break;
		        }
		        return btnString;
	}
	/**
	 * 对应按钮的事件
	 */
	public static void scClickUserCenter(int tag) { 
	    kdsg.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    // Only tags 3 and 4 call the SDK. Tags 1, 2, 5 and 6 do nothing, and any other
                    // tag shows a "feature not yet developed" toast.
                    switch (tag) {
                    case 1:
                        break;
                    case 4:
                        PayManager.getInstance().enterBBS(kdsg.instance);//论坛
                        break;
                    case 3:
                    	PayManager.getInstance().enterUserCenter(kdsg.instance,kdsg.instance);//个人中心
                        break;
                    case 6:
                        break;
                    case 2:
                    	break;
                    case 5:
                        break;
                    default:
                        Toast.makeText(kdsg.instance, "功能暂未开发，尽请期待！", Toast.LENGTH_LONG).show();
                        break;
                    }
            }
        });
	}
}
