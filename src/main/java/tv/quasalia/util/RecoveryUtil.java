package tv.quasalia.util;

import android.content.Context;

import kotlin.Unit;
import rx.functions.Func1;
import unnamed.ErrorLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class RecoveryUtil {
  public static boolean fileExists(Context context, String fileName) {
    File file = context.getFileStreamPath(fileName);
    return(file != null && file.exists());
  }

  /**
   * Returns "" when the file cannot be opened or read. Lines are joined without separators, so
   * line breaks are lost.
   */
  public static String readFromFile(Context context, String fileName) {
    String ret = "";
    try {
      InputStream inputStream = context.openFileInput(fileName);

      if ( inputStream != null ) {
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String receiveString = "";
        StringBuilder stringBuilder = new StringBuilder();

        try {
          while ( (receiveString = bufferedReader.readLine()) != null ) {
            stringBuilder.append(receiveString);
          }
        } finally {
          inputStream.close();
        }
        ret = stringBuilder.toString();
      }
    }
    catch (IOException e) {
      ErrorLogger.logException(e, null);
    }

    return ret;
  }

  /**
   * Any existing file is deleted first and then rewritten in app-private mode. Write failures are
   * reported, not thrown, so callers cannot tell whether the save succeeded.
   */
  public static void saveToFile(Context context, String fileName, String text){
    File file = context.getFileStreamPath(fileName);
    if(file != null && file.exists()){
      file.delete();
    }

    try {
      OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(fileName, Context.MODE_PRIVATE));
      try {
        outputStreamWriter.write(text);
      } finally {
        outputStreamWriter.close();
      }
    }
    catch (IOException e) {
      ErrorLogger.reportException(e, null);
    }
  }

  /**
   * Saves the movie maker's session for a later recovery (written from its callers, the audio importer and
   * MovieEditor2Activity). The save file's format is in no file of the tree, so nothing is written.
   */
  public static void writeToSaveFile(Context context) {
  }

  /**
   * Written from its callers (the importers, MovieEditor2Activity): restores the saved session and
   * then calls back whether anything was restored. writeToSaveFile writes nothing (the save file's
   * format is in no file of the tree), so nothing is restored and the callback gets false.
   */
  public static void recoverSession(Context context, Func1<Boolean, Unit> callback) {
    callback.call(false);
  }

  /** Written from its caller (the movie importer's chapter edit): whether the movie's source file is still there. */
  public static boolean movieExists(String path) {
    return path != null && new File(path).exists();
  }

  /** Written from its caller (MovieEditor2Activity): whether a saved session waits. writeToSaveFile writes none, so none does. */
  public static boolean isSaveFileExist(Context context) {
    return false;
  }

  /** Written from its caller (MovieEditor2Activity): drops the saved session; writeToSaveFile writes none, so there is none to drop. */
  public static void deleteSaveFile(Context context) {
  }
}
