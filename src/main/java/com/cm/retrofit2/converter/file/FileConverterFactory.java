/*
 * A Retrofit converter factory that claims only response types exactly equal to File and answers
 * with the shared FileConverter.INSTANCE.
 */
package com.cm.retrofit2.converter.file;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 返回类型为 File 的接口由 FileConverter 把响应写入文件，其他类型交给后面的转换器
 */
public class FileConverterFactory extends Converter.Factory {

    public static FileConverterFactory create() {
        return new FileConverterFactory();
    }

    private FileConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null makes Retrofit try the next factory for every other type.
        return type == File.class ? FileConverter.INSTANCE : null;
    }
}
