/*
 * Reads rows from a bundled SQLite file: openDatabase copies data.db from the app assets into the
 * app's databases directory the first time and then opens it, and each static query method opens
 * its own connection, maps every row of one table into a DataModel, closes cursor and database and
 * returns the list. When the database cannot be opened the queries return an empty list.
 */
package framed.iydi.calculate.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import framed.iydi.calculate.App;
import framed.iydi.calculate.entity.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper {

    public static List<DataModel> queryDataModels(){
        //打开数据库
        SQLiteDatabase db = new DatabaseHelper().openDatabase(App.getContext());
        // openDatabase returns null only when copying the asset failed; an empty list is then
        // returned without touching a cursor.
        if (db == null) return new ArrayList<>();

        Cursor cursor = db.rawQuery("select * from datamodel",null);
        List<DataModel> list = new ArrayList<>();
        // moveToFirst is false for an empty table, leaving the list empty; otherwise the loop runs
        // getCount times, reading the current row and then advancing.
        if(cursor.moveToFirst()){//判断游标是否为空
            for(int i=0;i<cursor.getCount();i++){
                DataModel dataModel = new DataModel();
                // Columns are looked up by name on each row; datamodel rows leave price unset,
                // while pricemodel and zxmodel also read it.
                dataModel.title = cursor.getString(cursor.getColumnIndex("title"));
                dataModel.img = cursor.getString(cursor.getColumnIndex("img"));
                dataModel.content = cursor.getString(cursor.getColumnIndex("content"));
                list.add(dataModel);
                cursor.moveToNext();//游标下移
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    public static List<DataModel> queryPriceModels(){
        //打开数据库
        SQLiteDatabase db = new DatabaseHelper().openDatabase(App.getContext());
        if (db == null) return new ArrayList<>();

        Cursor cursor = db.rawQuery("select * from pricemodel",null);
        List<DataModel> list = new ArrayList<>();
        if(cursor.moveToFirst()) {//判断游标是否为空
            for(int i=0;i<cursor.getCount();i++){
                DataModel dataModel = new DataModel();
                dataModel.title = cursor.getString(cursor.getColumnIndex("title"));
                dataModel.img = cursor.getString(cursor.getColumnIndex("img"));
                dataModel.content = cursor.getString(cursor.getColumnIndex("content"));
                dataModel.price = cursor.getString(cursor.getColumnIndex("price"));
                list.add(dataModel);
                cursor.moveToNext();//游标下移
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    public static List<DataModel> queryZxModels(){
        //打开数据库
        SQLiteDatabase db = new DatabaseHelper().openDatabase(App.getContext());
        if (db == null) return new ArrayList<>();

        Cursor cursor = db.rawQuery("select * from zxmodel",null);
        List<DataModel> list = new ArrayList<>();
        if(cursor.moveToFirst()) {//判断游标是否为空
            for(int i=0;i<cursor.getCount();i++){
                DataModel dataModel = new DataModel();
                dataModel.title = cursor.getString(cursor.getColumnIndex("title"));
                dataModel.img = cursor.getString(cursor.getColumnIndex("img"));
                dataModel.content = cursor.getString(cursor.getColumnIndex("content"));
                dataModel.price = cursor.getString(cursor.getColumnIndex("price"));
                list.add(dataModel);
                cursor.moveToNext();//游标下移
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    public SQLiteDatabase openDatabase(Context context) {
        // The file lives at /data/data/<package>/databases/data.db and is copied from assets only
        // when missing, so a changed asset does not replace an existing copy.
        String DB_PATH = "/data/data/" + context.getPackageName() + "/databases";
        String DB_NAME = "data.db";
        String path = DB_PATH + "/"+ DB_NAME;
        File file = new File(path);
        if (!file.exists()) {
            File pathStr = new File(DB_PATH);
            Log.i("test", "pathStr="+pathStr);
            // mkdir also returns false when the directory already exists, so the result is only
            // logged and the copy is attempted either way.
            boolean result =pathStr.mkdir();
            Log.i("test", result?"创建成功":"创建失败");

            try (InputStream inputStream = context.getAssets().open(DB_NAME);
                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                Log.i("test", ""+inputStream);
                byte[] buffer = new byte[1024];
                int count = 0;
                // Copies in 1024-byte chunks until read reports no more bytes.
                while ((count = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, count);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                inputStream.close();

            } catch (IOException e) {

                e.printStackTrace();

                // A copy error removes the partial file, so the next call copies again, and returns
                // null instead of a database.
                file.delete();
                return null;
            }

            // After a successful copy the file exists, so this second call takes the else branch
            // and opens it.
            return openDatabase(context);
        } else {
            Log.i("test", "存在数据库");
            // openOrCreateDatabase opens the copied file for reading and writing.
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        }
    }
}
