/*
 * Static helpers shared across the app. It stores and reads string settings and a Gson-serialized
 * color list, all in one private SharedPreferences file named "PREFERENCES". It also parses link
 * strings into VerseLinkStructure objects, formats names and dates, and returns the three database
 * file names that the open helpers use.
 */
package com.rendavel.freecomentriobblico.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rendavel.freecomentriobblico.constants.LinkType;
import com.rendavel.freecomentriobblico.model.ColorPreference;
import com.rendavel.freecomentriobblico.model.VerseLinkStructure;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {

    /**
     * Decodes the Base64 text with DEFAULT flags and builds the result with the platform default
     * charset. Malformed Base64 throws IllegalArgumentException.
     */
    public static String translate(String key){
        return new String(Base64.decode(key.getBytes(), Base64.DEFAULT));
    }

    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception exception) {
            // ignored, e.g. when no view has focus
        }
    }

    public static void savePreference(String key, String value, Context context){

        SharedPreferences sp = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.putString(key, value);
        // apply queues the write in the background, so a read made right afterwards through
        // SharedPreferences still sees the new value in memory.
        editor.apply();
    }

    public static void saveColorPreferences(List<ColorPreference> list, Context context){

        SharedPreferences sp = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        Gson gson = new Gson();
        String json = gson.toJson(list);

        // Each save replaces the whole list stored under "COLORS".
        editor.putString("COLORS", json);
        editor.apply();
    }

    public static List<ColorPreference> getColorPreferences(Context context){

        SharedPreferences sp = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        String json = sp.getString("COLORS", null);

        Gson gson = new Gson();

        // If nothing has been saved under "COLORS", json is null and Gson returns null, so callers
        // must handle a null list.
        return gson.fromJson(json, new TypeToken<ArrayList<ColorPreference>>(){}.getType());
    }

    public static String getPreference(String key, Context context){

        SharedPreferences sp = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }

    public static void updatePreferencesCurrentData(String bookId, String numChapter, Context context){

        Utils.savePreference("CURRENT_BOOK_ID", bookId, context);
        Utils.savePreference("CURRENT_CHAPTER_NUMBER", numChapter, context);
    }

    public static boolean isDarkTheme(Context context){

        String dark = getPreference("THEME", context);
        // Only a stored "2" means dark. Missing means light, and a non-numeric value throws
        // NumberFormatException.
        return dark != null && Integer.parseInt(dark) == 2;

    }

    public static int getFontSize(Context context){

        int fontSize;
        String size = getPreference("TEXT_SIZE", context);
        // On first use, the default of 18 is also saved, so later reads find a stored value.
        if(size == null){
            savePreference("TEXT_SIZE", "18", context);
            fontSize = 18;
        }else{
            fontSize = Integer.parseInt(size);
        }

        return fontSize;
    }

    public static String getNowDate(){
        // Day/month/year with a 24-hour time, using a Brazilian Portuguese locale.
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("pt", "BR")).format(new Date());
    }

    public static VerseLinkStructure buildVerseLinkStructure(String value) {

        VerseLinkStructure verseLinkStructure = new VerseLinkStructure();

        // Only the S: and C: prefixes are recognized. Any other string is treated as a verse
        // reference and must still contain a colon before the space.
        if(value.startsWith("S:")){
            verseLinkStructure.setType(LinkType.STUDY);
        }else if(value.startsWith("C:")){
            verseLinkStructure.setType(LinkType.NOTES);
        }else {
            verseLinkStructure.setType(LinkType.VERSE);
        }

        fillVerseLinkStructure(verseLinkStructure, value);
        return verseLinkStructure;
    }

    private static void fillVerseLinkStructure(VerseLinkStructure verseLinkStructure, String value) {

        // Trace for "C:@43 3:16-18": parts are "C:@43" and "3:16-18", giving book 43 once "@" is
        // removed, chapter 3, verse 16 and final verse 18. For a single verse, the final verse is
        // not set. A missing space or colon throws ArrayIndexOutOfBoundsException, and non-digits
        // throw NumberFormatException.
        if(verseLinkStructure.getType().equals(LinkType.VERSE) || verseLinkStructure.getType().equals(LinkType.NOTES)){
            String[] parts = value.split(" ");
            String bookNumber = parts[0].split(":")[1];
            String chapter = parts[1].split(":")[0];
            String verseNumber = parts[1].split(":")[1];

            if(verseNumber.contains("-")){

                value = verseNumber;
                String[] versesLink = value.split("-");
                verseLinkStructure.setVerse(Integer.parseInt(versesLink[0]));
                verseLinkStructure.setFinalVerse(Integer.parseInt(versesLink[1]));

            }else{
                verseLinkStructure.setVerse(Integer.parseInt(verseNumber));
            }

            verseLinkStructure.setChapter(Integer.parseInt(chapter));
            verseLinkStructure.setBookNumber(Integer.parseInt(bookNumber.replace("@", "")));
        }else{
            // Takes only the text between the first and second colon, so "S:G25" gives "G25".
            String key = value.split(":")[1];
            verseLinkStructure.setStudyKey(key);
        }
    }

    public static String capitalize(final String line) {

        String lowerChar;
        String upperChar;

        // A leading digit keeps the first two characters uppercase, so "1JOHN" becomes "1John" and
        // "GENESIS" becomes "Genesis". An empty string, or one digit alone, throws
        // StringIndexOutOfBoundsException.
        if(isNumeric(line.substring(0, 1))){

            lowerChar = line.substring(2);
            upperChar = line.substring(0, 2).toUpperCase();

        }else{

            lowerChar = line.substring(1);
            upperChar = line.substring(0, 1).toUpperCase();
        }

        return upperChar + lowerChar.toLowerCase();
    }

    public static boolean isNumeric(String strNum) {
        // Accepts an optional minus sign, digits, and an optional dot followed by digits. "-3" and
        // "2.5" match, while "1." and ".5" do not.
        return strNum.matches("-?\\d+(\\.\\d+)?");
    }

    public static String getCommentaryDBName(){
        return "BdEP1.commentaries.SQLite3";
    }

    public static String getDataBaseBibleName(){
        return "BdEP.SQLite3";
    }

    public static String getDataBaseDictionaryName(){
        return "BdEP.dictionary.SQLite3";
    }
}
