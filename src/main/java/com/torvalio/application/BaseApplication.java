/*
 * Abstract application class that fills process-wide static state on startup: the application
 * context, the default shared preferences, the version code and name, and an app identity read
 * from manifest metadata. It then configures the global ImageLoader singleton and leaves database
 * setup to the subclass through initDB. Other classes read these statics directly, so they hold
 * their defaults or are null until onCreate has run.
 */
package com.torvalio.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.shizhefei.db.DBExecutor;
import com.torvalio.util.BundleUtil;

import java.util.Locale;

public abstract class BaseApplication extends Application {
    public static SharedPreferences preferences;
    public static Context context;

    /**
     * These defaults are kept if the package lookup throws.
     */
    public static int versionCode = 1;
    public static String versionName = "1.0";
    public static String app_identity = "belroria";
    public static DBExecutor dbExecutor;

    ImageLoaderConfiguration config;

    public ImageLoaderConfiguration getConfig() {
        return config;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context  = this;
        // Sets the JVM default locale for the whole process, which changes default-locale
        // formatting everywhere.
        Locale.setDefault(Locale.US);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    getApplicationContext().getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
                versionName = packageInfo.versionName;
            }
            // Both lookups share one try, so if the first throws NameNotFoundException the
            // metadata read is skipped and app_identity keeps its default.
            ApplicationInfo info = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
            app_identity = BundleUtil.getStringFormBundle(info.metaData,
                    "app_identify");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        initImageLoader();
        initDB();
    }


    public void initImageLoader() {
        // Three download threads at priority NORM_PRIORITY - 2 (5 - 2 = 3), a disk cache capped at
        // 60 files named by MD5, the newest requests served first, and a 5000 ms connect and 30000
        // ms read timeout.
        config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPoolSize(3).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .discCacheFileCount(60)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000))
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
    }

    public abstract void initDB();
}
