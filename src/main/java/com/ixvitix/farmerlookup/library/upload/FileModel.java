/*
 * Uploads a file to a SOAP web service as a single Base64 string, and separately compresses images
 * before upload. Each uploadFile2Server overload encodes its file, fills the request parameters
 * and hands them to callWebService. callWebService runs the SOAP call on a new thread and reports
 * back through a Handler bound to the calling thread's Looper. The int flag is never read here; it
 * is passed unchanged to the callback so the caller can tell concurrent requests apart.
 * compressImages turns a list of paths into files on an RxJava io thread and delivers them on the
 * main thread.
 */
package com.ixvitix.farmerlookup.library.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvitix.farmerlookup.library.util.Base64Util;
import com.galrerel.android.base.lib.interfaces.GenericCallback;
import com.galrerel.android.base.lib.utils.ConfigUtil;
import com.galrerel.android.base.lib.utils.DirectoryUtil;
import com.galrerel.android.base.lib.utils.FileUtil;
import com.galrerel.android.sdk.log.LogUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

public class FileModel {
    /**
     * Encodes the file at the given path and sends it in one request, so the whole content is held
     * in memory as one string. The endpoint is the configured upload host plus a fixed service
     * page.
     */
    public static void uploadFile2Server(String filePath, String saveEntity,
                                         final String fileName, int flag, UploadFile.CommonCallback callback) {
        String url = ConfigUtil.getUploadRemoteHost() + "/JavaFileUploadWebService.asmx";
        String uploadBase64String = getUploadBase64String(filePath);
        Map<String, Object> map = new HashMap<>();
        map.put("fBase", uploadBase64String);
        map.put("SavePath", saveEntity);
        map.put("FileName", fileName);
        // These are fixed for every call: offset and total of one and flag true, with the whole
        // encoded file in fBase.
        map.put("offset", "1");
        map.put("total", "1");
        map.put("flag", "true");
        // The SOAP action passed next is the namespace followed by the method name.
        callWebService("http://tempuri.org/", "JavaUploadFile", url,
                "http://tempuri.org/JavaUploadFile", map, flag, callback);
    }

    /**
     * Builds the same request as the path overload but takes a File; a null file gives a null
     * fBase value.
     */
    public static void uploadFile2Server(File file, String saveEntity,
                                         final String fileName, int flag, UploadFile.CommonCallback callback) {
        String url = ConfigUtil.getUploadRemoteHost() + "/JavaFileUploadWebService.asmx";
        String uploadBase64String = getUploadBase64String(file);
        Map<String, Object> map = new HashMap<>();
        map.put("fBase", uploadBase64String);
        map.put("SavePath", saveEntity);
        map.put("FileName", fileName);
        map.put("offset", "1");
        map.put("total", "1");
        map.put("flag", "true");
        callWebService("http://tempuri.org/", "JavaUploadFile", url,
                "http://tempuri.org/JavaUploadFile", map, flag, callback);
    }

