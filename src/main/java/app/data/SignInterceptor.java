package app.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import com.selrarex.todomanager.App;

import d.d.b.e0.u;

import j.a0;
import j.f0;
import j.i0;
import j.j0;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;

import l.a.a.a.c_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds headers "s" and "t" to every request, built from the POST body and the common app and
 * device fields.
 */
public class SignInterceptor implements a0 {

  @Override
  public j0 a(a0.a chain) throws IOException {
    j.o0.h.g_2 realChain = (j.o0.h.g_2) chain;
    f0 request = realChain.f;
    String method = request.c;
    SortedMap<String, Object> params = new TreeMap<>();
    f0.a newReqBuilder = new f0.a(request);

    d.d.b.k_2 gson = new d.d.b.k_2();
    // Only a POST with a body adds its JSON to params; that body is then set back on the new
    // request.
    if (method.equals("POST")) {
      i0 body = request.e;
      if (body != null) {
        k.e_2 oldBuffer = new k.e_2();
        body.c(oldBuffer);
        String json = oldBuffer.T();
        // If c_2.b(json) holds, nothing is parsed and params stays empty.
        if (!c_2.b(json)) {
          Object parsed = gson.b(json, TreeMap.class);
          Class<?> wrapped = u.a.get(TreeMap.class);
          params = (SortedMap<String, Object>) (wrapped != null ? wrapped : TreeMap.class).cast(parsed);
        }
        g.m.b.d_2.e(body, "body");
        newReqBuilder.c("POST", body);
      }
    }

    TreeMap<String, Object> apiParams = new TreeMap<>();
    // The "ui" id is generated once and stored in prefs, so later requests reuse it.
    String ui = App.instance.prefs.getString("ui", "");
    if (c_2.b(ui)) {
      ui = UUID.randomUUID().toString();
      App.instance.prefs.edit().putString("ui", ui).apply();
    }
    apiParams.put("i", ui);
    apiParams.put("v", "1.5.0");
    // 设备名
    String ve = Build.DEVICE;
    String m = Build.MODEL;
    String os;
    // An empty model passes through unchanged. Example: "pixel 7 pro" becomes "Pixel 7 Pro".
    if (TextUtils.isEmpty(m)) {
      os = m;
    } else {
      // capitalize the first letter of every word of the model name
      StringBuilder builder = new StringBuilder();
      boolean nextUpperCase = true;
      for (char c : m.toCharArray()) {
        if (nextUpperCase && Character.isLetter(c)) {
          builder.append(Character.toUpperCase(c));
          nextUpperCase = false;
        } else {
          if (Character.isWhitespace(c)) {
            nextUpperCase = true;
          }
          builder.append(c);
        }
      }
      os = builder.toString();
    }
    String deviceInfo = d.d.a.b.a.c0(ve, m, os);
    apiParams.put("d", d.d.a.b.a.b0(deviceInfo));
    apiParams.put("t", System.currentTimeMillis());
    apiParams.put("o", "a");
    // read the channel info stored in the installed APK
    Context context = App.instance;
    d.e.a.a.a channel = null;
    String sourceDir;
    try {
      ApplicationInfo applicationInfo = context.getApplicationInfo();
      if (applicationInfo != null) {
        sourceDir = applicationInfo.sourceDir;
      } else {
        sourceDir = null;
      }
    } catch (Throwable e) {
      sourceDir = null;
    }
    // If the APK path or its channel data cannot be read, channel stays null and "c" is sent as
    // "u".
    if (!TextUtils.isEmpty(sourceDir)) {
      File apkFile = new File(sourceDir);
      HashMap<String, String> channelMap;
      try {
        String raw = d.d.a.b.a.f0(apkFile);
        if (raw != null) {
          JSONObject object = new JSONObject(raw);
          Iterator<String> keys = object.keys();
          channelMap = new HashMap<>();
          while (keys.hasNext()) {
            String key = keys.next().toString();
            channelMap.put(key, object.getString(key));
          }
        } else {
          channelMap = null;
        }
      } catch (JSONException e) {
        e.printStackTrace();
        channelMap = null;
      }
      if (channelMap != null) {
        String channelName = channelMap.get("channel");
        // "channel" is taken out so only the other entries form the extra map.
        channelMap.remove("channel");
        channel = new d.e.a.a.a(channelName, channelMap);
      }
    }
    apiParams.put("c", channel == null ? "u" : channel.a);
    apiParams.put("a", "todo");
    try {
      // all params go encrypted into header "s", the common ones into header "t"
      params.putAll(apiParams);
      String list = new d.d.b.k_2().f(params);
      String encListStr = d.f.a.a.a("SIGN_KEY_PLACEHOLDER", list);
      g.m.b.d_2.e("s", "name");
      g.m.b.d_2.e(encListStr, "value");
      newReqBuilder.c.a("s", encListStr);
      String apiJson = new d.d.b.k_2().f(apiParams);
      String encParamsStr =
          URLEncoder.encode(
              d.f.a.a.a("PARAMS_KEY_PLACEHOLDER", apiJson), "UTF-8");
      g.m.b.d_2.e("t", "name");
      g.m.b.d_2.e(encParamsStr, "value");
      newReqBuilder.c.a("t", encParamsStr);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return realChain.c(newReqBuilder.a());
  }

  public SignInterceptor(AppModule module) {}
}
