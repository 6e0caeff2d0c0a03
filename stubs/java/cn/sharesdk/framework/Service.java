/*
 * Stand-in for ShareSDK's Service, the base of its add-on services (such as socialization), and
 * its ServiceEvent, an event a service reports, described by the map toMap builds.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public class Service {

    private final Context context;

    public Service(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public static class ServiceEvent<T extends Service> {
        private static int lastShareId = 0;

        protected final T service;

        public ServiceEvent(T service) {
            this.service = service;
        }

        protected HashMap<String, Object> toMap() {
            return new HashMap<String, Object>();
        }

        /** The content of a share on a platform: a new share id and the share's parameters with the user's data. */
        @SuppressWarnings({ "rawtypes", "unchecked" })
        protected HashMap<String, Object> filterShareContent(int platformId, Platform.ShareParams params,
                HashMap userData) {
            HashMap<String, Object> content = new HashMap<String, Object>(params.values);
            if (userData != null) {
                content.putAll(userData);
            }
            HashMap<String, Object> filtered = new HashMap<String, Object>();
            filtered.put("shareID", platformId + "-" + (++lastShareId));
            filtered.put("shareContent", content);
            return filtered;
        }
    }
}
