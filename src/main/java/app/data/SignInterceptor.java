/*
 * Wraps each outgoing OkHttp request with two encrypted headers. For POST requests the JSON body
 * is read into a sorted map, and client fields such as a persisted random identifier, device name,
 * current time and APK channel are added. The merged map is encrypted into header "s" and the
 * client fields alone into header "t". The request is then sent on with its body unchanged. The
 * identifier is kept in the app's shared preferences under "ui".
 */
package app.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import com.selrarex.todomanager.App;

import com.google.gson.Gson;

import crypto.AesEncryptor;


import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import util.pair.LabeledValue;
import app.util.AppUtil;

public class SignInterceptor implements Interceptor {

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    String method = request.method();
    // A TreeMap keeps keys in alphabetical order, so the JSON that gets encrypted has a fixed key
    // order.
    SortedMap<String, Object> params = new TreeMap<>();
    Request.Builder newReqBuilder = request.newBuilder();

    Gson gson = new Gson();
    // Only POST bodies are read; query parameters of other methods are not added to the map.
    if (method.equals("POST")) {
      RequestBody body = request.body();
      if (body != null) {
        Buffer oldBuffer = new Buffer();
        // Copying the body into a buffer reads it without consuming the request; the same body
        // object is attached again below.
        body.writeTo(oldBuffer);
        String json = oldBuffer.readUtf8();
        // If the body is blank, nothing is parsed and params stays empty.
        if (!StringUtils.isBlank(json)) {
          // The body must be a JSON object; Gson reads untyped numbers as Double, so a body field
          // 5 appears as 5.0 in the encrypted JSON.
          params = gson.fromJson(json, TreeMap.class);
        }
        newReqBuilder.post(body);
      }
    }

    TreeMap<String, Object> apiParams = new TreeMap<>();
    // The identifier is generated once, stored with apply, and reused on later requests.
    String ui = App.instance.prefs.getString("ui", "");
    if (StringUtils.isBlank(ui)) {
      ui = UUID.randomUUID().toString();
      App.instance.prefs.edit().putString("ui", ui).apply();
    }
    apiParams.put("i", ui);
    apiParams.put("v", "1.5.0");
    // 设备名
    String device = Build.DEVICE;
    String model = Build.MODEL;
    String capitalizedModel;
    // A null or empty model is passed on unchanged.
    if (TextUtils.isEmpty(model)) {
      capitalizedModel = model;
    } else {
      // capitalize the first letter of every word of the model name
      StringBuilder builder = new StringBuilder();
      boolean nextUpperCase = true;
      for (char c : model.toCharArray()) {
        // Digits do not clear the flag, so "galaxy 5g" becomes "Galaxy 5G"; only whitespace sets
        // it again.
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
      capitalizedModel = builder.toString();
    }
    String deviceInfo = AppUtil.getDeviceName(device, model, capitalizedModel);
    apiParams.put("d", AppUtil.encodeDeviceInfo(deviceInfo));
    // The time in milliseconds changes each call, so the headers differ on every request.
    apiParams.put("t", System.currentTimeMillis());
    apiParams.put("o", "a");
    // read the channel info stored in the installed APK
    Context context = App.instance;
    LabeledValue channel = null;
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
    if (!TextUtils.isEmpty(sourceDir)) {
      File apkFile = new File(sourceDir);
      HashMap<String, String> channelMap;
      try {
        String raw = AppUtil.readApkChannel(apkFile);
        if (raw != null) {
          JSONObject object = new JSONObject(raw);
          Iterator<String> keys = object.keys();
          channelMap = new HashMap<>();
          while (keys.hasNext()) {
            String key = keys.next();
            // Each value is read with getString, so every entry is stored as a string.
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
        // The "channel" entry becomes the label, and the remaining entries stay as the map.
        channelMap.remove("channel");
        channel = new LabeledValue(channelName, channelMap);
      }
    }
    // Falls back to "u" whenever no channel map could be built.
    apiParams.put("c", channel == null ? "u" : channel.val);
    apiParams.put("a", "todo");
    try {
      // all params go encrypted into header "s", the common ones into header "t"
      params.putAll(apiParams);
      String list = new Gson().toJson(params);
      String encListStr = AesEncryptor.encrypt("SIGN_KEY_PLACEHOLDER", list);
      newReqBuilder.addHeader("s", encListStr);
      String apiJson = new Gson().toJson(apiParams);
      // Only the "t" value is URL-encoded with UTF-8; "s" is added as the encryptor returns it.
      String encParamsStr =
          URLEncoder.encode(
              AesEncryptor.encrypt("PARAMS_KEY_PLACEHOLDER", apiJson), "UTF-8");
      newReqBuilder.addHeader("t", encParamsStr);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return chain.proceed(newReqBuilder.build());
  }

  /**
   * The module argument is ignored.
   */
  public SignInterceptor(AppModule module) {}
}
