package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class GlideImageLoader implements h.h.a.c.a {

    public static GlideImageLoader instance;

    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public Bitmap a(Context context, String url, int reqWidth, int reqHeight) throws Exception {
        return h.d.a.b.d(context).b().a(url).c(reqWidth, reqHeight).get();
    }

    @Override
    public void a(Context context, String url, ImageView imageView) {
        h.d.a.b.d(context).a(url).a(h.d.a.k.l.f.c_2.e()).a(imageView);
    }

    @Override
    public void b(Context context, String url, ImageView imageView) {
        h.d.a.b.d(context).b().a(url).a(imageView);
    }

    @Override
    public void c(Context context, String url, ImageView imageView) {
        h.d.a.b.d(context).d().a(url).a(h.d.a.k.l.f.c_2.e()).a(imageView);
    }
}
