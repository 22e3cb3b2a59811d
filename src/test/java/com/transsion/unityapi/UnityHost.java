/*
 * Each line of the calls file is a method name followed by space-separated words. The line is
 * matched to AndroidLib methods by name and argument count, and the words are converted to the
 * parameter types before the call. Logs stream to standard output as they happen. After the last
 * line, the latest toast, the vibrator pattern and the finishing state are printed, so one run
 * shows all that the calls did.
 */
package com.transsion.unityapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Vibrator;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Plays Unity's part: makes the calls in the file named by -Dcalls on AndroidLib. */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    @Test
    public void run() throws Exception {
        // Set before any call, so every SDK and Unity log line is printed as it happens.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.setupActivity(Activity.class);
        UnityPlayer.currentActivity = activity;
        // No init is made here, so a script that wants one lists it.
        AndroidLib lib = new AndroidLib();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            // The limit -1 keeps trailing empty words, so "init " with a trailing space passes an
            // empty id. A blank line gives one empty word and matches no method.
            String[] words = line.split(" ", -1);
            // All public methods are searched, inherited ones included, and every one with that
            // name and argument count is invoked.
            for (Method method : AndroidLib.class.getMethods()) {
                if (method.getName().equals(words[0]) && method.getParameterCount() == words.length - 1) {
                    Object[] args = new Object[words.length - 1];
                    for (int i = 0; i < args.length; i++) {
                        String word = words[i + 1];
                        // int, double and boolean are parsed from the word, and every other
                        // parameter type gets the word as written. A word that is not a number
                        // ends the run with an exception. Boolean.valueOf gives false for anything
                        // but true, in any letter case.
                        args[i] = switch (method.getParameterTypes()[i].getName()) {
                            case "int" -> Integer.valueOf(word);
                            case "double" -> Double.valueOf(word);
                            case "boolean" -> Boolean.valueOf(word);
                            default -> word;
                        };
                    }
                    // An exception thrown by the called method comes back wrapped in
                    // InvocationTargetException and fails the run.
                    method.invoke(lib, args);
                }
            }
        }
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast() + "\nvibration: "
                + Arrays.toString(shadowOf(activity.getSystemService(Vibrator.class)).getPattern())
                + "\nfinishing: " + activity.isFinishing());
    }
}
