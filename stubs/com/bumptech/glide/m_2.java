// Stand-in for Glide's com.bumptech.glide.RequestBuilder under its R8 name; it is a real
// RequestBuilder: E(model) is load(model), z(options) apply(options), k(resourceId)
// placeholder(resourceId), C(view) into(view). Glide copies a builder with clone(), which keeps
// this class, so the results are m_2s.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

public class m_2<T> extends RequestBuilder<T> {
    public m_2(b_2 glide, n_2 requestManager, Class<T> transcodeClass, Context context) {
        super(glide.real, requestManager.real, transcodeClass, context);
    }

    public m_2<T> E(Object model) {
        return (m_2<T>) load(model);
    }

    public m_2<T> z(BaseRequestOptions<?> options) {
        return (m_2<T>) apply(options);
    }

    public m_2<T> k(int resourceId) {
        return (m_2<T>) placeholder(resourceId);
    }

    public ViewTarget<ImageView, T> C(ImageView view) {
        return into(view);
    }
}
