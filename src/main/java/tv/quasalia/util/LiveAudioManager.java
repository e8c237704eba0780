/*
 * Raises the ring stream for a live session and later restores the user's settings. It also keeps
 * audio latency measurements, which are saved as JSON in the app's private file latency_data.json.
 * adjustVolume stores the previous ringer mode and volume in static fields, and restoreVolume puts
 * them back and clears them, so the two calls are meant to come in pairs. loadAudioLatency and
 * saveLatencyToFile move an AudioLatency to and from that file through RecoveryUtil.
 */
package tv.quasalia.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import unnamed.ErrorLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveAudioManager {
  /**
   * -1 means there is nothing to restore; any other value is what adjustVolume found before
   * changing the device, shared by all callers.
   */
  private static int userRingerMode = -1;
  private static int userVolume = -1;


  /**
   * If the file is missing or fails to parse, a fresh AudioLatency with empty lists and the
   * current version code is returned. A read error also ends here, because readFromFile then
   * returns an empty string.
   */
  public static AudioLatency loadAudioLatency(Context context){
    if(RecoveryUtil.fileExists(context, AudioLatency.LATENCY_DATA_FILE)){
      String jsonStr = RecoveryUtil.readFromFile(context, AudioLatency.LATENCY_DATA_FILE);
      try{
        ErrorLogger.log("latency data found");
        JSONObject obj = new JSONObject(jsonStr);
        return new AudioLatency(context, obj);
      }catch (JSONException e){
        e.printStackTrace();
      }
    }
    return new AudioLatency(context);
  }

  public static void saveLatencyToFile(Context context, AudioLatency latency){
    JSONObject json = latency.generateJson();
    if(json != null){
      ErrorLogger.log("latency saved");
      RecoveryUtil.saveToFile(context, AudioLatency.LATENCY_DATA_FILE, json.toString());
    }
  }

  public static boolean adjustVolume(Context context) {
    final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    LiveAudioManager.userRingerMode = audioManager.getRingerMode();
    // Leaving silent or vibrate mode needs notification policy access; without it the method
    // returns false before touching the volume, with the original mode still stored.
    if(LiveAudioManager.userRingerMode != AudioManager.RINGER_MODE_NORMAL) {
      if(!checkNotificationPolicy(context)) {
        return false;
      }
      audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
    } else {
      LiveAudioManager.userRingerMode = -1;
    }
    { // 音量調整
      LiveAudioManager.userVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
      int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
      // The target is a third of the maximum, rounded down: with a maximum of 7 it is 2, so a
      // volume of 1 is raised to 2, while a volume of 3 is left alone and not remembered.
      int target = max / 3;
      if(LiveAudioManager.userVolume < target) {
        audioManager.setStreamVolume(AudioManager.STREAM_RING, target, AudioManager.FLAG_SHOW_UI);
      } else {
        LiveAudioManager.userVolume = -1;
      }
    }
    return true;
  }

  public static void restoreVolume(Context context) {
    final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    // Each saved value is reset to -1 after use, so a second call does nothing.
    if(LiveAudioManager.userVolume != -1) {
      audioManager.setStreamVolume(AudioManager.STREAM_RING, LiveAudioManager.userVolume, AudioManager.FLAG_SHOW_UI);
      LiveAudioManager.userVolume = -1;
    }
    if(LiveAudioManager.userRingerMode != -1) {
      audioManager.setRingerMode(LiveAudioManager.userRingerMode);
      LiveAudioManager.userRingerMode = -1;
    }
  }

  public static boolean isHeadphoneConnected(Context context) {
    final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    return audioManager.isWiredHeadsetOn();
  }

  private static boolean checkNotificationPolicy(Context context){
    NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    return manager.isNotificationPolicyAccessGranted();
  }

  /**
   * イヤホンなし／ありそれぞれのレイテンシ測定値を保持する。
   */
  public static class AudioLatency{
    /**
     * Set from the current version code, or from the file's app_version; stays -1 if the package
     * lookup fails or the key is missing.
     */
    public int appVersion = -1;
    public List<Integer> latencyList;
    public List<Integer> latencyListPlugged;

    private static final String LATENCY_DATA_FILE = "latency_data.json";
    public static final int DEFAULT_LATENCY = 100;
    /**
     * MEASURE_COUNT caps each list's size, and MAX_DIFF is the largest spread between unplugged
     * values that isAccurate accepts.
     */
    public static final int MEASURE_COUNT = 3;
    public static final int MAX_DIFF = 30;
    public static final boolean OVERRIDE_FLAG = false;

    public AudioLatency(Context context){
      try {
        appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
      latencyList = new ArrayList<>();
      latencyListPlugged = new ArrayList<>();
    }


    /**
     * Prefers the unplugged average, then the plugged one, and falls back to DEFAULT_LATENCY when
     * neither list has values.
     */
    public int getLatency(){
      int unplugged = getLatency(false);
      if(unplugged >= 0) return unplugged;
      int plugged = getLatency(true);
      if(plugged >= 0) return plugged;
      return DEFAULT_LATENCY;
    }
    public int getLatency(boolean plugged){
      List<Integer> latency = plugged ? latencyListPlugged : latencyList;
      // Integer division truncates, so [100, 101, 103] gives 304 / 3 = 101. An empty list returns
      // -1, the no-data signal that getLatency() checks for.
      int result = 0;
      if(latency.size() > 0){
        int size = latency.size();
        for(int i=0;i<size;i++){
          result += latency.get(i);
        }
        return result / size;
      }
      return -1;
    }

    public AudioLatency(Context context, JSONObject fileJson){
      appVersion = fileJson.optInt("app_version", -1);
      latencyList = new ArrayList<>();
      latencyListPlugged = new ArrayList<>();

      // Absent keys give null arrays and leave the lists empty; non-numeric entries are read by
      // optInt as 0.
      JSONArray unplugged = fileJson.optJSONArray("latency_list");
      JSONArray plugged = fileJson.optJSONArray("latency_list_plugged");

      try {
        context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
      if(unplugged != null){
        int size = unplugged.length();
        for(int i=0;i<size;i++){
          latencyList.add(unplugged.optInt(i));
        }
      }
      if(plugged != null){
        int size = plugged.length();
        for(int i=0;i<size;i++){
          latencyListPlugged.add(plugged.optInt(i));
        }
      }
    }

    /**
     * Empty lists are left out of the JSON, and the file constructor reads that back as empty
     * lists.
     */
    public JSONObject generateJson(){
      JSONObject result = new JSONObject();
      try {
        result.put("app_version", appVersion);

        if(latencyList != null && latencyList.size() > 0){
          JSONArray unplugged = new JSONArray();
          int size = latencyList.size();
          for(int i=0;i<size;i++){
            unplugged.put(latencyList.get(i));
          }
          result.put("latency_list", unplugged);
        }
        if(latencyListPlugged != null && latencyListPlugged.size() > 0){
          JSONArray unplugged = new JSONArray();
          int size = latencyListPlugged.size();
          for(int i=0;i<size;i++){
            unplugged.put(latencyListPlugged.get(i));
          }
          result.put("latency_list_plugged", unplugged);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      return result;
    }

    public boolean isAccurate(){
      // The size check runs first, so getMaxDiff, whose Collections.min and max throw on an empty
      // list, is reached only with at least three values.
      return latencyList.size() >= MEASURE_COUNT && getMaxDiff() <= MAX_DIFF;
    }

    public boolean unpluggedExist(){
      return latencyList.size() > 0;
    }

    private int getMaxDiff(){
      int min = Collections.min(latencyList);
      int max = Collections.max(latencyList);
      return max - min;
    }

    public void addLatency(int latencyValue, boolean plugged){
      List<Integer> list = plugged ? latencyListPlugged : latencyList;
      // Each value is kept until MEASURE_COUNT exist; after that the size stays fixed and a new
      // value can only replace an old one.
      if(list.size() < MEASURE_COUNT){
        list.add(latencyValue);
      }else{
        int avg = getLatency(plugged);
        int maxDiff = 0;
        int maxIndex = -1;
        // Finds the stored value farthest from the current average, keeping the first one on ties.
        // With [100, 110, 160] the average is 123 and the distances are 23, 13 and 37, so index 2
        // is picked, and a new value of 105 (distance 18) replaces it. If every value equals the
        // average, maxIndex stays -1 and nothing changes.
        for(int i=0; i<MEASURE_COUNT; i++){
          int diff = Math.abs(list.get(i) - avg);
          if(diff > maxDiff){
            maxDiff = diff;
            maxIndex = i;
          }
        }
        int newDiff = Math.abs(latencyValue - avg);
        // 新規の方が他の測定値に加えるとより平均値に近付くならリスト内の最外れ値と差し替え
        if(newDiff < maxDiff && maxIndex >= 0){
          list.set(maxIndex, latencyValue);
        }
      }
    }

  }
}