    /**
     * Must be called on a thread that has a Looper, such as the main thread, because the Handler
     * below binds to the caller's Looper and both callbacks run there. Each call starts its own
     * thread and sends exactly one message, so exactly one of onSuccess or onError is called.
     */
    public static void callWebService(final String nameSpace, final String methodName, final String endPoint,
                                      final String soapAction, final Map<String, Object> map, final int flag,
                                      final UploadFile.CommonCallback callback) {
        LogUtil.i("callWebService nameSpace:" + nameSpace +
                " methodName:" + methodName + " endPoint:" + endPoint + " soapAction:" + soapAction + " map:", map);
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A what of 1 carries the result string and a what of 0 carries the exception
                // message, which may be null. The third onError argument is always false here.
                switch (msg.what) {
                    case 0: {
                        String errorResult = (String) msg.obj;
                        callback.onError(flag, new Throwable(errorResult), false);
                        break;
                    }
                    case 1: {
                        String result = (String) msg.obj;
                        callback.onSuccess(flag, result);
                        break;
                    }
                    default:
                        break;
                }
                return true;
            }
        });
        // 执行本webservice耗时操作
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    SoapObject soapObject = new SoapObject(nameSpace, methodName);
                    // Each map entry becomes one request property, in HashMap iteration order,
                    // which is not the insertion order.
                    for (Map.Entry<String, Object> p : map.entrySet()) {
                        soapObject.addProperty(p.getKey(), p.getValue());
                    }
                    // Builds a SOAP 1.0 envelope with dotNet off; the body object is set both
                    // directly and through setOutputSoapObject.
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
                    envelope.bodyOut = soapObject;
                    envelope.dotNet = false;
                    envelope.setOutputSoapObject(soapObject);
                    HttpTransportSE transportSE = new HttpTransportSE(endPoint);
                    transportSE.call(soapAction, envelope);
                    // The response body is cast to SoapObject and its first property is taken as
                    // text. A body of another type, or one with no property at index 0, throws and
                    // is reported as an error through the catch.
                    SoapObject object = (SoapObject) envelope.bodyIn;
                    String result = object.getProperty(0).toString();
                    Message message = new Message();
                    message.what = 1;
                    message.obj = result;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 0;
                    message.obj = e.getMessage();
                    handler.sendMessage(message);
                }
            }
        };
        new Thread(mRunnable).start();
    }

    private static String getUploadBase64String(String src) {
        File file = new File(src);
        return getUploadBase64String(file);
    }

    /**
     * Images go through BitmapFactory and then Base64Util.bitmap2StrByBase64, so the decoded
     * Bitmap is what gets encoded, not the file's raw bytes. Other files are read whole and
     * encoded as bytes.
     */
    private static String getUploadBase64String(File file) {
        if (file != null) {
            if (FileUtil.isImageType(file.getAbsolutePath())) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                return Base64Util.bitmap2StrByBase64(bitmap);
            } else {
                byte[] fileBytes = getFileBytes(file);
                return Base64Util.bytes2StrByBase64(fileBytes);
            }
        }
        return null;
    }

    /**
     * Reads the whole file into memory in 1000-byte chunks; a 2500-byte file takes reads of 1000,
     * 1000 and 500 before read returns -1. Returns null if opening or reading fails, and both
     * streams are closed in finally either way.
     */
    private static byte[] getFileBytes(File f) {
        byte[] swap = null;
        InputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = new FileInputStream(f);
            out = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];
            int n;
            while ((n = in.read(b)) != -1) {
                out.write(b, 0, n);
            }
            swap = out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return swap;
    }

    /**
     * 压缩图片，非图片文件原样附加在结果末尾
     */
    public static void compressImages(final Context context, List<String> realList,
                                      final GenericCallback<List<File>> callback) {
        // observeOn(Schedulers.io()) comes before map, so the blocking Luban compression runs off
        // the calling thread. The second observeOn moves both the result and any error to the main
        // thread.
        Flowable.just(realList).observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<String> list) throws Exception {
                        // Collects every path the filter rejects while get() runs, so [a.jpg,
                        // b.mp4, c.png] comes back as the compressed images first and b.mp4 last.
                        final List<File> videoList = new ArrayList<>();
                        List<File> files = Luban
                                .with(context)
                                .setTargetDir(DirectoryUtil.getAndroidDataDir("temp"))
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        if (!FileUtil.isImageType(path)) {
                                            videoList.add(new File(path));
                                            return false;
                                        } else {
                                            return true;
                                        }
                                    }
                                }).load(list).get();
                        files.addAll(videoList);
                        return files;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        if (callback != null) {
                            callback.onSuccess(files);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            // Errors arrive as onResult with code -1 and the throwable; with a
                            // null callback, both outcomes are dropped silently.
                            callback.onResult(-1, throwable);
                        }
                    }
                });
    }
}
