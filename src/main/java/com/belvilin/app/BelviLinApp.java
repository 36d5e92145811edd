package com.belvilin.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.d.a.b.d_2;
import com.d.a.b.e_2;
import com.d.a.b.f_2;
import com.d.a.b.g_2;
import com.belvilin.image.FileNameGenerator;
import com.belvilin.services.BelviLinService;

public class BelviLinApp extends Application 
{
    @Override
    public void onCreate() 
    {
        super.onCreate();
        
        new CardDatabaseHelper(this);

        Context context = getApplicationContext();
        
        e_2 options = new e_2();
        options.i = true;

        d_2 config = options.a();
        com.d.a.b.i builder = new com.d.a.b.i(context);
        builder.s = config;
        
        FileNameGenerator fileNameGenerator = new FileNameGenerator();
        if(builder.o != null)
        {
            com.d.a.c.e.c("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        builder.p = fileNameGenerator;
        
        if(builder.c == null) 
        {
            builder.c = com.d.a.b.a_2.a(builder.g, builder.h_2, builder.j);
        }
        else
        {
            builder.e = true;
        }

        if(builder.d == null) 
        {
            builder.d = com.d.a.b.a_2.a(builder.g, builder.h_2, builder.j);
        }
        else
        {
            builder.f = true;
        }

        if(builder.o == null) 
        {
            if(builder.p == null) 
            {
                builder.p = new com.d.a.a.a.b.b_2();
            }

            builder.o = com.d.a.b.a_2.a(builder.b, builder.p, builder.l, builder.m);
        }

        if(builder.n == null) 
        {
            int memoryCacheSize = builder.k;
            if(builder.k == 0) 
            {
                // default to an eighth of the maximum heap
                memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 8L);
            }
            
            builder.n = new com.d.a.a.b.a.b_2(memoryCacheSize);
        }
        
        if(builder.i) 
        {
            builder.n = new com.d.a.a.b.a.a_2(builder.n, new com.d.a.c.g());
        }

        if(builder.q == null) 
        {
            builder.q = new com.d.a.b.d.a_2(builder.b);
        }

        if(builder.r == null) 
        {
            builder.r = new com.d.a.b.b.a_2(builder.t);
        }

        if(builder.s == null) 
        {
            builder.s = new e_2().a();
        }

        g_2 imageLoaderConfig = new g_2(builder, (byte)0);
        f_2.a().a(imageLoaderConfig);
        
        Intent serviceIntent = new Intent(this, BelviLinService.class);
        startService(serviceIntent);
    }
}
