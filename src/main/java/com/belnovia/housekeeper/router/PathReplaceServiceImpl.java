/*
 * Routing hook that passes string paths through unchanged and rewrites only URIs whose scheme is
 * housekeeper, folding the host into the path.
 */
package com.belnovia.housekeeper.router;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;

@Route(path = "/sdk/service/replace")
public class PathReplaceServiceImpl implements PathReplaceService {

    @Override
    public String forString(String path) {
        return path;
    }

    @Override
    public Uri forUri(Uri uri) {
        if (uri.getScheme().equals("housekeeper")) {
            String path = uri.getScheme() + ":/" + uri.getHost() + uri.getPath();
            String query = uri.getEncodedQuery();
            if (!TextUtils.isEmpty(query)) {
                path = path + "?" + query;
            }
            uri = Uri.parse(path);
        }
        return uri;
    }

    @Override
    public void init(Context context) {

    }
}
