/*
 * Picks, from the platforms ShareSDK reports, those named in a list keyed by a language code that
 * is computed once at class load. The list for that code must be filled before getUsingPlatforms
 * runs, or it returns an empty array.
 */
package cn.sharesdk.onekeyshare.jalnoren;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class RalbetecConst {
	public static HashMap<String, ArrayList<String>>  ralbetecSharePlatformList = new HashMap<String, ArrayList<String>>();
	/**
	 * Read only at class initialization, so a later change of the default locale does not change
	 * the key.
	 */
	public static String LANG = getLanguage();
	
	public static Platform[] getUsingPlatforms(Context ctx){
		Platform[] systemAllPlatforms = ShareSDK.getPlatformList(ctx);
		ArrayList<String> ralbetecPlatforms = ralbetecSharePlatformList.get(LANG);
		
		ArrayList<Platform> platforms = new ArrayList<Platform>();
		if(ralbetecPlatforms!=null&&ralbetecPlatforms.size()>0){
		
			// Output follows the SDK's platform order, and a name listed twice adds its platform
			// twice.
			for( int i =0;i<systemAllPlatforms.length;i++){
				Platform tempPlatform = systemAllPlatforms[i];
				for(int j=0;j<ralbetecPlatforms.size();j++){
					String ralbetecPlatformName = ralbetecPlatforms.get(j);
					if(ralbetecPlatformName.equals(tempPlatform.getName())){
						platforms.add(tempPlatform);
					}
				}
			}
			
			Platform[] platformArray =new Platform[platforms.size()];
			System.out.println("length: "+platformArray.length);
			for( int h =0;h<platforms.size();h++){
				platformArray[h] = platforms.get(h);
			}
			return platformArray;
		}
		
		return new Platform[]{};
	}
	
	
	private static String getLanguage(){
		String language = Locale.getDefault().getLanguage();
		String country = Locale.getDefault().getCountry();
		
		// zh_CN gives "zh", zh_TW gives "zht", and other languages come back as is.
		if("zh".equals(language)){
			if("CN".equalsIgnoreCase(country)){
				//简体
				language="zh";
			}else{
				//繁体
				language ="zht";
			}
		}
		return language;
	}
	
}
