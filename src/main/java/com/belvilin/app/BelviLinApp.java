/*
 * Sets up the app once per process start: it creates the card database helper, configures the
 * global image loader with disk caching on by default, and then starts the background service.
 */
package com.belvilin.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.belvilin.image.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.belvilin.services.BelviLinService;

public class BelviLinApp extends Application 
{
    @Override
    public void onCreate() 
    {
        super.onCreate();
        
        new CardDatabaseHelper(this);

        Context context = getApplicationContext();
        
        // Every display request inherits disk caching unless it passes its own options, and cached
        // files are named by Md5FileNameGenerator.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).build();
        ImageLoaderConfiguration imageLoaderConfig = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .build();
        // ImageLoader is a process-wide singleton that must be initialised before any image is
        // displayed, and Application.onCreate runs before any activity starts.
        ImageLoader.getInstance().init(imageLoaderConfig);
        
        Intent serviceIntent = new Intent(this, BelviLinService.class);
        startService(serviceIntent);
    }
}
