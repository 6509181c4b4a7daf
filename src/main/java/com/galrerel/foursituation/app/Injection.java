/*
 * Assembles the repositories handed to view models. The login repository combines an HTTP source
 * built on the ServiceClient's API with the local and cache sources. The main repository uses the
 * cache source only, and updateBaseUrl() pushes a freshly provided API into the HTTP source.
 */
package com.galrerel.foursituation.app;

import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.model.data.MainRepository;
import com.galrerel.foursituation.model.data.source.cache.CacheDataSourceImpl;
import com.galrerel.foursituation.model.data.source.http.HttpDataSourceImpl;
import com.galrerel.foursituation.model.data.source.local.LocalDataSourceImpl;
import com.galrerel.foursituation.model.server.ServiceApi;
import com.galrerel.foursituation.model.server.ServiceClient;

/**
 * <p>说明: ViewModel注入
 *
 */
public class Injection {

    public static LoginRepository provideLoginRepository(){
        return LoginRepository.getInstance(
                HttpDataSourceImpl.getInstance(ServiceClient.getInstance().provideServiceApi()),
                LocalDataSourceImpl.getInstance(), CacheDataSourceImpl.getInstance());
    }


    public static MainRepository provideMainRepository(){
        return MainRepository.getInstance(CacheDataSourceImpl.getInstance());
    }

    /**
     * setServiceApi() hands the new api to whatever instance getInstance() returns, whether or not
     * getInstance() itself used its argument, so later HTTP calls go through the newly provided
     * api.
     */
    public static void updateBaseUrl(){
        ServiceApi serviceApi = ServiceClient.getInstance().provideServiceApi();
        HttpDataSourceImpl dataSource = HttpDataSourceImpl.getInstance(serviceApi);
        dataSource.setServiceApi(serviceApi);
    }
}
