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
        Date curDate = new Date(System.currentTimeMillis());
        String yearStr = sdf.format(curDate);
        return yearStr;
    }
    
    /** yyyyMMdd */
    public static String getCurDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());
        String yearStr = sdf.format(curDate);
        return yearStr;
    }
    
    /** 自定义格式 */
    public static String getCurDateInConstom(String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date curDate = new Date(System.currentTimeMillis());
        String dateStr = sdf.format(curDate);
        return dateStr;
    }
    
    public static String getCurYear() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date curDate = new Date(System.currentTimeMillis());
        String yearStr = sdf.format(curDate);
        return yearStr;
    }
    
    public static String getCurMonth() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        Date curDate = new Date(System.currentTimeMillis());
        String monthStr = sdf.format(curDate);
        return monthStr;
    }
    
    public static String getCurDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        Date curDate = new Date(System.currentTimeMillis());
        String dayStr = sdf.format(curDate);
        return dayStr;
    }
    /**HH:mm:ss*/
    public static String getCurHHmmss() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String timeStr = sdf.format(curDate);
        return timeStr;
    }
    
    public static String transformYYYYMMdd(long timeMillis){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dateStr = sdf.format(new Date(timeMillis));
        return dateStr;
    }
    
    public static String transformYYYYMMddHHmmss(long timeMillis){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateStr = sdf.format(new Date(timeMillis));
        return dateStr;
    }
    

}
