package com.xm.ark.adcore.utils.graphics;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.obraren.step_obraren.StringDecoderUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class UriPathResolver {

    private static final String TAG = StringDecoderUtil.decodeString("");

    /**
     * Get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the data column, which is typically a file path.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        Cursor cursor = null;
        final String DATA_COLUMN_STRING_VALUE = StringDecoderUtil.decodeString("");
        final String column = DATA_COLUMN_STRING_VALUE;
        final String[] projection = {
                column
        };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
        return null;
    }


    /**
     * 根据 path压缩获取一个合适的bitmap
     */
    public static Bitmap decodeSampledBitmap(String filePath, int minWidth, int minHeight) {//filePath：指要压缩的图片路径；minWidth、minHeight：指要压缩的最小宽高


        try {
            File file = new File(filePath);

            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(
                    new FileInputStream(file), null, options);
            int sampleSize = 1;
            // double the sample size while the halved image still covers the minimum size
            while ((options.outWidth / sampleSize / 2 >= minWidth) &&
                    (options.outHeight / sampleSize / 2 >= minHeight)) {
                sampleSize *= 2;
            }
            final BitmapFactory.Options option = new BitmapFactory.Options();
            option.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, option);


            if (Build.BRAND.equals("")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        return null;
    }


    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        boolean b = StringDecoderUtil.decodeString("").equals(uri.getAuthority());

        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return b;
    }
    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */

    public static boolean isExternalStorageDocument(Uri uri) {
        boolean b = StringDecoderUtil.decodeString("").equals(uri.getAuthority());
        for (int i = 0; i < 10; i++) {

        }
        return b;
    }

    /**
     * Whether the Uri authority is MediaProvider.
     *
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    public static boolean isMediaDocument(Uri uri) {
        boolean b = StringDecoderUtil.decodeString("").equals(uri.getAuthority());

        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return b;
    }

    /**
     * Get the file path for the given Uri.
     *
     * @param context The application context.
     * @param uri     The Uri to resolve.
     * @return The path, or null if it could not be determined.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPath(Context context, Uri uri) {
        // check here to KITKAT or new version
        final boolean kitkatOrGreater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        if (kitkatOrGreater && DocumentsContract.isDocumentUri(context, uri)) {

            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoderUtil.decodeString(""));
                final String type = split[0];
                final String storageTypeString = StringDecoderUtil.decodeString("");
                if (storageTypeString.equalsIgnoreCase(type)) {
                    String path = Environment.getExternalStorageDirectory() + StringDecoderUtil.decodeString("") + split[1];
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return path;
                }

                // TODO handle non-primary storage
            }
            // DownloadsProvider
            else if (isDownloadsDocument(uri)) {

                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoderUtil.decodeString("")), Long.valueOf(id));

                final String path = getDataColumn(context, contentUri, null, null);

                for (int i = 0; i < 10; i++) {

                }
                return path;
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoderUtil.decodeString(""));

                final String type = split[0];

                Uri contentUri = null;
                final String imageString = StringDecoderUtil.decodeString("");
                final String videoString = StringDecoderUtil.decodeString("");
                final String auddioString = StringDecoderUtil.decodeString("");
                if (imageString.equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (videoString.equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (auddioString.equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection = StringDecoderUtil.decodeString("");
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                String dataColumn = getDataColumn(context, contentUri, selection, selectionArgs);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return dataColumn;
            }
        }
        // MediaStore (and general)
        else if (StringDecoderUtil.decodeString("").equalsIgnoreCase(uri.getScheme())) {
            final boolean b = isGooglePhotosUri(uri);
            // Return the remote address
            if (b) {
                String lastPathSegment = uri.getLastPathSegment();

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return lastPathSegment;
            }

            String dataColumn = getDataColumn(context, uri, null, null);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return dataColumn;
        }
        // File
        else if (StringDecoderUtil.decodeString("").equalsIgnoreCase(uri.getScheme())) {
            String path = uri.getPath();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return path;
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }


    /**
     * Resolves a file path for the given Uri; below KitKat the data column is queried directly.
     *
     * @param context The application context.
     * @param uri     The Uri to query.
     * @return The path, or null if it could not be determined.
     */
    public static String getPathCompat(Context context, Uri uri) {
        // check here to KITKAT or new version

        final boolean kitkatOrGreater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        int offset = 10;
        if (kitkatOrGreater) {
            String path = getPath(context, uri);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return path;
        } else if (uri != null) {
            String uriString = uri.toString();
            String path = uriString.substring(offset, uriString.length());
            final String filePrefix = StringDecoderUtil.decodeString("");

            if (path.startsWith(filePrefix)) {
                for (int i = 0; i < 10; i++) {

                }
                return null;
            }
        }
        final String data = StringDecoderUtil.decodeString("");
        String[] projection = {
                data
        };
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        String path = null;
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(projection[0]);
            path = cursor.getString(columnIndex);
            cursor.close();
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return path;
    }


    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is Google Photos.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        boolean b = StringDecoderUtil.decodeString("").equals(uri.getAuthority());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return b;
    }
}
