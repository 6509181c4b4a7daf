/*
 * Static registry from random string ids to Presenter objects. init must run first, since
 * sPresenters is null until then; calling it again replaces the whole map.
 */
package com.jude.beam;

import android.content.Context;

import com.jude.beam.bijection.Presenter;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 保存存活的 Presenter，使 View 因配置变化重建后仍取回原来的 Presenter
 */
public class Beam {

    private static Map<String, Presenter> sPresenters;

    public static void init(Context context) {
        sPresenters = new HashMap<>();
    }

    /**
     * 登记 Presenter，返回用于取回它的 id
     */
    public static String putPresenter(Presenter presenter) {
        String id = UUID.randomUUID().toString();
        sPresenters.put(id, presenter);
        return id;
    }

    public static Presenter getPresenter(String id) {
        // Returns null for an unknown or already removed id.
        return sPresenters.get(id);
    }

    public static void removePresenter(String id) {
        sPresenters.remove(id);
    }
}
