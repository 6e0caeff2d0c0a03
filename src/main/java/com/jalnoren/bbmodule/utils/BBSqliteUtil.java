/*
 * Opens and closes SQLite databases and answers two questions about a table. Each check runs a
 * select, steps a cursor over every returned row to count them, and closes the cursor before the
 * count is compared.
 */
package com.jalnoren.bbmodule.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/***
 * 数据库帮助类
 * 
 * 默认提供的方法只实现对sqlite的某些通用操作的封装,如打开关闭sqlite,以及判断表是否为空等等.
 * 
 *
 */
public class BBSqliteUtil {

    /**
     * 打开sqlite文件
     * 
     * @param dbPath 数据库文件的完整路径
     */
    public static SQLiteDatabase openDatabase(String dbPath) {
        // Only OPEN_READWRITE is passed, with no create flag, so the file at dbPath must already
        // exist.
        return SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** 关闭数据库,并返回null */
    public static SQLiteDatabase closeDatabase(SQLiteDatabase db) {
        // Returns null after closing an open database, but hands back the argument unchanged if it
        // was null or already closed, so callers assign the result to their own reference.
        if (db != null && db.isOpen()) {
            db.close();
            db = null;
        }
        return db;
    }

    /**
     * 判断表的内容是否为空
     * 
     * @param db
     * @param tableName
     * @return 如果是空返回true,否则返回false
     */
    public static boolean isTableEmpty(SQLiteDatabase db, String tableName) {
        int tableCount = 0;// 表中条目的数量
        // The table name is concatenated into the SQL, so it must be a valid table identifier. The
        // loop counts every row, and a table with none leaves tableCount at 0.
        String sql = "select * from " + tableName + ";";
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            cursor.moveToNext();
            tableCount++;
        }
        cursor.close();
        if (tableCount == 0) {
            return true;
        }
        return false;
    }

    /**
     * 检查要查找的数据是否在相应的表中
     * 
     * @param table 数据表的名字
     * @param selectionArgs 查询条件的列名和值组成的map.比如map.put("radio","value")
     *            等同于where radio = "value"
     * @return 如果存在则返回true,否则返回false
     */
    public static boolean isRecordInTable(SQLiteDatabase db, String table, HashMap<String, String> selectionArgs) {
        int nums = 0;// 表中条目的数量
        ArrayList<String> args = null;
        String selection = "select * from " + table + " ";
        String whereStatement="where ";
        // Each map entry adds one "key = ?" clause joined by "and", and its value goes into args
        // in the same iteration, so placeholders and values line up. For example, {radio=value}
        // yields "select * from t where radio = ? ;" bound to [value]. A null or empty map selects
        // the whole table, so any row makes the result true.
        if (selectionArgs != null && selectionArgs.size() > 0) {
            int index = 0;
            args = new ArrayList<String>();
            Iterator<Map.Entry<String, String>> iter = selectionArgs.entrySet().iterator();

            while (iter.hasNext()) {
                if(index>0){
                    whereStatement+="and ";
                }
                Map.Entry<String, String> entry = iter.next();
                String key = entry.getKey();
                String val = entry.getValue();
                args.add(val);
                whereStatement = whereStatement + key + " = ? ";
                index++;
            }
            selection = selection + whereStatement;
        }
        selection = selection + ";";

        Cursor cursor;
        if (args == null) {
            cursor = db.rawQuery(selection, null);
        } else {
            cursor = db.rawQuery(selection, args.toArray(new String[args.size()]));
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            cursor.moveToNext();
            nums++;
        }
        cursor.close();
        if (nums > 0) {
            return true;
        }
        return false;
    }

}
