/*
 * Formats either the current system time or a given epoch-millisecond value as text. Each call
 * builds a new SimpleDateFormat, so no formatter instance is shared between threads, and every
 * result uses the default time zone and locale.
 */
package com.jalnoren.bbmodule.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期帮助类
 * 
 *
 */
public class BBDateUtil {
    
    /** 获取当前时间戳,毫秒数 */
    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
    
    /** yyyy-MM-dd */
    public static String get_Cur_Date() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }
    
    /** yyyyMMdd */
    public static String getCurDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }
    
    /** 自定义格式 */
    public static String getCurDateInConstom(String dateFormat) {
        // The pattern comes straight from the caller, so an invalid pattern makes the
        // SimpleDateFormat constructor throw IllegalArgumentException before anything is
        // formatted.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.format(new Date(System.currentTimeMillis()));
    }
    
    public static String getCurYear() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(new Date(System.currentTimeMillis()));
    }
    
    public static String getCurMonth() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        return sdf.format(new Date(System.currentTimeMillis()));
    }
    
    public static String getCurDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }
    /**HH:mm:ss*/
    public static String getCurHHmmss() {
        // HH is the 0 to 23 hour, so 1:05:09 PM prints as 13:05:09.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(new Date(System.currentTimeMillis()));
    }
    
    public static String transformYYYYMMdd(long timeMillis){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(new Date(timeMillis));
    }
    
    public static String transformYYYYMMddHHmmss(long timeMillis){
        // For example, 0 millis with a UTC default zone gives 19700101000000: a four-digit year,
        // then two digits each for month, day, hour, minute and second.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(new Date(timeMillis));
    }
    

}
